package i2;

import com.tormedex.dialog.DialogLoading;
import com.tormedex.event.EventBusUtils;

/** Follow-up of a VIP purchase. */
public class z1_2 {
    /** The VIP is open: tell the user, refresh the personal page, close the loading dialog. */
    public static void d(boolean superVip, String rechargeOrderNum, DialogLoading loading) {
        com.dz.lib.utils.ALog.d("vip open, order:" + rechargeOrderNum);
        z7.c_2.t(superVip ? "开通超级VIP成功" : "开通VIP成功");
        EventBusUtils.sendMessage(410026);
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }
}
