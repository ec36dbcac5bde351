/*
 * Robolectric tests that start Main2Activity against the stub server and check its first views and
 * the tab changes the bridge triggers. Each test gets a fresh server, whose port appears in the
 * expected page address, and stops it afterwards.
 */
package com.tormedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dianzhong.fhjc.R;
import com.tormedex.activity.Main2Activity;
import com.tormedex.net.WebManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

/** The app's start: Main2Activity with the sign tab's page loaded through its WebManager. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void startShowsTabsAndLoadsSignPage() {
        Main2Activity activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        // The first load points at the stub server's /sign, so the address TestServer.start writes
        // must be set before the activity is built, as setUp ensures.
        assertEquals("http://127.0.0.1:" + server.port() + "/sign", shadowOf(webView).getLastLoadedUrl());
        // The page reaches the app through the object registered under the name "bookSotre".
        assertTrue(shadowOf(webView).getJavascriptInterface("bookSotre") instanceof WebManager);
        assertEquals(4, ((ViewGroup) activity.findViewById(R.id.main_tabs)).getChildCount());
        // The sign page is loaded, yet its container stays hidden at start.
        assertEquals(View.GONE, activity.findViewById(R.id.sign_container).getVisibility());
        assertEquals("书架", ((TextView) activity.findViewById(R.id.tv_tab_page)).getText().toString());
    }

    /** The page's toMainTab opens the main page on the named tab; bookStoreClick 17 switches the running one. */
    @Test
    public void pageOpensNamedTab() {
        ActivityController<Main2Activity> controller = Robolectric.buildActivity(Main2Activity.class).setup();
        Main2Activity activity = controller.get();
        WebManager webManager = (WebManager) shadowOf((WebView) activity.findViewById(R.id.webview))
                .getJavascriptInterface("bookSotre");

        // This shared static field is zeroed before each bridge call, so every call in the test
        // begins from the same value.
        WebManager.lastDetailTime = 0;
        webManager.toMainTab("{\"tabName\":\"unknown\"}");
        ShadowLooper.idleMainLooper();
        // An unknown tab name starts no activity at all.
        assertNull(shadowOf(activity).getNextStartedActivity());

        WebManager.lastDetailTime = 0;
        webManager.toMainTab("{\"tabName\":\"sign\"}");
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), intent.getComponent().getClassName());
        // The intent is handed to the same activity instead of creating a second one; for the sign
        // tab that shows the sign container.
        controller.newIntent(intent);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sign_container).getVisibility());

        WebManager.lastDetailTime = 0;
        // Unlike toMainTab, code "17" acts on the running activity without starting another: the
        // sign container hides again and the tab label changes.
        webManager.bookStoreClick("", "17", "", "3");
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.findViewById(R.id.sign_container).getVisibility());
        assertEquals("我的", ((TextView) activity.findViewById(R.id.tv_tab_page)).getText().toString());
    }
}
