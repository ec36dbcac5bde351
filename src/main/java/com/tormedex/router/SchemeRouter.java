package com.tormedex.router;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.dz.lib.utils.ALog;

/**
 * Routes an app-scheme deep link, scheme://host/PageName?key=value..., to the app page it names (the last path
 * segment, else the host; an Activity's simple name, case ignored); the query parameters become String extras.
 */
public class SchemeRouter {

    public static boolean c(Activity activity, String url) {
        try {
            Uri uri = Uri.parse(url);
            String page = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : uri.getHost();
            ActivityInfo[] pages = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            for (ActivityInfo info : pages) {
                if (info.name.substring(info.name.lastIndexOf('.') + 1).equalsIgnoreCase(page)) {
                    Intent intent = new Intent().setClassName(activity, info.name);
                    for (String key : uri.getQueryParameterNames()) {
                        intent.putExtra(key, uri.getQueryParameter(key));
                    }
                    activity.startActivity(intent);
                    return true;
                }
            }
        } catch (Exception e) {
            ALog.I(e);
        }
        ALog.b("SchemeRouter: no page for " + url);
        return false;
    }
}
