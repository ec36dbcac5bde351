package o1;

import java.util.HashMap;

import i2.i1_2;

/**
 * The common log parameters.
 */
public class b {

    /**
     * Adds the user id, the current page and its trace id; returns the (mutable) map.
     */
    public static HashMap<String, String> c(HashMap<String, String> params) {
        HashMap<String, String> map = params == null ? new HashMap<String, String>() : params;
        map.put("uid", i1_2.G2().r2());
        map.put("page", a.r().t());
        map.put("trace", a.n());
        return map;
    }
}
