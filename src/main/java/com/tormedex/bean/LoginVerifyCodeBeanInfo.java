package com.tormedex.bean;

import org.json.JSONObject;

/** Reply of the SMS verification-code ("smsCode") call: result "1" = sent, else message says why. */
public class LoginVerifyCodeBeanInfo extends PublicBean {
    public String result;
    public String message;

    @Override
    public LoginVerifyCodeBeanInfo parseJSON(JSONObject pri) {
        result = pri.optString("result");
        message = pri.optString("message");
        return this;
    }
}
