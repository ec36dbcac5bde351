package i2;

import androidx.core.app.NotificationManagerCompat;

/**
 * Notification state.
 */
public class d_2 {

    /** Whether the app's notifications are on. */
    public static boolean c() {
        return NotificationManagerCompat.from(u.a.b()).areNotificationsEnabled();
    }
}
