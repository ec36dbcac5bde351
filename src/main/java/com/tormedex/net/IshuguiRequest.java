package com.tormedex.net;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import i2.i1_2;
import i2.p_2;
import i2.s0_2;

/** The common ("pub") request parameters sent with every server call and H5 request. */
public class IshuguiRequest {

    /** Adds the common parameters to params and returns it. */
    public static HashMap<String, String> b(HashMap<String, String> params) {
        params.putAll(V0(u.a.b(), false));
        return params;
    }

    /** The pub map: user id, os, package and network type. The flag changes nothing here. */
    public static Map<String, String> V0(Context context, boolean flag) {
        HashMap<String, String> pub = new HashMap<>();
        pub.put("uid", i1_2.H2(context).r2());
        pub.put("os", "Android");
        pub.put("pack", p_2.I(context));
        pub.put("nt", s0_2.d(context));
        return pub;
    }
}
