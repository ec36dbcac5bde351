/*
 * Shows a task's award dialog whose button plays a reward video, and claims the award from the
 * server once the video reports its reward. d builds the dialog, and playTaskVideo picks an ad
 * position, marks the task id through i1_2.G2().c7 and starts the video through l_2.D. l runs the
 * claim off the main thread and answers on it.
 */
package i2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.dz.lib.bridge.declare.ad.listener.RewardVideoListener;
import com.tormedex.bean.CellRechargeBean;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Task, sign-in and ad-reward utility.
 */
public class t_2 {

    /**
     * Redeclares onDismiss so callers can pass this type while d hands it straight to
     * setOnDismissListener.
     */
    public interface e_2 extends DialogInterface.OnDismissListener {
        void onDismiss(DialogInterface dialog);
    }

    public interface f_2 {
        void onFail(String msg);

        void onSuccess();
    }

    /**
     * The ad award dialog of a task: its button plays a reward video whose award is claimed for the task.
     */
    public static void d(final Activity activity, final String taskId, String title, String buttonText, int n5, int n6,
                         final String scene, CellRechargeBean bean, f0.b positionInfo, String givingType, e_2 onDismiss) {
        // A null bean gives no message, and an empty buttonText falls back to a fixed label; the
        // negative button only closes the dialog.
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title)
                .setMessage(bean == null ? null : bean.title)
                .setPositiveButton(TextUtils.isEmpty(buttonText) ? "看视频领奖励" : buttonText,
                        (d, which) -> playTaskVideo(activity, scene, taskId))
                .setNegativeButton("关闭", null).create();
        dialog.setOnDismissListener(onDismiss);
        dialog.show();
    }

    private static void playTaskVideo(Activity activity, final String scene, final String taskId) {
        // Maps the scene to an ad position: "sign" gives 13, "sign_replay" gives 11, and any other
        // value, null included, gives 19.
        int position = "sign".equals(scene) ? 13 : "sign_replay".equals(scene) ? 11 : 19;
        i1_2.G2().c7(taskId);
        l_2.D(activity, position, new RewardVideoListener() {
            // Set by onReward so that onAdClose can tell a finished video from one closed early.
            boolean rewarded;

            public void onLoaded(String adId, int index) {
            }

            public void onLoad(String adId, int index) {
            }

            public void onAdShow(String adId, int index) {
            }

            public void onAdVideoBarClick(String adId, int index) {
            }

            public void onReward(String adId, int index) {
                rewarded = true;
                // The scene becomes actType and the task id becomes actId of the claim.
                l(scene, taskId, new f_2() {
                    public void onFail(String msg) {
                        z7.c_2.t(msg);
                    }

                    public void onSuccess() {
                        z7.c_2.t("奖励已到账");
                    }
                });
            }

            public void onError(String adId, int index, String errorCode, String msg) {
                // The task id mark is cleared here and in onAdClose, once the video fails or ends.
                i1_2.G2().c7("");
                z7.c_2.t("暂无可播放的视频,请稍后重试！");
            }

            public void onVideoError(String adId, int index) {
            }

            public void onAdClose(String adId, int index) {
                if (!rewarded) {
                    z7.c_2.t("视频播放未完成，无法获取奖励，请重试");
                }
                i1_2.G2().c7("");
            }
        });
    }

    /**
     * Logs the "ad_v2" event.
     */
    public static void h(String event, HashMap<String, String> params) {
        o1.a.log(event, params);
    }

    /**
     * Claims the reward-video award on the server; the callback runs on the main thread.
     */
    public static void l(final String actType, final String actId, final f_2 callback) {
        m1.c_2.a(() -> {
            Map<String, String> pri = new HashMap<>();
            pri.put("actType", actType);
            pri.put("actId", actId);
            Map<String, String> fail = new HashMap<>();
            // A null result means failure. Then the fail map's "errdes" entry, when present, is
            // the message; otherwise a fixed network text is used.
            final JSONObject res = v1.c_2.X().pri("rewardClaim", pri, fail);
            // m1.c_2.c brings the callback to the main thread.
            m1.c_2.c(() -> {
                if (res != null) {
                    callback.onSuccess();
                } else {
                    callback.onFail(fail.containsKey("errdes") ? fail.get("errdes") : "网络异常请检查网络！");
                }
            });
        });
    }

    public static void k(Context context, String adType, String activityId, f_2 callback) {
        l(adType, activityId, callback);
    }
}
