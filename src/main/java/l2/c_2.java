/*
 * Sends shares through the system share sheet. Text is built from title, description and link, and
 * images are written to the cache and passed as a FileProvider uri. Platform 4 takes a separate
 * path through wechat(), which only checks through WxApi whether WeChat is installed. p offers
 * both platforms in a list.
 */
package l2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.dz.lib.utils.ALog;
import com.tormedex.bean.ShareBeanInfo;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Share and WeChat utility. Plain shares go through the system share sheet; platform 4 (WeChat moments)
 * and mini programs need WeChat itself.
 */
public class c_2 {
    /**
     * Platform codes: f and d branch only on PLATFORM_WX_MOMENTS, so 3 or any other value uses the
     * system sheet.
     */
    public static final int PLATFORM_WX_FRIEND = 3;
    public static final int PLATFORM_WX_MOMENTS = 4;

    /**
     * Shares a book's introduction.
     */
    public static void q(Activity activity, String id, String intro, String positionId, String vfrom) {
        ALog.b("share book " + id + " position " + positionId + " from " + vfrom);
        // The id, position and source are only logged; the intro goes out as plain text.
        send(activity, intro, null);
    }

    /**
     * Shares the bitmap (type 2: the image alone; otherwise with the link text).
     */
    public static void e(Activity activity, int type, String url, String title, String des, Bitmap bitmap, boolean flag) {
        try {
            // The name is fixed, so each image share overwrites the last one. The uri authority is
            // packageName + ".fileprovider", which needs a matching provider that exposes the
            // cache directory.
            File file = new File(activity.getCacheDir(), "share.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            // Type 2 sends the image alone; otherwise text goes with it. For example, title "A",
            // an empty des and url "u" give "A\nu".
            send(activity, type == 2 ? null : text(title, des, url), uri);
        } catch (Exception ex) {
            // A failed write or uri lookup is logged, and a retry message is shown.
            ALog.I(ex);
            z7.c_2.t("分享失败，请重试");
        }
    }

    public static void f(Activity activity, int type, String url, String title, String des, Bitmap bitmap, int platform, boolean flag) {
        if (platform == PLATFORM_WX_MOMENTS) {
            wechat();
        } else {
            e(activity, type, url, title, des, bitmap, flag);
        }
    }

    /**
     * Shares a link.
     */
    public static void d(Activity activity, String url, String title, String des, String img, int platform) {
        if (platform == PLATFORM_WX_MOMENTS) {
            wechat();
        } else {
            send(activity, text(title, des, url), null);
        }
    }

    /**
     * The share dialog for the bean.
     */
    public static void p(final Activity activity, final ShareBeanInfo bean, int type, String scene) {
        ALog.b("share dialog " + scene + " type " + type);
        // Item 0 maps to platform 3 and item 1 to platform 4.
        new AlertDialog.Builder(activity).setTitle("分享到")
                .setItems(new String[]{"微信好友", "朋友圈"}, (dialog, which) ->
                        d(activity, bean.url, bean.title, bean.des, bean.img, which == 0 ? PLATFORM_WX_FRIEND : PLATFORM_WX_MOMENTS))
                .show();
    }

    /**
     * Whether anything on the device can receive a share.
     */
    public static boolean u(Context context) {
        return !context.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_SEND).setType("text/plain"), 0).isEmpty();
    }

    /**
     * Opens a WeChat mini program.
     */
    public static void w(Activity activity, String miniName, String appUserId, int type) {
        ALog.b("mini program " + miniName + " type " + type);
        wechat();
    }

    private static void wechat() {
        // Passes a message to z7.c_2.t when WxApi reports WeChat as not installed.
        if (!WxApi.isWXAppInstalled()) {
            z7.c_2.t("您还没有安装微信，请安装后再试");
        }
    }

    private static String text(String title, String des, String url) {
        StringBuilder sb = new StringBuilder();
        for (String s : new String[]{title, des, url}) {
            if (!TextUtils.isEmpty(s)) {
                // Joins non-empty parts with newlines and no leading separator. If all parts are
                // empty the result is "", and send then adds no text.
                sb.append(sb.length() > 0 ? "\n" : "").append(s);
            }
        }
        return sb.toString();
    }

    private static void send(Activity activity, String text, Uri image) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(image == null ? "text/plain" : "image/*");
        if (image != null) {
            intent.putExtra(Intent.EXTRA_STREAM, image);
            // Grants read access so the receiving app can open the FileProvider uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        if (!TextUtils.isEmpty(text)) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        // The chooser lets the user pick a target each time.
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
