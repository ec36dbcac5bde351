/*
 * A dialog built in code from a DatePicker and a confirm button. The button formats the picked
 * date and uploads it on a background thread. The result comes back on the activity's UI thread as
 * a message, and the dialog closes only on success.
 */
package l0;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.iss.app.AbsDialog;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import z7.c_2;

/**
 * The birthday dialog: the user picks a date and it is uploaded to the server ("uploadBirthday").
 */
public class n_2 extends AbsDialog {

    private final Activity activity;
    private DatePicker datePicker;

    public n_2(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(getContext());
        Button ok = new Button(getContext());
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getMonth is zero-based, hence the +1. %04d and %02d zero-pad each field into
                // yyyy-MM-dd, and Locale.US keeps the digits ASCII.
                upload(String.format(Locale.US, "%04d-%02d-%02d", datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth()));
            }
        });
        root.addView(datePicker);
        root.addView(ok);
        setContentView(root);
    }

    private void upload(final String birthday) {
        m1.c_2.a(new Runnable() {
            @Override
            public void run() {
                Map<String, String> pri = new HashMap<>();
                pri.put("birthday", birthday);
                Map<String, String> fail = new HashMap<>();
                // Any non-null result counts as saved.
                final boolean ok = v1.c_2.X().pri("uploadBirthday", pri, fail) != null;
                // Message order: the success text, else the server's non-empty "errdes", else a
                // generic failure text.
                final String msg = ok ? "保存成功" : TextUtils.isEmpty(fail.get("errdes")) ? "保存失败" : fail.get("errdes");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        c_2.t(msg);
                        if (ok) {
                            // On failure the dialog stays open, so the user can pick again and
                            // retry.
                            dismiss();
                        }
                    }
                });
            }
        });
    }
}
