/*
 * Calls the WebManager built by CenterDetailActivity directly, the way the page's script calls it,
 * and checks the logging and account methods. Results are read back from three places: JSON event
 * lines logged under the tag "ALog", the last URL loaded into the shadowed WebView (where script
 * callbacks land), and the latest toast. Tests that need the server start TestServer first and
 * wait on a condition rather than reading results straight away. User state is set through
 * i1_2.G2() before the calls that read it.
 */
package com.tormedex.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;

import com.dianzhong.fhjc.R;
import com.tormedex.TestServer;
import com.tormedex.activity.CenterDetailActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import i2.i1_2;
import server.StubServer;

/** The page's logging calls and account calls, each called on CenterDetailActivity's WebManager as the page would. */
@RunWith(RobolectricTestRunner.class)
public class LogAccountTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private WebManager wm;
    private ShadowWebView web;

    @Before
    public void open() {
        // setup() drives the activity through create, start and resume, so webManager exists
        // before any test method runs.
        Intent intent = new Intent(app, CenterDetailActivity.class).putExtra("url", "https://example.com/");
        wm = Robolectric.buildActivity(CenterDetailActivity.class, intent).setup().get().webManager;
        // The shadow records registered JavaScript interfaces and the last loaded URL, which is
        // how bridges and callbacks are checked here.
        web = shadowOf(wm.mWebView);
    }

    /** The event lines written so far, the last one first. */
    private List<JSONObject> events() throws Exception {
        List<JSONObject> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ALog")) {
            // Only messages that begin with {"event" are parsed, so any other ALog output is
            // skipped.
            if (item.msg.startsWith("{\"event\"")) {
                // Inserting at index 0 reverses log order. For example, logging pv and then click
                // gives [click, pv], so get(0) is the newest line.
                lines.add(0, new JSONObject(item.msg));
            }
        }
        return lines;
    }

    private JSONObject lastParams(String event) throws Exception {
        JSONObject line = events().get(0);
        // Checking the event name stops an older line's params from being read by mistake when the
        // expected event was never logged.
        assertEquals(event, line.getString("event"));
        return line.getJSONObject("params");
    }

    private void waitForToast(String text) {
        TestServer.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // The assertion after the wait shows the actual toast text if the condition never became
        // true.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private boolean loaded(String callback) {
        // Idling the main looper first runs queued work, such as loadUrl calls posted from other
        // threads, before the last URL is read.
        ShadowLooper.idleMainLooper();
        return web.getLastLoadedUrl() != null && web.getLastLoadedUrl().contains(callback);
    }

    @Test
    public void loggingParameterRules() throws Exception {
        // ANDROID_ID is given a known value so that freeid can be compared. pv for
        // export_to_freeapp copies it into params, but click does not.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "f00d");
        // The keys of the JSON in the third argument are merged into params next to obj, which
        // comes from the second argument.
        wm.logPv("export_to_freeapp", "shelf", "{\"a\":\"1\"}");
        JSONObject pv = lastParams("pv");
        assertEquals("1", pv.getString("a"));
        assertEquals("f00d", pv.getString("freeid"));
        assertEquals("shelf", pv.getString("obj"));
        wm.logClick("export_to_freeapp", "o", "tap", "b1", "");
        assertFalse(lastParams("click").has("freeid"));

        wm.logEvent("read_end", "o", "{\"k\":\"v\"}");
        assertEquals("v", lastParams("read_end").getString("k"));
        // Malformed JSON does not throw; params then hold only obj, so the length is 1.
        wm.logEvent("read_end", "o", "{bad");
        JSONObject bad = lastParams("read_end");
        assertEquals(1, bad.length());
        assertEquals("o", bad.getString("obj"));

        // The exposure JSON is remapped: origin becomes action, action becomes module_type, and
        // channel_id, content_id and trigger_time pass through unchanged.
        wm.logExposureV2("{\"origin\":\"store\",\"action\":\"2\",\"channel_id\":\"c9\",\"content_id\":\"b7\",\"trigger_time\":\"5\"}");
        JSONObject exposure = lastParams("exposure_v2");
        assertEquals("store", exposure.getString("action"));
        assertEquals("2", exposure.getString("module_type"));
        assertEquals("c9", exposure.getString("channel_id"));
        assertEquals("b7", exposure.getString("content_id"));
        assertEquals("5", exposure.getString("trigger_time"));
        // An exposure that lacks either origin or action logs nothing, which the unchanged line
        // count shows.
        int count = events().size();
        wm.logExposureV2("{\"action\":\"2\"}");
        wm.logExposureV2("{\"origin\":\"store\"}");
        assertEquals(count, events().size());

        Object umeng = web.getJavascriptInterface("dz_web_umeng");
        // The bridge object's type is not visible here, so it is called by reflection. id becomes
        // the event name, and the other fields become params with their types kept, so duration
        // stays an int.
        umeng.getClass().getMethod("onEventValue", String.class).invoke(umeng, "{\"id\":\"e9\",\"duration\":3,\"tab\":\"x\"}");
        JSONObject value = lastParams("e9");
        assertEquals(3, value.getInt("duration"));
        assertEquals("x", value.getString("tab"));
    }

    @Test
    public void bindPhoneWithSmsCode() throws Exception {
        StubServer server = TestServer.start();
        i1_2.G2().setUserId("u200");
        // A number of only two digits is expected to give the format toast.
        wm.requestSmsCheckCode("{\"phoneNum\":\"12\"}");
        waitForToast("手机号格式不正确");
        // Spaces in the number are removed, so the server records the code under 13800138000.
        wm.requestSmsCheckCode("{\"phoneNum\":\"138 0013 8000\"}");
        TestServer.waitFor(() -> server.smsCode("13800138000") != null);

        // A wrong code gives the error toast, loads no bindingTelCallback and leaves the user
        // logged out.
        wm.bindLoginPhone("{\"phoneNum\":\"138 0013 8000\",\"veriCode\":\"wrong\",\"sourceType\":\"1\"}");
        waitForToast("验证码错误");
        assertFalse(loaded("bindingTelCallback"));
        assertFalse(wm.isHasLogin(""));

        // The code the server issued is read back and sent, so binding succeeds and login becomes
        // true.
        wm.bindLoginPhone("{\"phoneNum\":\"138 0013 8000\",\"veriCode\":\"" + server.smsCode("13800138000") + "\"}");
        TestServer.waitFor(() -> loaded("bindingTelCallback"));
        assertTrue(loaded("bindingTelCallback"));
        assertTrue(wm.isHasLogin(""));
    }

    @Test
    public void h5ActivityJsonBothWays() throws Exception {
        i1_2.G2().setUserId("u100");
        // The result is URL-encoded JSON with pri and pub objects. With sign "1" it is returned
        // even while logged out, with isLogin "2" and a non-empty key_sign.
        JSONObject signed = new JSONObject(URLDecoder.decode(wm.getH5ActivityJSON("{\"sign\":\"1\"}"), "UTF-8"));
        assertEquals("u100", signed.getJSONObject("pri").getString("uId"));
        assertEquals("2", signed.getJSONObject("pri").getString("isLogin"));
        assertFalse(signed.getJSONObject("pri").getString("key_sign").isEmpty());
        assertEquals("u100", signed.getJSONObject("pub").getString("uid"));

        // With no sign and no login, the result is an empty string.
        assertEquals("", wm.getH5ActivityJSON("{}"));
        i1_2.G2().setLogin(true);
        // After setLogin(true), the same call returns data, and isLogin is now "1".
        JSONObject user = new JSONObject(URLDecoder.decode(wm.getH5ActivityJSON("{}"), "UTF-8"));
        assertEquals("u100", user.getJSONObject("pri").getString("uId"));
        assertEquals("1", user.getJSONObject("pri").getString("isLogin"));
        assertTrue(user.getJSONObject("pub").has("uid"));
    }

    @Test
    public void freeUserAsksServer() {
        TestServer.start();
        i1_2.G2().setUserId("u100");
        wm.requestIsFreeUser("");
        // The expected answer differs by user: u100 sets M2() true and u200 sets it false.
        TestServer.waitFor(() -> i1_2.G2().M2());
        assertTrue(i1_2.G2().M2());
        i1_2.G2().setUserId("u200");
        wm.requestIsFreeUser("");
        TestServer.waitFor(() -> !i1_2.G2().M2());
        assertFalse(i1_2.G2().M2());

        // A null active network makes the call show the net_work_notuse toast.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        wm.requestIsFreeUser("");
        waitForToast(app.getString(R.string.net_work_notuse));
    }

    @Test
    public void exitReadAccessBookBothWays() {
        TestServer.start();
        i1_2.G2().setUserId("u100");
        // On success, contractSuccessCallback is loaded, msg is toasted and the book is stored
        // with isAddBook 2.
        wm.exitReadAccessBook("{\"bookId\":\"11000002\",\"id\":\"11000002\",\"msg\":\"已领取\"}");
        TestServer.waitFor(() -> loaded("contractSuccessCallback"));
        assertTrue(loaded("contractSuccessCallback"));
        assertEquals("已领取", ShadowToast.getTextOfLatestToast());
        assertEquals(2, i2.o_2.V(app, "11000002").isAddBook);

        // For book id "99", the failure toast is shown and no record is stored.
        wm.exitReadAccessBook("{\"bookId\":\"99\",\"id\":\"99\"}");
        waitForToast("领取失败");
        assertEquals(null, i2.o_2.V(app, "99"));
    }
}
