/*
 * Logs the recharge result and ad-set allocation events through a.log, each as one JSON line whose
 * params hold the map's entries and then the fixed pairs.
 */
package o1;

import java.util.Map;

/**
 * Recharge and ad-set events, written through {@link a#log}.
 */
public class c_2 {

    public static void E(String czType, String result, Map<String, String> map, int type) {
        a.log("recharge_result", map, "cz_type", czType, "result", result, "type", type);
    }

    public static void b(String setId, String groupId, String sceneType) {
        a.log("ad_set_allocation", null, "set_id", setId, "group_id", groupId, "scene_type", sceneType);
    }
}
