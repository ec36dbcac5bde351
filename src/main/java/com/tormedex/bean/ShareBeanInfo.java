/*
 * Holds the share dialog's content read from one JSON object, where missing text fields become
 * empty strings and a missing share_type becomes 0.
 */
package com.tormedex.bean;

import org.json.JSONObject;

/**
 * The content of the share dialog.
 */
public class ShareBeanInfo {
    public String url;
    public String title;
    public String des;
    public String img;
    public int shareType;

    public ShareBeanInfo parseJSON(JSONObject json) {
        url = json.optString("url");
        title = json.optString("title");
        des = json.optString("des");
        img = json.optString("img");
        // The JSON key is snake case ("share_type"), unlike the field name.
        shareType = json.optInt("share_type");
        return this;
    }

    @Override
    public String toString() {
        return "ShareBeanInfo{url=" + url + ", title=" + title + ", des=" + des + ", img=" + img + ", shareType=" + shareType + "}";
    }
}
