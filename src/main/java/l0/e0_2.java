/*
 * A DialogFragment that offers to open notification settings. O0 creates and shows it, and U0 sets
 * the listener. The positive button calls g0_2.a and then waits for the host activity to pause and
 * resume before V0 checks i2.d_2.c(). The negative button reports a() at once.
 */
package l0;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import i2.g0_2;

/**
 * The sign-award settings dialog: asks the user to turn notifications on for sign-in reminders.
 * The listener hears a() when the user declines, b() once notifications are on.
 */
public class e0_2 extends DialogFragment {

    private static final String TAG = "SignAwardSet";
    private d_2 listener;

    public interface d_2 {
        void a();

        void b();
    }

    public static e0_2 O0(FragmentManager fm) {
        e0_2 dialog = new e0_2();
        // The dialog is shown before any listener is set, so a tap that comes before U0 runs
        // reaches no listener.
        dialog.X0(fm);
        return dialog;
    }

    public void U0(d_2 listener) {
        this.listener = listener;
    }

    public void X0(FragmentManager fm) {
        // Skips showing when the fragment is already added, so a second call does not add it
        // twice.
        if (!isAdded()) {
            show(fm, TAG);
        }
    }

    /** Refreshes the state after the user came back from the settings. */
    public void V0() {
        // If the check still fails, nothing is reported: neither b() nor a().
        if (i2.d_2.c() && listener != null) {
            listener.b();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage("开启通知，按时提醒签到领奖励")
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Taken before leaving. The observer keeps this reference instead of
                        // calling getActivity() later, when the dismissed fragment may be
                        // detached.
                        final Lifecycle host = getActivity().getLifecycle();
                        g0_2.a(getActivity());
                        // back from the settings, the same check as after the page's openNotify (V0)
                        host.addObserver(new LifecycleEventObserver() {
                            // addObserver on a resumed host replays ON_CREATE, ON_START and
                            // ON_RESUME at once. Requiring an ON_PAUSE first keeps V0 from running
                            // before the user has left.
                            private boolean away;

                            @Override
                            public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
                                if (event == Lifecycle.Event.ON_PAUSE) {
                                    away = true;
                                } else if (event == Lifecycle.Event.ON_RESUME && away) {
                                    // Removed on the first return so later resumes do not call V0
                                    // again.
                                    host.removeObserver(this);
                                    V0();
                                }
                            }
                        });
                    }
                })
                .setNegativeButton("暂不开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.a();
                        }
                    }
                })
                .create();
    }
}
