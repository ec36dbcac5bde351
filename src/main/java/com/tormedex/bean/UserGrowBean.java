package com.tormedex.bean;

import org.json.JSONObject;

/** Reply of the user-growth ("userGrow") call. */
public class UserGrowBean extends PublicBean {
    public String taskStatus;

    @Override
    public UserGrowBean parseJSON(JSONObject pri) {
        taskStatus = pri.optString("taskStatus");
        return this;
    }
}
