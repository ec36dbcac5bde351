/*
 * Singleton image fetcher. It opens the url, decodes the body into a Bitmap inside a task handed
 * to m1.c_2.a, and then reports exactly one callback on the activity's UI thread.
 */
package i2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Image downloader: fetches on a background thread, answers on the main thread.
 */
public class a0_2 {
    private static final a0_2 INSTANCE = new a0_2();

    public interface k_2 {
        void downloadFailed();

        void downloadSuccess(Bitmap bitmap);
    }

    public static a0_2 g() {
        return INSTANCE;
    }

    public void c(final Activity activity, final String imageUrl, final k_2 callback, boolean flag) {
        m1.c_2.a(() -> {
            Bitmap bitmap = null;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(imageUrl).openConnection();
                try (InputStream in = conn.getInputStream()) {
                    // decodeStream gives null for data that is not an image, and that null ends in
                    // downloadFailed.
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    conn.disconnect();
                }
            } catch (Exception e) {
                // Any exception, such as a bad url or an I/O error, is logged and leaves bitmap
                // null.
                com.dz.lib.utils.ALog.I(e);
            }
            // The lambda needs an effectively final copy of the result.
            final Bitmap result = bitmap;
            activity.runOnUiThread(() -> {
                if (result == null) {
                    callback.downloadFailed();
                } else {
                    callback.downloadSuccess(result);
                }
            });
        });
    }
}
