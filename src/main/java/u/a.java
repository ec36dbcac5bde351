package u;

import android.app.Application;
import android.content.Context;

/**
 * The Application: holds the app context and the global flags the pages share.
 */
public class a extends Application {
    private static a instance;

    /** The share-success toast text the page set last. */
    public static String b0;
    /** The server's tip for ad-free users; empty means the default text. */
    public static String F;
    /** Whether the video-list guide is enabled. */
    public static boolean a_4;
    /** Whether the video-list guide is pending. */
    public static boolean d;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        i2.y.b();
    }

    public static Context b() {
        return instance;
    }
}
