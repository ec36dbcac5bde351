package f0;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A share from the page: {"url","title","des","img"}.
 */
public class m_2 {

    /** The url; empty means nothing to share. */
    public String a;
    public String b;
    public String c;
    public String d;
    /** The share type. */
    public int f;

    public void a(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        a = o.optString("url");
        b = o.optString("title");
        c = o.optString("des");
        d = o.optString("img");
    }
}
