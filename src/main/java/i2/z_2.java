package i2;

import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * File helpers. Downloads go to "download" under the app's cache directory (shared by the FileProvider).
 */
public class z_2 {

    /** The file name of a url: its last path segment. */
    public static String q(String url) {
        return Uri.parse(url).getLastPathSegment();
    }

    /** The download directory, created when missing, ending with a separator. */
    public static String m() {
        File dir = new File(u.a.b().getCacheDir(), "download");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    public static boolean k(String path) {
        return new File(path).exists();
    }

    /** Free bytes on the external storage. */
    public static long t() {
        return Environment.getExternalStorageDirectory().getUsableSpace();
    }
}
