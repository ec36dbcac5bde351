/*
 * Drives a CenterDetailActivity's WebManager through the bridge calls for reward videos, ad
 * support checks, sharing, install checks and APK download. It checks three kinds of effect: the
 * javascript urls loaded into its WebView, the requests the stub server received, and the toasts,
 * dialogs and intents on the Android side. setUp starts the server, sets user id u100 and records
 * the WebView's current url as last. runUntil then steps the main looper task by task, appending
 * every newly loaded url to js until one of them contains the wanted text. js and last persist
 * through a test, so tests clear js between scenarios, and calls counts server requests by their
 * call field.
 */
package com.tormedex.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.webkit.WebView;

import com.dianzhong.fhjc.R;
import com.sun.net.httpserver.HttpServer;
import com.tormedex.TestServer;
import com.tormedex.activity.CenterDetailActivity;
import com.tormedex.activity.Main2Activity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import i2.i1_2;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AdShareInstallTest {
    private StubServer server;
    private CenterDetailActivity activity;
    private WebManager wm;
    private WebView webView;
    private final List<String> js = new ArrayList<>();
    private String last;

    @Before
    public void setUp() {
        server = TestServer.start();
        i1_2.H2(RuntimeEnvironment.getApplication()).setUserId("u100");
        activity = Robolectric.buildActivity(CenterDetailActivity.class, new Intent().putExtra("url", "about:blank")).setup().get();
        wm = activity.webManager;
        webView = wm.mWebView;
        // Starting last at the url loaded during setup keeps that load out of js, so js holds only
        // urls loaded after a bridge call.
        last = shadowOf(webView).getLastLoadedUrl();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper task by task, keeping each javascript url the page is sent, until one contains want. */
    private void runUntil(String want) {
        TestServer.waitFor(() -> {
            // Running one task at a time lets each loaded url be seen before a later task replaces
            // it; idling in one go would leave only the final url visible.
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            while (true) {
                String url = shadowOf(webView).getLastLoadedUrl();
                if (url != last) { // every load builds a new string
                    js.add(last = url);
                }
                if (looper.isIdle()) {
                    break;
                }
                looper.runOneTask();
            }
            // The wanted text is looked for across every url seen so far, not only the last one.
            return js.toString().contains(want);
        });
    }

    private long calls(String call) {
        return server.requests().stream().filter(r -> call.equals(r.optString("call"))).count();
    }

    @Test
    public void rewardVideoClaimsOnServerAndTellsPage() {
        wm.showRewardVideoAd("{\"adPosition\":\"13\",\"actId\":\"a1\",\"actType\":\"1\"}");
        // While the video plays, i1_2.G2().z2() returns the actId a1; once completion has been
        // handled it returns the empty string again.
        assertEquals("a1", i1_2.G2().z2());
        runUntil("videoCompleteCallBack");
        // The first url loaded is videoShowCallBack; videoCompleteCallBack with 1 and onVideoClose
        // follow, and the last server request is the rewardClaim for a1.
        assertEquals("javascript:videoShowCallBack(\"\")", js.get(0));
        assertTrue(js.contains("javascript:videoCompleteCallBack(\"1\")"));
        assertTrue(js.contains("javascript:onVideoClose(\"\")"));
        assertEquals("", i1_2.G2().z2());
        JSONObject claim = server.requests().get(server.requests().size() - 1);
        assertEquals("rewardClaim", claim.optString("call"));
        assertEquals("a1", claim.optJSONObject("pri").optString("actId"));

        // the sign task's video (ad award dialog type 3), for an activity the server does not know
        js.clear();
        // Type 3 carries taskId down the same path as actId. The server does not know nope, so a
        // claim is still sent, but the page gets videoCompleteCallBack with 0.
        wm.showAdAwardDialog("{\"type\":\"3\",\"taskId\":\"nope\",\"adPosition\":\"19\"}");
        assertEquals("nope", i1_2.G2().z2());
        runUntil("videoCompleteCallBack");
        assertTrue(js.contains("javascript:videoCompleteCallBack(\"0\")"));
        assertEquals(2, calls("rewardClaim"));
        assertEquals("", i1_2.G2().z2());

        // the sign page's video: adCode and activityId take the same path
        js.clear();
        wm.signShowAdVideo("{\"adCode\":\"13\",\"activityId\":\"a2\"}");
        runUntil("videoCompleteCallBack");
        assertEquals("javascript:videoShowCallBack(\"\")", js.get(0));
        assertTrue(js.contains("javascript:videoCompleteCallBack(\"1\")"));
        assertTrue(js.contains("javascript:onVideoClose(\"\")"));
        assertEquals("a2", server.requests().get(server.requests().size() - 1).optJSONObject("pri").optString("actId"));
        // Without activityId, the only result is the toast id为空; no claim is sent, so the count
        // stays at 3.
        wm.signShowAdVideo("{\"adCode\":\"13\"}");
        ShadowLooper.idleMainLooper();
        assertEquals("id为空", ShadowToast.getTextOfLatestToast());
        assertEquals(3, calls("rewardClaim"));
    }

    /** showAdVideo plays the module's video; with ads off, the page's close callback runs on the main thread. */
    @Test
    public void adVideoCompletesOrCloses() {
        String param = "{\"module\":\"13\",\"completeCallback\":\"javascript:done()\",\"closeCallback\":\"javascript:closed()\"}";
        // onBridgeThread makes the call off the main thread, as a JavaScript interface call
        // arrives on Android; the callbacks still come through the main looper, which runUntil
        // steps.
        TestServer.onBridgeThread(() -> wm.showAdVideo(param));
        runUntil("javascript:done()");
        assertEquals("javascript:done()", last);

        // With enabled set to false in the ad config prefs, no video plays. The unchanged last url
        // after the call shows that closeCallback is not loaded during the call itself, only once
        // the main looper runs.
        com.dz.ad.config.a.prefs().edit().putBoolean("enabled", false).commit();
        TestServer.onBridgeThread(() -> wm.showAdVideo(param));
        assertEquals("javascript:done()", shadowOf(webView).getLastLoadedUrl());
        runUntil("javascript:closed()");
        assertEquals("javascript:closed()", last);
    }

    @Test
    public void unsupportedPositionAndEarlyCloseGiveToasts() {
        // Position 99 is reported to the page as unsupported, and a reward video asked for at 99
        // only shows a toast.
        wm.isSupportAd("{\"ad_position\":99}");
        runUntil("isSupportAdCallback");
        assertEquals("javascript:window.isSupportAdCallback(false)", last);
        wm.showRewardVideoAd("{\"adPosition\":\"99\",\"actId\":\"a1\"}");
        ShadowLooper.idleMainLooper();
        assertEquals("暂无可播放的视频,请稍后重试！", ShadowToast.getTextOfLatestToast());

        // closeBeforeReward makes the next video close early: the page gets onVideoClose but no
        // completion, no claim is sent and z2() is cleared all the same.
        com.dz.ad.a.a().closeBeforeReward();
        wm.showRewardVideoAd("{\"adPosition\":\"13\",\"actId\":\"a1\"}");
        runUntil("onVideoClose");
        assertTrue(ShadowToast.showedToast("视频播放未完成，无法获取奖励，请重试"));
        assertFalse(js.toString().contains("videoCompleteCallBack"));
        assertEquals(0, calls("rewardClaim"));
        assertEquals("", i1_2.G2().z2());
    }

    @Test
    public void sharesGoThroughShareSheetOrSayWeChatMissing() {
        // Each bookStoreClick here is preceded by zeroing lastDetailTime, so the repeat guard does
        // not drop it.
        WebManager.lastDetailTime = 0;
        // For type 14 the first argument picks the channel: 2 opens a chooser around ACTION_SEND
        // whose text is the title, a newline and the url; 1 shows the WeChat-missing toast and
        // starts nothing. An empty fourth argument gives the parameter-error toast.
        wm.bookStoreClick("2", "14", "", "{\"url\":\"http://h5.test/invite\",\"title\":\"邀请\"}");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("邀请\nhttp://h5.test/invite", send.getStringExtra(Intent.EXTRA_TEXT));

        WebManager.lastDetailTime = 0;
        wm.bookStoreClick("1", "14", "", "{\"url\":\"http://h5.test/invite\"}");
        ShadowLooper.idleMainLooper();
        assertEquals("您还没有安装微信，请安装后再试", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        WebManager.lastDetailTime = 0;
        wm.bookStoreClick("2", "14", "", "");
        ShadowLooper.idleMainLooper();
        assertEquals("操作失败，原因：调用参数不正确", ShadowToast.getTextOfLatestToast());

        // type 12 from the sign tab: the loading dialog closes when the big image can't be had
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        // Main2Activity's WebView carries its own WebManager under the interface name bookSotre,
        // so type 12 is sent through that instance rather than through wm.
        WebManager sign = (WebManager) shadowOf((WebView) main.findViewById(R.id.webview)).getJavascriptInterface("bookSotre");
        WebManager.lastDetailTime = 0;
        sign.bookStoreClick("s1", "12", "", "{\"bigImg\":\"none.png\"}");
        // The loading dialog is up right after the call. Fetching none.png fails, which shows the
        // share-fail toast and dismisses the dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestServer.waitFor(() -> "分享失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("分享失败，请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void checkInstallReportsInstalledTasks() {
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        shadowOf(activity.getPackageManager()).installPackage(game);
        // Only com.example.game is installed, so only t1 is reported, with status 1, and a
        // userGrow request with action 7 and ids ["t1"] follows.
        wm.checkInstall("[{\"pname\":\"com.example.game\",\"tid\":\"t1\"},{\"pname\":\"com.example.none\",\"tid\":\"t2\"}]");
        runUntil("installResult");
        assertEquals("javascript:installResult(\"[{\\\"tid\\\":\\\"t1\\\",\\\"status\\\":\\\"1\\\"}]\")", last);
        JSONObject grow = server.requests().get(server.requests().size() - 1).optJSONObject("pri");
        assertEquals("7", grow.optString("action"));
        assertEquals("[\"t1\"]", grow.optString("ids"));

        wm.checkInstall("[{\"pname\":\"com.example.none\",\"tid\":\"t2\"}]");
        // With no listed package installed, the page gets installResult('') and no further
        // userGrow is sent, so the count stays at 1.
        runUntil("installResult('')");
        assertEquals("javascript:installResult('')", last);
        assertEquals(1, calls("userGrow"));
    }

    @Test
    public void downloadApkDownloadsOnceThenOpens() throws Exception {
        byte[] apk = "apk bytes".getBytes();
        List<String> gets = new ArrayList<>();
        // Port 0 lets the system choose a free port; the handler records each requested path and
        // answers with the same bytes every time.
        HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/", ex -> {
            gets.add(ex.getRequestURI().getPath());
            ex.sendResponseHeaders(200, apk.length);
            ex.getResponseBody().write(apk);
            ex.close();
        });
        files.start();
        try {
            // filesize 9 equals the length of the 9 bytes the handler sends.
            String json = "{\"url\":\"http://127.0.0.1:" + files.getAddress().getPort() + "/files/game.apk\",\"filesize\":\"9\",\"checkSize\":true}";
            wm.downloadAPK(json);
            // A one-element array lets the waitFor lambda hand the intent out of its body.
            Intent[] open = new Intent[1];
            TestServer.waitFor(() -> (open[0] = shadowOf(activity).getNextStartedActivity()) != null);
            File file = new File(i2.z_2.m() + "game.apk");
            assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
            assertEquals(Intent.ACTION_VIEW, open[0].getAction());
            assertEquals("application/vnd.android.package-archive", open[0].getType());

            wm.downloadAPK(json); // the file is there: it opens at once
            // The second call starts an intent for the same file without a second GET, so gets
            // still has one entry.
            assertEquals(open[0].getData(), shadowOf(activity).getNextStartedActivity().getData());
            assertEquals(1, gets.size());
        } finally {
            files.stop(0);
        }
    }
}
