/*
 * Drives comic chapter ordering and recharge flows against TestServer. The reader or p3.a opens
 * ComicOrderPageActivity; the tests read its views, click its button and compare the balances the
 * server reports. Other tests call recharge methods on the WebManager of CenterDetailActivity,
 * RechargeListActivity or MoreChapterOrderActivity and check the callback URL, toasts and dialogs.
 * Activities started by the code are taken from shadowOf(...).getNextStartedActivity and then
 * built by hand. setUp starts the server and sets user u100; tearDown stops the server.
 */
package com.tormedex.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.dianzhong.fhjc.R;
import com.dzrecharge.constant.RechargeAction;
import com.tormedex.TestServer;
import com.tormedex.activity.CenterDetailActivity;
import com.tormedex.activity.reader.ReaderActivity;
import com.tormedex.activity.reader.ReaderUtils;
import com.tormedex.pay.Listener;
import com.tormedex.recharge.order.ComicOrderPageActivity;
import com.tormedex.recharge.ui.MoreChapterOrderActivity;
import com.tormedex.recharge.ui.RechargeListActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import i2.i1_2;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * Chapter ids used below are COMIC followed by a two-digit index, from 1200000101 to
     * 1200000104.
     */
    private static final String COMIC = "12000001";
    private StubServer server;
    private Activity host;
    /**
     * onFail copies its result map here, so a test can wait until a failure has been reported.
     */
    private final Map<String, String> failed = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // u100 is expected to show a balance of 500 on the order page, and u200 to have 5.
        user("u100");
        n1.a.y().w(RuntimeEnvironment.getApplication(), COMIC, true);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void user(String uid) {
        i1_2.H2(RuntimeEnvironment.getApplication()).setUserId(uid);
    }

    /** The order page as p3.a opens it for the params, loaded from the server. */
    private ComicOrderPageActivity page(String orderType, String key, String chapters) {
        HashMap<String, String> params = new HashMap<>();
        params.put("bookId", COMIC);
        params.put("orderType", orderType);
        params.put(key, chapters);
        // onSuccess ignores its result; only failures are kept, in failed.
        p3.a.b().a(host, params, RechargeAction.PAY.ordinal(), new RechargeObserver(host, new Listener() {
            public void onSuccess(int code, Map<String, String> result) {
            }

            public void onFail(Map<String, String> result) {
                failed.putAll(result);
            }
        }, RechargeAction.PAY));
        // The order page is taken as the next activity started from host.
        return open(ComicOrderPageActivity.class);
    }

    private <T extends Activity> T open(Class<T> type) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The started class is checked first, so a wrong screen fails here instead of at a missing
        // view.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T page = Robolectric.buildActivity(type, intent).setup().get();
        if (page instanceof ComicOrderPageActivity) {
            // The page's views are filled once it has loaded from the server, and a non-empty
            // title is taken as the sign of that.
            TestServer.waitFor(() -> text(page, R.id.textview_title).length() > 0);
        }
        return page;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int background(Activity a) {
        // The shadow gives the resource id the button background was created from, which tells
        // which selector is in use.
        return shadowOf(a.findViewById(R.id.bt_order).getBackground()).getCreatedFromResId();
    }

    private static WebView web(CenterDetailActivity a) {
        return a.webManager.mWebView;
    }

    @Test
    public void readerOrdersLockedComicChapterAndOpensItWhenPaid() {
        // Opening the reader at priced chapter 1200000102 starts the order page, not the reader.
        ReaderUtils.intoReader(host, i2.o_2.k0(host, COMIC, "1200000102"), 0);
        ComicOrderPageActivity page = open(ComicOrderPageActivity.class);
        assertEquals("购买本章", text(page, R.id.textview_title));
        assertTrue(text(page, R.id.tv_comic_name).startsWith("订购章节："));
        // The price is 30 and the balance 500, so after paying the server balance is 500 - 30 =
        // 470.
        assertEquals("价格：30看点", text(page, R.id.tv_order_price));
        assertEquals("看点余额：500 看点", text(page, R.id.tv_remian_sum));
        assertEquals(View.VISIBLE, page.findViewById(R.id.linear_auto_order).getVisibility());
        assertEquals("确认购买", text(page, R.id.bt_order));
        assertEquals(R.drawable.dz_recharge_confirm_selector, background(page));

        page.findViewById(R.id.bt_order).performClick();
        TestServer.waitFor(page::isFinishing);
        assertTrue(page.isFinishing());
        assertEquals(470, server.balance("u100"));
        // Once paid, the chapter is available without a whole-book purchase, and the reader is
        // started next.
        assertTrue(i2.o_2.k0(host, COMIC, "1200000102").isAvailable(false));
        TestServer.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(ReaderActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bulkWholeBookAndDiscountPages() throws Exception {
        // Two chapters at 30 each give a price of 60, and the auto-order row is hidden for bulk
        // orders.
        ComicOrderPageActivity bulk = page("bulk", "chapterIds", "1200000102,1200000103");
        assertEquals("批量购买", text(bulk, R.id.textview_title));
        assertEquals("所选章节：2（已购章节不扣费）", text(bulk, R.id.tv_comic_name));
        assertEquals("价格：60看点", text(bulk, R.id.tv_order_price));
        assertEquals(View.GONE, bulk.findViewById(R.id.linear_auto_order).getVisibility());
        assertEquals("赠送看点：20 代金券", text(bulk, R.id.tv_vouchers));

        ComicOrderPageActivity whole = page("whole", "chapterId", "1200000101");
        assertEquals("全本购买", text(whole, R.id.textview_title));
        assertEquals("《猫咪侦探》", text(whole, R.id.tv_comic_name));
        Spanned price = (Spanned) ((TextView) whole.findViewById(R.id.tv_order_price)).getText();
        // The original price of 100 is struck through before the price of 80.
        assertEquals("价格：100看点 80看点", price.toString());
        StrikethroughSpan strike = price.getSpans(0, price.length(), StrikethroughSpan.class)[0];
        // The span runs from 3 to 8 because "价格：" is 3 characters and "100看点" is 5 characters, so
        // it covers only the old price.
        assertEquals(3, price.getSpanStart(strike));
        assertEquals(8, price.getSpanEnd(strike));
        assertEquals("确认购买", text(whole, R.id.bt_order));
    }

    @Test
    public void tooLittleBalanceRechargesFirstAndBackCancels() {
        // u200 has a balance of 5, which cannot pay 30, so the button becomes the recharge button.
        user("u200");
        ComicOrderPageActivity page = page("single", "chapterId", "1200000102");
        assertEquals("余额不足，去充值", text(page, R.id.bt_order));
        assertEquals(R.drawable.dz_recharge_go_recharge_selector, background(page));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_comic_order_notice).getVisibility());

        // The click opens the recharge list and charges nothing, so the balance stays at 5.
        page.findViewById(R.id.bt_order).performClick();
        Intent list = shadowOf(page).getNextStartedActivity();
        assertEquals(RechargeListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(5, server.balance("u200"));

        // Back reports a failure through onFail, with err_code "2" and the SYSTEM_BACK errdes, and
        // then the page finishes.
        page.onBackPressed();
        TestServer.waitFor(() -> !failed.isEmpty());
        assertEquals("订购SYSTEM_BACK", failed.get("errdes"));
        assertEquals("2", failed.get("err_code"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void rechargeFromPageAnswersUnpaid() {
        CenterDetailActivity web = Robolectric.buildActivity(CenterDetailActivity.class,
                new Intent(host, CenterDetailActivity.class).putExtra("url", "about:blank")).setup().get();
        // With needCallBack 1, the unpaid result goes back to the page as callbackAfterRecharge
        // with isSuccess 0. The loading dialog is hidden afterwards.
        web.webManager.toAmountRecharge("{\"id\":\"r1\",\"type\":\"wxpay\",\"amount\":\"30\",\"needCallBack\":1}");
        TestServer.waitFor(() -> String.valueOf(shadowOf(web(web)).getLastLoadedUrl()).contains("callbackAfterRecharge"));
        assertEquals("javascript:window.callbackAfterRecharge({\"isSuccess\":0,\"msg\":\"支付未完成\"})",
                shadowOf(web(web)).getLastLoadedUrl());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertFalse(loading.isShowing());

        // This runs on the bridge thread, as page script would; the unpaid result comes back as a
        // toast.
        TestServer.onBridgeThread(() -> web.webManager.toOpenVip("{\"id\":\"v1\",\"type\":\"wxpay\",\"amount\":\"15\"}"));
        TestServer.waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The reset makes the wait below see only a new toast, not the earlier one with the same
        // text.
        ShadowToast.reset();
        // Action "01" with a commodity_id is expected to end in the same unpaid toast.
        web.webManager.bookStoreClick("", "25", "", "{\"action\":\"01\",\"commodity_id\":\"c1\"}");
        TestServer.waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rechargeListContinuesThePage() {
        CenterDetailActivity web = Robolectric.buildActivity(CenterDetailActivity.class,
                new Intent(host, CenterDetailActivity.class).putExtra("url", "about:blank")).setup().get();
        // Type "6" with need_callback 1 opens the recharge list. When that list finishes through
        // payContinueRead, the first page is sent taskCallback(1).
        web.webManager.bookStoreClick("", "6", "充值", "{\"need_callback\":1}");
        TestServer.waitFor(() -> shadowOf(web).peekNextStartedActivity() != null);
        Intent intent = shadowOf(web).getNextStartedActivity();
        assertEquals(RechargeListActivity.class.getName(), intent.getComponent().getClassName());
        RechargeListActivity list = Robolectric.buildActivity(RechargeListActivity.class, intent).setup().get();
        list.webManager.payContinueRead();
        TestServer.waitFor(list::isFinishing);
        assertTrue(list.isFinishing());
        TestServer.waitFor(() -> "javascript:window.taskCallback(1)".equals(shadowOf(web(web)).getLastLoadedUrl()));
        assertEquals("javascript:window.taskCallback(1)", shadowOf(web(web)).getLastLoadedUrl());

        MoreChapterOrderActivity more = Robolectric.buildActivity(MoreChapterOrderActivity.class,
                new Intent(host, MoreChapterOrderActivity.class).putExtra("url", "about:blank")).setup().get();
        // toMoreChapterOrderAmountRecharge starts the recharge list, and closePage finishes this
        // page.
        more.webManager.toMoreChapterOrderAmountRecharge("{}");
        assertEquals(RechargeListActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        more.webManager.closePage();
        TestServer.waitFor(more::isFinishing);
        assertTrue(more.isFinishing());
    }

    @Test
    public void lotOrderAgainstServer() {
        CenterDetailActivity web = Robolectric.buildActivity(CenterDetailActivity.class,
                new Intent(host, CenterDetailActivity.class).putExtra("url", "about:blank")).setup().get();
        // after_num 2 from chapter 1200000102 covers 1200000103 and 1200000104. The wait is on
        // 1200000104, the end of that range.
        TestServer.onBridgeThread(() -> web.webManager.toLotOrderPay("{\"book_id\":\"" + COMIC + "\",\"chapter_id\":\"1200000102\",\"after_num\":2,\"total_price\":60}"));
        // after_num counts the chapters after chapter_id
        TestServer.waitFor(() -> "1".equals(i2.o_2.k0(web, COMIC, "1200000104").isAlreadyPay));
        assertEquals("1", i2.o_2.k0(web, COMIC, "1200000103").isAlreadyPay);
        assertEquals("1", i2.o_2.k0(web, COMIC, "1200000104").isAlreadyPay);
        assertEquals(430, server.balance("u100"));

        // none after a book's last chapter: refused, nothing charged
        web.webManager.toLotOrderPay("{\"book_id\":\"11000002\",\"chapter_id\":\"1100000202\",\"after_num\":1}");
        // For a chapter with nothing after it, the dialog is hidden and the balance stays 430.
        TestServer.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(430, server.balance("u100"));

        // u200 cannot afford the lot, so it gets the shortage toast and keeps its balance of 5.
        user("u200");
        web.webManager.toLotOrderPay("{\"book_id\":\"" + COMIC + "\",\"chapter_id\":\"1200000103\",\"after_num\":1}");
        TestServer.waitFor(() -> "已充值金额不足支付需订购章节".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已充值金额不足支付需订购章节", ShadowToast.getTextOfLatestToast());
        assertEquals(5, server.balance("u200"));
    }
}
