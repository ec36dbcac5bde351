package i2;

import android.app.Activity;
import android.content.DialogInterface;

import com.iss.app.AbsDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The dialog queue: one dialog shows at a time; the others wait, higher priority first.
 */
public class r_2 {

    private static r_2 instance;
    private final List<AbsDialog> waiting = new ArrayList<>();
    private final List<Integer> priorities = new ArrayList<>();
    private AbsDialog showing;

    public static synchronized r_2 d() {
        if (instance == null) {
            instance = new r_2();
        }
        return instance;
    }

    /** Shows the dialog now when none is showing (on a live page), or queues it by priority. */
    public void c(AbsDialog dialog, int priority, Object extra) {
        Activity owner = showing == null ? null : showing.getOwnerActivity();
        if (showing != null && showing.isShowing() && (owner == null || !owner.isFinishing())) {
            int i = 0;
            while (i < priorities.size() && priorities.get(i) >= priority) {
                i++;
            }
            waiting.add(i, dialog);
            priorities.add(i, priority);
            return;
        }
        show(dialog);
    }

    private void show(AbsDialog dialog) {
        showing = dialog;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                showing = null;
                if (!waiting.isEmpty()) {
                    priorities.remove(0);
                    show(waiting.remove(0));
                }
            }
        });
        dialog.show();
    }
}
