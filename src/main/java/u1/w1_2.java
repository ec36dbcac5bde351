package u1;

import android.app.Activity;

import com.tormedex.pay.Listener;

import java.util.HashMap;

/** Presenter of the recharge list page: reports to the opener's listener how the page ended. */
public class w1_2 {
    private final Activity activity;
    private Listener listener;

    public w1_2(Activity activity) {
        this.activity = activity;
        listener = (Listener) p3.a.take(activity.getIntent().getStringExtra("listener"));
    }

    /** The recharge is paid: continue (reading) where the list was opened from. */
    public void i() {
        if (listener != null) {
            listener.onSuccess(1, new HashMap<>());
            listener = null;
        }
        activity.finish();
    }

    /** The page closes: without a payment that is a cancelled recharge. */
    public void onDestroy() {
        if (listener != null) {
            HashMap<String, String> result = new HashMap<>();
            result.put("errdes", "取消充值");
            listener.onFail(result);
            listener = null;
        }
    }
}
