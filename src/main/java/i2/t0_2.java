/*
 * Downloads a url into a temporary file on a background thread started by m1.c_2.a, and moves it
 * to the target path when it passes the optional size check. It then returns to the activity's UI
 * thread. There it reports a failure through r1.a.f or, when asked, starts an install of the file
 * through a FileProvider uri.
 */
package i2;

import android.app.Activity;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.dz.lib.utils.ALog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * APK and file download manager: downloads on a background thread, then opens the file.
 */
public class t0_2 {
    private static final t0_2 INSTANCE = new t0_2();

    public static t0_2 g() {
        return INSTANCE;
    }

    public void d(Activity activity, String url, String path, boolean flag, long length, int type) {
        // Delegates with the size check off, so length becomes the expected size but is never
        // compared.
        e(activity, url, path, flag, length, false);
    }

    /**
     * Downloads url to path; with checkSize a size other than the given one fails. When open is true the
     * finished file is opened as an install.
     */
    public void e(final Activity activity, final String url, final String path, final boolean open, final long size, final boolean checkSize) {
        z7.c_2.t("开始下载");
        m1.c_2.a(() -> {
            File file = new File(path);
            File tmp = new File(path + ".tmp");
            boolean ok = false;
            try {
                // The target path must have a parent directory; a bare file name throws here and
                // lands in the catch.
                file.getParentFile().mkdirs();
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                } finally {
                    conn.disconnect();
                }
                // Success needs both the size rule and the rename. With size 1000 and a 999-byte
                // file it fails; size 0 or checkSize false skips the comparison.
                ok = (!checkSize || size <= 0 || tmp.length() == size) && tmp.renameTo(file);
            } catch (Exception ex) {
                ALog.I(ex);
            }
            // Only a leftover temp file remains after a failed check or rename; after a good
            // rename there is nothing to delete.
            tmp.delete();
            final boolean done = ok;
            activity.runOnUiThread(() -> {
                if (!done) {
                    r1.a.f(activity, true);
                } else if (open) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file),
                            "application/vnd.android.package-archive");
                    activity.startActivity(intent);
                }
            });
        });
    }
}
