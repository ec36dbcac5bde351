/*
 * Robolectric tests that open CenterDetailActivity on a fixed page and title, then drive its
 * WebManager directly as page script would. Results are checked on the activity's views, the
 * shadow web view, started intents, dialogs, toasts and logs. start builds a fully set-up activity
 * and is reused to open extra instances. js drains the main looper before reading the last loaded
 * URL, since many bridge calls post their work. callJs reaches the other JS objects the WebManager
 * registers, by reflection. Only the dialog test starts the stub server, for the birthday upload.
 */
package com.tormedex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dianzhong.fhjc.R;
import com.tormedex.TestServer;
import com.tormedex.net.WebManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.HashMap;

import i2.i1_2;
import l0.w;
import server.StubServer;

/** The web page host and the bridge calls it serves, each called on its WebManager as the page would. */
@RunWith(RobolectricTestRunner.class)
public class CenterDetailActivityTest {
    /**
     * Used as the context for the intents start builds.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<CenterDetailActivity> controller;
    private CenterDetailActivity activity;
    private WebManager wm;
    private ShadowWebView web;

    @Before
    public void open() {
        controller = start();
        activity = controller.get();
        wm = activity.webManager;
        // Shadow of the manager's own web view, so loads, reloads and goBack counts from any
        // bridge call show up through web.
        web = shadowOf(wm.mWebView);
    }

    private ActivityController<CenterDetailActivity> start() {
        Intent intent = new Intent(app, CenterDetailActivity.class)
                .putExtra("url", "https://example.com/page").putExtra("notiTitle", "活动");
        // setup runs create, start, postCreate, resume and visible, so the page is already loaded
        // when a test body begins.
        return Robolectric.buildActivity(CenterDetailActivity.class, intent).setup();
    }

    private String js() {
        // Bridge calls post their loadUrl to the main looper, so the queue is drained before
        // reading.
        ShadowLooper.idleMainLooper();
        return web.getLastLoadedUrl();
    }

    /** Calls a method of a JS object the WebManager registered, as the page would. */
    private void callJs(String object, String method, String arg) throws Exception {
        Object js = web.getJavascriptInterface(object);
        // Finds a public method taking one String; setAccessible lets invoke run it even when the
        // declaring class itself is not public.
        Method m = js.getClass().getMethod(method, String.class);
        m.setAccessible(true);
        m.invoke(js, arg);
    }

