package i2;

import android.app.Activity;
import android.webkit.WebView;

/**
 * Runs JavaScript in a web view: loads it as a "javascript:" url on the main thread.
 */
public class a2_2 {

    public static void a(Activity activity, final WebView webView, String js) {
        if (activity == null || webView == null || js == null) {
            return;
        }
        final String url = js.startsWith(h0_2.a) ? js : h0_2.a + js;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url);
            }
        });
    }
}
