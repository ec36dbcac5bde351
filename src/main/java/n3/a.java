package n3;

import i2.h0_2;

/**
 * Builds the JavaScript call for WebManager.loadJS; the same as h0_2.
 */
public class a {

    public static String a = h0_2.a;

    public static String a(String function, String arg) {
        return h0_2.b(function, arg);
    }
}
