package com.tormedex.bean;

import org.json.JSONObject;

/**
 * Base of the reply beans. v1.c_2 sets publicBean = PublicResBean.parse(reply "pub") and hands the
 * reply's "pri" to parseJSON, which each reply bean overrides.
 */
public class PublicBean {
    public PublicResBean publicBean;

    public boolean isSuccess() {
        return publicBean != null && "0".equals(publicBean.getStatus());
    }

    public PublicBean parseJSON(JSONObject pri) {
        return this;
    }
}
