/*
 * Builds WebManager over a plain Activity and WebView instead of the activity that normally
 * creates it. The first test registers the system's injected interface names before init, then
 * checks that init removes them, registers the page bridges and applies the web settings. The
 * second drives bookStoreClick action "06" and reads the script callback from the last loaded URL.
 */
package com.tormedex.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import com.tormedex.TestServer;

/** WebManager.init: the page's bridge objects, the web settings, and the system's injected interfaces gone. */
@RunWith(RobolectricTestRunner.class)
public class WebManagerInitTest {
    @Test
    public void initRegistersBridgesAndSettings() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = new WebView(activity);
        ShadowWebView shadow = shadowOf(webView);
        for (String injected : new String[]{"searchBoxJavaBridge_", "accessibility", "accessibilityTraversal"}) {
            // These are registered beforehand so that their removal can be seen. Without this
            // step, the null checks further down would pass even if init removed nothing.
            webView.addJavascriptInterface(new Object(), injected);
        }
        WebManager webManager = new WebManager(activity, webView);

        webManager.init();

        // The name is spelled as it is registered, and the manager itself is the interface object.
        assertSame(webManager, shadow.getJavascriptInterface("bookSotre"));
        for (String bridge : new String[]{"banner", "dz_web_umeng", "JSObj", "DzJsBridge"}) {
            assertNotNull(bridge, shadow.getJavascriptInterface(bridge));
        }
        for (String injected : new String[]{"searchBoxJavaBridge_", "accessibility", "accessibilityTraversal"}) {
            assertNull(injected, shadow.getJavascriptInterface(injected));
        }
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertFalse(settings.supportZoom());
        assertTrue(settings.getDomStorageEnabled());
        assertTrue(settings.getUseWideViewPort());
        assertEquals(WebSettings.LOAD_DEFAULT, settings.getCacheMode());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, settings.getMixedContentMode());
        assertFalse(webView.isVerticalScrollBarEnabled());
        // the "banner" bridge's getPercent sets the percent; it starts at -10
        assertEquals(-10f, webManager.getmPercent(), 0f);
    }

    /** bookStoreClick 25 "06": the page's bookIds (JSON array or comma list) come back as txCallback("1", first id). */
    @Test
    public void bookIdsCallbackReportsFirstId() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = new WebView(activity);
        WebManager webManager = new WebManager(activity, webView);
        // The first case is a JSON array escaped twice, once for Java and once to sit inside a
        // JSON string value. The second is a comma list with spaces, which is trimmed to "b3".
        String[][] cases = {{"[\\\"b1\\\",\\\"b2\\\"]", "b1"}, {" b3 , b4", "b3"}};
        for (String[] c : cases) {
            webManager.bookStoreClick("", "25", "", "{\"action\":\"06\",\"bookIds\":\"" + c[0] + "\"}");
            // The wait matches any javascript: URL, so the exact callback is checked afterwards.
            TestServer.waitFor(() -> String.valueOf(shadowOf(webView).getLastLoadedUrl()).startsWith("javascript:"));
            assertEquals("javascript:txCallback(\"1\",\"" + c[1] + "\")", shadowOf(webView).getLastLoadedUrl());
            // Resetting the last URL keeps the next case's wait from matching the previous
            // callback.
            webView.loadUrl("about:blank");
        }
    }
}
