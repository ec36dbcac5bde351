package u3;

import java.util.Map;

/** Reads recharge result maps. */
public class a {
    /** The error message ("errdes") of a recharge result, "" when there is none. */
    public static String a(Map result) {
        Object msg = result == null ? null : result.get("errdes");
        return msg == null ? "" : msg.toString();
    }
}
