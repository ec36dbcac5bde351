package i2;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Builds JavaScript calls for the page and saves page HTML.
 */
public class h0_2 {

    public static String a = "javascript:";

    /**
     * Saves the page's HTML text as a file in the download directory; true when written.
     */
    public static boolean a(String html) {
        if (html == null) {
            return false;
        }
        try {
            FileOutputStream out = new FileOutputStream(new File(z_2.m(), "page_" + System.currentTimeMillis() + ".html"));
            try {
                out.write(html.getBytes("UTF-8"));
            } finally {
                out.close();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * function(args) without the prefix; each argument becomes a JavaScript string literal. A "%" is
     * written as \u0025, because loadUrl decodes %XX in a javascript: url.
     */
    public static String b(String function, String... args) {
        StringBuilder sb = new StringBuilder(function).append('(');
        for (int i = 0; args != null && i < args.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(JSONObject.quote(args[i]).replace("%", "\\u0025"));
        }
        return sb.append(')').toString();
    }
}
