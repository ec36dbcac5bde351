package f0;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A share from the page: {"url","title","des","img"}.
 */
public class m_2 {

    /** The url; empty means nothing to share. */
    public String a;
    public String title;
    public String des;
    public String img;
    /** The share type. */
    public int f;

    public void a(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        a = o.optString("url");
        title = o.optString("title");
        des = o.optString("des");
        img = o.optString("img");
    }
}
