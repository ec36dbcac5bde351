/*
 * Robolectric tests of the bridge calls and client methods that reach the stub server, run against
 * a CenterDetailActivity showing about:blank. Each test starts a fresh server and reads what it
 * received through server.requests(). For asynchronous work, each test polls with
 * TestServer.waitFor until the outcome appears: the web view's last loaded URL, a toast or a
 * listener result. Stopping the server mid-test is how each test reaches the failure path.
 */
package com.tormedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.dianzhong.fhjc.R;
import com.tormedex.activity.CenterDetailActivity;
import com.tormedex.bean.BookInfoResBeanInfo;
import com.tormedex.net.WebManager;
import com.tormedex.pay.Listener;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import i2.i1_2;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ServerTest {
    private StubServer server;
    private CenterDetailActivity activity;
    private WebManager web;

    @Before
    public void setUp() {
        server = TestServer.start();
        activity = Robolectric.buildActivity(CenterDetailActivity.class,
                new Intent().putExtra("url", "about:blank")).setup().get();
        // The activity's own WebManager, so its callbacks load into the web view that lastUrl
        // reads.
        web = activity.webManager;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String lastUrl() {
        return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /**
     * True only when V returns a record for the id and its isAddBook is 2. V is called twice: once
     * for the null check and once for the field.
     */
    private boolean onShelf(String bookId) {
        return i2.o_2.V(activity, bookId) != null && i2.o_2.V(activity, bookId).isAddBook == 2;
    }

    private JSONObject lastRequest() {
        List<JSONObject> requests = server.requests();
        // Needs at least one recorded request; on an empty list get throws
        // IndexOutOfBoundsException.
        return requests.get(requests.size() - 1);
    }

    @Test
    public void addLotBooksToShelf_storesBooksAndCallsBack() throws Exception {
        // An empty id list answers false without contacting the server, as the empty request list
        // shows.
        web.addLotBooksToShelf("{\"bookIds\":[],\"isNeedCallback\":1}");
        // waitFor returns quietly on timeout, so the assert after it is what fails with a message.
        TestServer.waitFor(() -> "javascript:window.addShelfCallback(false)".equals(lastUrl()));
        assertEquals("javascript:window.addShelfCallback(false)", lastUrl());
        assertTrue(server.requests().isEmpty());

        web.addLotBooksToShelf("{\"bookIds\":[\"11000001\",\"12000001\"],\"isNeedCallback\":1}");
        TestServer.waitFor(() -> lastUrl().endsWith("(true)"));
        assertEquals("javascript:window.addShelfCallback(true)", lastUrl());
        // Each recorded request carries the call name under "call" next to the posted "pri".
        assertEquals("bookDetails", lastRequest().getString("call"));
        assertEquals("[\"11000001\",\"12000001\"]", lastRequest().getJSONObject("pri").getJSONArray("bookIds").toString());
        assertTrue(onShelf("11000001") && onShelf("12000001"));
        // Chapter data from the reply is stored too, so k0 finds the chapter title by book id and
        // chapter id.
        assertEquals("第4话 真相", i2.o_2.k0(activity, "12000001", "1200000104").catelogname);

        // With the server down the call fails: the callback gets false and the book is not stored.
        server.stop();
        web.addLotBooksToShelf("{\"bookIds\":[\"11000002\"],\"isNeedCallback\":1}");
        TestServer.waitFor(() -> lastUrl().endsWith("(false)"));
        assertEquals("javascript:window.addShelfCallback(false)", lastUrl());
        assertFalse(onShelf("11000002"));
    }

    @Test
    public void bookStoreClick36_addsBookWithToast_failuresSilent() throws Exception {
        // An empty bookId sends no request, and 99999999 sends one that fails; the single request
        // counted below and the single toast show that neither produces a toast.
        web.bookStoreClick("", "36", "", "{\"bookId\":\"\"}");
        web.bookStoreClick("", "36", "", "{\"bookId\":\"99999999\"}");
        TestServer.waitFor(() -> server.requests().size() == 1);
        web.bookStoreClick("", "36", "", "{\"bookId\":\"11000002\"}");
        TestServer.waitFor(() -> ShadowToast.shownToastCount() > 0);
        // The toast text is built from the book's name in the reply.
        assertEquals("《星河旧事》已加入书架", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(2, server.requests().size());
        assertTrue(onShelf("11000002"));
        assertNull(i2.o_2.V(activity, "99999999"));
    }

    @Test
    public void client_bookDetailAndUnknownId() throws Exception {
        v1.c_2 client = v1.c_2.Y(activity);
        // The client is called directly on the test thread; its calls block until the reply
        // arrives, so no waitFor is needed.
        BookInfoResBeanInfo info = client.p("12000001", 1);
        assertTrue(info.isSuccess());
        assertEquals("猫咪侦探", info.getBookInfoBean().getBookDetailInfoResBean().bookName);
        assertEquals("1", info.getBookInfoBean().getBookDetailInfoResBean().isComic);
        BookInfoResBeanInfo.ChapterInfo second = info.getBookInfoBean().getBookChapterBeanList().get(1);
        // One joined string checks chapter id, charge flag and price together.
        assertEquals("1200000102 1 30", second.chapterId + " " + second.isCharge + " " + second.price);
        assertEquals(4, info.getBookInfoBean().getBookChapterBeanList().size());
        // Every request carries the z0 "pub" block, whose "os" entry is checked here.
        assertEquals("Android", lastRequest().getJSONObject("pub").getString("os"));

        // An unknown id still gets a reply: the bean reports failure and has no book info, while
        // g0 exposes the raw status "1".
        BookInfoResBeanInfo unknown = client.p("nope", 1);
        assertFalse(unknown.isSuccess());
        assertNull(unknown.getBookInfoBean());
        assertEquals("1", client.g0(Collections.singletonList("nope")).publicBean.getStatus());

        // With no server there is no reply, so g0 throws IOException.
        server.stop();
        try {
            client.g0(Collections.singletonList("11000001"));
            // Reached only if g0 returned. The catch below takes only IOException, so this
            // AssertionError still fails the test.
            throw new AssertionError("no reply must throw");
        } catch (IOException expected) {
        }
    }

    @Test
    public void registerUser_storesIdThenCallsListener() throws Exception {
        final String[] got = new String[1];
        Listener listener = new Listener() {
            @Override
            public void onSuccess(int code, Map<String, String> result) {
                got[0] = "ok " + i1_2.G2().r2();
            }

            @Override
            public void onFail(Map<String, String> result) {
                got[0] = "fail";
            }
        };
        // Clearing the id makes d register anew through the server.
        i1_2.H2(activity).setUserId("");
        i2.u1_2.c().d(activity, listener);
        TestServer.waitFor(() -> got[0] != null);
        // onSuccess already sees "u1000" through r2(), so the value is stored before the listener
        // is called.
        assertEquals("ok u1000", got[0]);
        assertEquals("register", lastRequest().getString("call"));

        got[0] = null;
        // With an id already set, d answers at once: got is set with no waitFor and the request
        // count stays 1.
        i2.u1_2.c().d(activity, listener);
        assertEquals("ok u1000", got[0]);
        assertEquals(1, server.requests().size());

        // Server down and id cleared again: registration fails and onFail runs.
        server.stop();
        i1_2.H2(activity).setUserId("");
        i2.u1_2.c().d(activity, listener);
        TestServer.waitFor(() -> "fail".equals(got[0]));
        assertEquals("fail", got[0]);
    }
}
