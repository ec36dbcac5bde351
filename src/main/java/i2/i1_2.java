package i2;

import android.content.Context;
import android.content.SharedPreferences;

import com.dianzhong.fhjc.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The user and settings store over SharedPreferences "settings": one key per value. */
public class i1_2 {
    private static i1_2 instance;
    private final Context context;
    private final SharedPreferences sp;
    /** True through the first run after install (no store existed yet). */
    private final boolean firstInstall;

    private i1_2(Context context) {
        this.context = context;
        sp = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        firstInstall = !sp.contains("installed");
        if (firstInstall) {
            sp.edit().putBoolean("installed", true).apply();
        }
    }

    public static i1_2 G2() {
        return H2(u.a.b());
    }

    public static synchronized i1_2 H2(Context context) {
        // the running app's context, whichever context the caller kept
        Context app = u.a.b() != null ? u.a.b() : context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new i1_2(app);
        }
        return instance;
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    public String serverUrl() {
        return sp.getString("server_url", context.getString(R.string.server_url));
    }

    public void setServerUrl(String url) {
        sp.edit().putString("server_url", url).apply();
    }

    /** The user agreed to the usage protocol. */
    public void W3(boolean agreed) {
        sp.edit().putBoolean("protocol_agreed", agreed).apply();
    }

    /** The current or failed ad task id; "" clears it. */
    public void c7(String taskId) {
        sp.edit().putString("fail_task_id", taskId).apply();
    }

    public String z2() {
        return sp.getString("fail_task_id", "");
    }

    /** Marks the key as done today. */
    public void E3(String key) {
        sp.edit().putString("mark_" + key, today()).apply();
    }

    /** Whether the key was marked today. */
    public boolean I2(String key) {
        return today().equals(sp.getString("mark_" + key, null));
    }

    public void S4(int ph) {
        sp.edit().putInt("ph", ph).apply();
    }

    /** Today's reading time in ms; a new day starts at 0. */
    public long V1() {
        return today().equals(sp.getString("read_day", null)) ? sp.getLong("read_ms", 0) : 0;
    }

    public long j2() {
        return V1();
    }

    public void addReadTime(long ms) {
        sp.edit().putString("read_day", today()).putLong("read_ms", V1() + ms).apply();
    }

    public String r2() {
        return sp.getString("user_id", "");
    }

    public void setUserId(String userId) {
        sp.edit().putString("user_id", userId).apply();
    }

    /** Whether the user is logged in. */
    public boolean p() {
        return sp.getBoolean("login", false);
    }

    public void setLogin(boolean login) {
        sp.edit().putBoolean("login", login).apply();
    }

    /** Whether the user is ad-free (a "free" user). */
    public boolean M2() {
        return sp.getBoolean("ad_free", false);
    }

    public void setAdFree(boolean adFree) {
        sp.edit().putBoolean("ad_free", adFree).apply();
    }

    /** Whether the sign-in feature is open. */
    public boolean J0() {
        return sp.getBoolean("sign_open", true);
    }

    public void setSignOpen(boolean open) {
        sp.edit().putBoolean("sign_open", open).apply();
    }

    public boolean T2() {
        return firstInstall;
    }

    public int B1() {
        return sp.getInt("sex", 0);
    }

    public void setSex(int sex) {
        sp.edit().putInt("sex", sex).apply();
    }

    /** The url of the "my VIP" page. */
    public String A1() {
        return sp.getString("vip_url", "");
    }

    public void setVipUrl(String url) {
        sp.edit().putString("vip_url", url).apply();
    }

    /** After a recharge: the balance must be fetched again. */
    public void E6() {
        sp.edit().putBoolean("balance_refresh", true).apply();
    }

    /** Whether the rights centre needs a logged-in user. */
    public boolean C2() {
        return sp.getBoolean("need_login", false);
    }

    public void setNeedLogin(boolean need) {
        sp.edit().putBoolean("need_login", need).apply();
    }
}
