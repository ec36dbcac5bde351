package com.tormedex.bean;

import org.json.JSONObject;

/**
 * The configuration of the sign-in popup ("signPopupOper").
 */
public class CellRechargeBean {
    public String title;
    public String desc;

    public CellRechargeBean parse(JSONObject json) {
        title = json.optString("title");
        desc = json.optString("desc");
        return this;
    }
}
