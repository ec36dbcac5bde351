/*
 * Collects install tasks from JSON. b walks an array and hands each object entry to c, which
 * appends one item to the list a, and a() reports whether nothing was collected.
 */
package com.tormedex.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The "install this app" tasks.
 */
public class PackageInstallBean {
    /**
     * Items only accumulate, because nothing clears the list, so a second call to b appends the
     * same tasks again.
     */
    public List<PackageInstallItemBean> a = new ArrayList<>();

    public static class PackageInstallItemBean {
        public String pname;
        public String tid;
    }

    public void b(JSONArray json) {
        for (int i = 0; i < json.length(); i++) {
            JSONObject item = json.optJSONObject(i);
            // Entries that are not JSON objects are skipped.
            if (item != null) {
                c(item);
            }
        }
    }

    public void c(JSONObject json) {
        PackageInstallItemBean item = new PackageInstallItemBean();
        item.pname = json.optString("pname");
        item.tid = json.optString("tid");
        a.add(item);
    }

    /**
     * True when there is nothing to check.
     */
    public boolean a() {
        return a.isEmpty();
    }
}
