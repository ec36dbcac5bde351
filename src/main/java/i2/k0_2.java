package i2;

import android.content.Context;

/**
 * The login entry source and the award settings shown to the H5 pages.
 */
public class k0_2 {
    private static final k0_2 INSTANCE = new k0_2();
    private int maxAward;

    public static k0_2 f() {
        return INSTANCE;
    }

    /**
     * The user id for the H5 request; empty while the user has none.
     */
    public static String h(Context context, boolean flag) {
        return i1_2.H2(context).r2();
    }

    /**
     * Records where a login was started from (7, 8 or 13: the page's login, rights centre or H5 login entries).
     */
    public void D(int source) {
        o1.a.log("login_source", null, "source", source);
    }

    /**
     * The maximum award shown on the H5 pages; no award setting reaches the app in this project, so it stays 0.
     */
    public int j() {
        return maxAward;
    }
}
