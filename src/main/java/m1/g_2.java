package m1;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * URL query helpers.
 */
public class g_2 {
    /** The value of query parameter key in url, or "". */
    public static String h(String url, String key) {
        return m(url, key, "");
    }

    /** The value of query parameter key in url, or defaultValue when it is absent. */
    public static String m(String url, String key, String defaultValue) {
        int start = url == null ? -1 : url.indexOf('?');
        if (start < 0) {
            return defaultValue;
        }
        for (String pair : url.substring(start + 1).split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            if (name.equals(key)) {
                try {
                    return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    return pair.substring(eq + 1);
                }
            }
        }
        return defaultValue;
    }
}
