package i2;

import org.json.JSONException;
import org.json.JSONObject;

/** Reader-source and channel data. */
public class b2_2 {
    /** The current web page or reader-source data; may be null. */
    public static JSONObject b;

    private static final String[] KEYS = {"origin", "action", "channel_title", "channel_pos", "channel_id",
            "column_title", "column_id", "book_id", "book_name", "content_pos", "content_type"};

    /** A reader-source descriptor, one key per argument. */
    public static JSONObject b(String origin, String action, String channelTitle, String channelPos, String channelId,
                               String columnTitle, String columnId, String bookId, String bookName, String contentPos,
                               String contentType) throws JSONException {
        String[] values = {origin, action, channelTitle, channelPos, channelId, columnTitle, columnId, bookId, bookName,
                contentPos, contentType};
        JSONObject json = new JSONObject();
        for (int i = 0; i < KEYS.length; i++) {
            json.put(KEYS[i], values[i] == null ? "" : values[i]);
        }
        return json;
    }

    /** The current channel id, from the current reader-source data. */
    public static String c() {
        return b == null ? "" : b.optString("channel_id");
    }
}
