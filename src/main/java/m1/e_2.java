package m1;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

/**
 * JSON helpers.
 */
public class e_2 {
    /** The map as JSON object text; nested maps become nested objects. */
    public static String a(Map<String, ?> map) {
        return new JSONObject(map).toString();
    }

    /**
     * The ids in the page's bookIds text: a JSON array or a comma-separated list. Empty ids are
     * left out; text that is neither gives an empty list.
     */
    public static ArrayList<String> f(String bookIds) {
        ArrayList<String> ids = new ArrayList<>();
        if (TextUtils.isEmpty(bookIds)) {
            return ids;
        }
        try {
            if (bookIds.trim().startsWith("[")) {
                JSONArray array = new JSONArray(bookIds);
                for (int i = 0; i < array.length(); i++) {
                    add(ids, array.optString(i));
                }
            } else {
                for (String id : bookIds.split(",")) {
                    add(ids, id);
                }
            }
        } catch (JSONException e) {
            ids.clear();
        }
        return ids;
    }

    private static void add(ArrayList<String> ids, String id) {
        if (!TextUtils.isEmpty(id.trim())) {
            ids.add(id.trim());
        }
    }
}