    private Intent started() {
        // Each call takes the next queued intent off the shadow, so two calls return two different
        // starts.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void hostShowsPageTitlesAndReloads() {
        assertEquals("https://example.com/page", web.getLastLoadedUrl());
        assertEquals("活动", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        TextView right = activity.findViewById(R.id.tv_right_title);
        // The JSON form takes the label from "title". A click then passes "type" back to
        // rightTitleClick as a quoted string.
        wm.showRightTitle("{\"title\":\"规则\",\"type\":2}");
        assertEquals("规则", right.getText().toString());
        right.performClick();
        assertEquals("javascript:rightTitleClick(\"2\")", js());
        // The two-string form replaces the click action, which is loaded as given after
        // "javascript:".
        wm.showRightTitle("看视频", "adRewardClick()");
        right.performClick();
        assertEquals("javascript:adRewardClick()", js());

        // hideTitle hides the title bar, and the page is then told the status bar height through
        // getStatusBarHeightCallback.
        wm.webViewFullScreen("{\"hideTitle\":true}");
        assertEquals(View.GONE, activity.findViewById(R.id.title_bar).getVisibility());
        assertTrue(js().startsWith("javascript:window.getStatusBarHeightCallback("));

        // refresh posts one reload, counted after the looper runs.
        wm.refresh("");
        ShadowLooper.idleMainLooper();
        assertEquals(1, web.getReloadInvocations());
        // Starts an activity with the given url as its data. Coming back (pause then resume)
        // reloads the page once more, and the same holds after openNotify below.
        wm.toAttentOfficialAccounts("{\"url\":\"https://example.com/gh\"}");
        assertEquals("https://example.com/gh", started().getDataString());
        controller.pause().resume();
        assertEquals(2, web.getReloadInvocations());
        wm.openNotify();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started().getAction());
        controller.pause().resume();
        assertEquals(3, web.getReloadInvocations());

        // touch data for returnClick; a long pull down from the top also reloads
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
        // The up event ends 1980 px below the down point (20 to 2000), enough to count as a pull,
        // since the reload count rises to 4. returnClick reports that y as the string "2000.0".
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 30, 2000, 0));
        assertTrue(wm.returnClick().contains("\"upy\":\"2000.0\""));
        assertEquals(4, web.getReloadInvocations());
        // With refresh disabled the same pull leaves the count at 4.
        wm.setRefreshEnable(false);
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 30, 2000, 0));
        assertEquals(4, web.getReloadInvocations());

        // Destroying the activity also pauses and destroys its web view.
        controller.pause().stop().destroy();
        assertTrue(web.wasOnPauseCalled());
        assertTrue(web.wasDestroyCalled());
    }

    @Test
    public void pageControlBackCloseAndExit() {
        // closePage is ordered by state. With shieldBackGesture(1) it does nothing. With 0 and
        // history available it goes back one page. Only after setBackFinishPage(1) does it finish
        // the activity.
        wm.shieldBackGesture(1);
        wm.closePage();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        wm.shieldBackGesture(0);
        web.setCanGoBack(true);
        wm.closePage();
        ShadowLooper.idleMainLooper();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        wm.setBackFinishPage(1);
        wm.closePage();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());

        // Each extra start() opens a separate activity with its own WebManager;
        // operClientBackClick(1) and closeClient(2) each finish their own activity.
        CenterDetailActivity second = start().get();
        second.webManager.operClientBackClick(1);
        assertTrue(second.isFinishing());
        CenterDetailActivity third = start().get();
        third.webManager.closeClient(2);
        assertTrue(third.isFinishing());

        CenterDetailActivity a = start().get();
        CenterDetailActivity b = start().get();
        // exitApp called on b finishes a as well, not only its own activity.
        b.webManager.exitApp("");
        assertTrue(a.isFinishing());
        assertTrue(b.isFinishing());
    }

    @Test
    public void pageDialogsShowAndClose() throws Exception {
        // openDialog shows a w dialog holding its own web view and WebManager, loaded with the
        // JSON's "url".
        wm.openDialog("{\"url\":\"https://example.com/dialog\"}");
        w dialog = (w) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("https://example.com/dialog", shadowOf(dialog.webView).getLastLoadedUrl());
        WebManager page = dialog.webManager;
        // "cancel" false makes the dialog not cancelable; true below restores it.
        page.setDialogCancelable("{\"cancel\":false}");
        assertFalse(shadowOf(dialog).isCancelable());
        page.setDialogCancelable("{\"cancel\":true}");
        // With isShield true, back is ignored. dismissDialog hides the dialog, and canShow with
        // isShow "1" and isShield false shows it again with back working.
        page.canShow("{\"isShow\":\"1\",\"isShield\":true}");
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        page.dismissDialog("");
        assertFalse(dialog.isShowing());
        page.canShow("{\"isShow\":\"1\",\"isShield\":false}");
        assertTrue(dialog.isShowing());
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());

        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        // Two dialogs on one activity: the second's canShow is held while the first is showing. It
        // appears once the first is dismissed and the looper has run.
        w first = new w(main, false);
        w second = new w(main, false);
        first.webManager.canShow("{\"isShow\":\"1\"}");
        second.webManager.canShow("{\"isShow\":\"1\"}");
        assertTrue(first.isShowing());
        assertFalse(second.isShowing());
        first.dismiss();
        ShadowLooper.idleMainLooper();
        assertTrue(second.isShowing());

        wm.showAwardSetDialog();
        ShadowLooper.idleMainLooper();
        // Takes the award dialog as the activity's first fragment, so it must be the only one
        // added by then.
        l0.e0_2 awardSet = (l0.e0_2) activity.getSupportFragmentManager().getFragments().get(0);
        // "去开启": back from the settings with notifications still off changes nothing, turned on reloads
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        for (boolean on : new boolean[]{false, true}) {
            wm.showAwardSetDialog();
            ShadowLooper.idleMainLooper();
            ((AlertDialog) awardSet.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            // Each round the positive button opens the app's notification settings.
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started().getAction());
            // Set before resume, because the check happens when the activity comes back.
            shadowOf(notifications).setNotificationsEnabled(on);
            controller.pause().resume();
            // The reload count carries over both rounds: 0 after the off round, then 1 after the
            // on round.
            assertEquals(on ? 1 : 0, web.getReloadInvocations());
        }
        // The birthday dialog shows at once, and the server is needed only for the request sent on
        // the click below.
        wm.uploadUserBirthday();
        assertTrue(ShadowDialog.getLatestDialog() instanceof l0.n_2);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        StubServer server = TestServer.start();
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(1).performClick();
        // Clicking the second child of the dialog's root view sends the upload, awaited with
        // waitFor.
        TestServer.waitFor(() -> !server.requests().isEmpty());
        // The stopped server still returns the requests it recorded.
        server.stop();
        assertEquals("uploadBirthday", server.requests().get(0).getString("call"));
        // The birthday is sent as yyyy-MM-dd, for example "1990-05-20".
        assertTrue(server.requests().get(0).getJSONObject("pri").getString("birthday").matches("\\d{4}-\\d\\d-\\d\\d"));

        // Code "29" with "1" keeps the latest dialog showing; with "2" it hides it.
        wm.bookStoreClick("", "29", "", "1");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        wm.bookStoreClick("", "29", "", "2");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void deviceAndTaskQueries() throws Exception {
        // A key marked today answers true and any other key false, both through
        // hasMarkTodayCallback.
        wm.markToday("{\"key\":\"sign\"}");
        wm.hasMarkToday("{\"key\":\"sign\"}");
        assertEquals("javascript:window.hasMarkTodayCallback(true)", js());
        wm.hasMarkToday("{\"key\":\"read\"}");
        assertEquals("javascript:window.hasMarkTodayCallback(false)", js());

        // Becomes a SENDTO intent to "smsto:" plus the number, with the body in the "sms_body"
        // extra.
        wm.sendSmsWithBody("{\"number\":\"10086\",\"body\":\"你好\"}");
        Intent sms = started();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:10086", sms.getDataString());
        assertEquals("你好", sms.getStringExtra("sms_body"));

        assertEquals("Android", new JSONObject(wm.requestWebParams()).getString("os"));
        // "url" goes to the "url" extra and the "map_data" object becomes a HashMap under the
        // "priMap" extra.
        Intent page = WebManager.jsonToIntent(app, new Intent(), "{\"url\":\"u1\",\"map_data\":{\"k\":\"v\"}}", "T");
        assertEquals("u1", page.getStringExtra("url"));
        assertEquals("v", ((HashMap<?, ?>) page.getSerializableExtra("priMap")).get("k"));

        // phoneSdNum is 0 with external storage removed and positive once it is mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertEquals(0, wm.phoneSdNum());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertTrue(wm.phoneSdNum() > 0);

        // failTaskId round-trips through the shared setting; read time is counted in ms, so 60000
        // comes back as 60000.
        i1_2.G2().c7("t9");
        assertEquals("t9", wm.getFailTaskId());
        wm.setFailTaskId("");
        assertEquals("", wm.getFailTaskId());
        i1_2.G2().addReadTime(60000);
        assertEquals(60000, wm.getTodayReadTime());
        i1_2.G2().setSignOpen(true);
        assertTrue(wm.isOpenSign());
        // Task display is off by default, and an unknown support key answers false.
        assertFalse(wm.isShowDoTask());
        assertFalse(wm.getSupportByKey("other"));

        // The "dz_web_umeng" object's onEventValue logs under tag ALog with the event id and
        // bookId in the line.
        callJs("dz_web_umeng", "onEventValue", "{\"id\":\"web_ev\",\"duration\":5,\"bookId\":\"b1\"}");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ALog");
        String line = logs.get(logs.size() - 1).msg;
        // The line itself is the assert message, so a failure shows what was logged.
        assertTrue(line, line.contains("web_ev") && line.contains("b1"));
    }

    @Test
    public void jsHelpersKeepArgumentsInsideStrings() throws Exception {
        wm.bookStoreClick("", "20", "a\"b'c%41", "");
        assertEquals("javascript:redirectMore(\"a\\\"b'c\\u002541\")", js());
        // Several arguments are each quoted and joined by commas; with none, a single empty string
        // is passed.
        wm.loadJS("cb", "5%", "x\"y");
        assertEquals("javascript:cb(\"5\\u0025\",\"x\\\"y\")", js());
        wm.loadJS("refresh");
        assertEquals("javascript:refresh(\"\")", js());
        // Code "19" calls showBlock with a single-quoted argument.
        wm.bookStoreClick("", "19", "", "");
        assertTrue(js().startsWith("javascript:showBlock('"));
        // Code "18" toasts its last argument and toastAlone toasts "msg". Both toasts are shown,
        // and toastAlone's is the latest.
        wm.bookStoreClick("", "18", "", "提示");
        wm.toastAlone("{\"msg\":\"单独\"}");
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.showedToast("提示"));
        assertEquals("单独", ShadowToast.getTextOfLatestToast());

        // Code "100" saves its last argument as a file, the only one in i2.z_2.m()'s directory.
        wm.bookStoreClick("", "100", "", "<p>saved</p>");
        File[] saved = new File(i2.z_2.m()).listFiles();
        assertEquals(1, saved.length);
        // Code "37" with "true" sets a long-click listener that consumes the long click.
        wm.bookStoreClick("", "37", "true", "");
        View webView = activity.findViewById(R.id.webview);
        assertTrue(shadowOf(webView).getOnLongClickListener().onLongClick(webView));

        // The "banner" object's getPercent stores 0.5 as the manager's percent.
        callJs("banner", "getPercent", "0.5");
        assertEquals(0.5f, wm.getmPercent(), 0f);
        // clear loads about:blank into the web view.
        wm.clear();
        assertEquals("about:blank", js());
    }
}
