package com.tormedex.bean;

import org.json.JSONObject;

/** The common reply header, the reply's "pub": {"status": "0" = ok, other = failure, "msg"}. */
public class PublicResBean {
    private String status;
    public String msg;

    public String getStatus() {
        return status;
    }

    /** Reads the reply's "pub" object; null when there is none. */
    public static PublicResBean parse(JSONObject pub) {
        if (pub == null) {
            return null;
        }
        PublicResBean bean = new PublicResBean();
        bean.status = pub.optString("status", null);
        bean.msg = pub.optString("msg");
        return bean;
    }
}
