package i2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the SMS app with a number and a body.
 */
public class m_2 {

    public static void a(Activity activity, String number, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
        intent.putExtra("sms_body", body);
        activity.startActivity(intent);
    }
}
