package o1;

import com.dz.lib.utils.ALog;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The analytics logger. Every event becomes one JSON line {"event": name, "params": {...}} written through ALog
 * (see {@link #log}), so it shows in logcat. A page view makes its page the current page with a new trace id.
 */
public class a {
    private static final a INSTANCE = new a();
    private String page = "";
    private String trace = "";

    public static a r() {
        return INSTANCE;
    }

    /**
     * The current page trace id.
     */
    public static String n() {
        return INSTANCE.trace;
    }

    /**
     * The current page name.
     */
    public String t() {
        return page;
    }

    /**
     * The one write path of all events: the map's entries, then the key, value pairs, as the event's params.
     */
    public static void log(String event, Map<String, ?> map, Object... pairs) {
        try {
            JSONObject params = new JSONObject();
            if (map != null) {
                for (Map.Entry<String, ?> entry : map.entrySet()) {
                    params.put(String.valueOf(entry.getKey()), entry.getValue() == null ? "" : entry.getValue());
                }
            }
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                params.put((String) pairs[i], pairs[i + 1] == null ? "" : pairs[i + 1]);
            }
            JSONObject line = new JSONObject().put("event", event);
            if (params.length() > 0) {
                line.put("params", params);
            }
            ALog.b(line.toString());
        } catch (Exception ex) {
            ALog.I(ex);
        }
    }

    public void v(String bid, String type, String event, String index, String adType) {
        log("ad", null, "bid", bid, "type", type, "ad_event", event, "index", index, "ad_type", adType);
    }

    public void w(String bid, String type, String event, String index, String adType, String ext, f0.b source) {
        log("ad", null, "bid", bid, "type", type, "ad_event", event, "index", index, "ad_type", adType, "ext", ext,
                "set_id", source == null ? "" : source.setId, "group_id", source == null ? "" : source.groupId,
                "source", source == null ? "" : source.source);
    }

    /**
     * Page view.
     */
    public void O(String act, HashMap<String, String> map, String obj) {
        page = act;
        trace = act + "_" + System.currentTimeMillis();
        log("pv", map, "act", act, "obj", obj, "trace", trace);
    }

    /**
     * Click.
     */
    public void x(String act, String obj, String oper, HashMap<String, String> map, String objId) {
        log("click", map, "act", act, "obj", obj, "oper", oper, "obj_id", objId);
    }

    public void y(String event, Map<String, String> map, String obj) {
        log(event, map, "obj", obj);
    }

    /**
     * Exposure v2.
     */
    public void D(String action, String moduleType, String channelId, String channelName, String channelPos,
                  String columnId, String columnName, String columnPos, String contentId, String contentName,
                  String contentPos, String contentType, String triggerTime) {
        log("exposure_v2", null, "action", action, "module_type", moduleType, "channel_id", channelId,
                "channel_name", channelName, "channel_pos", channelPos, "column_id", columnId, "column_name", columnName,
                "column_pos", columnPos, "content_id", contentId, "content_name", contentName, "content_pos", contentPos,
                "content_type", contentType, "trigger_time", triggerTime);
    }
}
