package i2;

import android.content.Context;
import android.content.res.Configuration;

/** Device form factor. */
public class x0_2 {

    /** True on a tablet (a large or bigger screen). */
    public static boolean u(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
