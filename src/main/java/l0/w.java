package l0;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.iss.app.AbsDialog;
import com.tormedex.net.WebManager;

/**
 * A web page in a dialog. Its WebManager holds this dialog, so the page can show (canShow), close
 * (dismissDialog) and set up the dialog.
 */
public class w extends AbsDialog {

    /** The page's shield flag: while true the back key does not close the dialog. */
    public static boolean E;

    public final WebView webView;
    public final WebManager webManager;
    private final boolean showOnLoad;
    private String actId;
    private String setId;
    private String groupId;

    /**
     * @param showOnLoad true shows the dialog as soon as I loads a page; false leaves showing to the
     *                   page's canShow.
     */
    public w(Activity activity, boolean showOnLoad) {
        super(activity);
        this.showOnLoad = showOnLoad;
        webView = new WebView(activity);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webManager = new WebManager(activity, webView, this, "dialog");
        webManager.init();
    }

    /** Loads the url and shows the dialog. */
    public void I(String url, String s2, String s3, String s4, String title) {
        setTitle(title);
        webView.loadUrl(url);
        if (showOnLoad) {
            show();
        }
    }

    /** The ids of the activity shown in the page. */
    public void R(String actId, String setId, String groupId) {
        this.actId = actId;
        this.setId = setId;
        this.groupId = groupId;
    }

    @Override
    public void onBackPressed() {
        if (!E) {
            super.onBackPressed();
        }
    }
}
