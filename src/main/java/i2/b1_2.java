package i2;

import android.os.Environment;

/**
 * Storage state.
 */
public class b1_2 {

    /** Whether external storage is mounted. */
    public static boolean a() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
