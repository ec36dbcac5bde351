/*
 * Drives the web bridge of a CenterDetailActivity directly and checks which native page each call
 * starts and with which extras. Each test gets a freshly built activity from open(), calls
 * WebManager methods with JSON or positional String arguments, and reads the started intent back
 * through opened(). opened() first drains the main looper, because the launches are posted there.
 * WebManager.lastDetailTime is static and holds back repeated launches, so it is zeroed before
 * every test and again wherever a test needs a second guarded launch. Some tests also change
 * shared state through i1_2.G2() or a StubServer from TestServer.
 */
package com.tormedex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dianzhong.fhjc.R;
import com.tormedex.TestServer;
import com.tormedex.activity.detail.BookDetailActivity;
import com.tormedex.activity.person.PersonAccountActivity;
import com.tormedex.activity.person.PersonFeedBackActivity;
import com.tormedex.activity.search.SearchActivity;
import com.tormedex.activity.store.CommonStorePageActivity;
import com.tormedex.activity.store.CommonTwoLevelActivity;
import com.tormedex.functions.bonus.ui.ShareBonusActivity;
import com.tormedex.functions.coupon.ui.ShareCouponsActivity;
import com.tormedex.functions.rights.ui.RightsCenterActivity;
import com.tormedex.net.WebManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import i2.i1_2;
import server.StubServer;

/** The bridge calls that open native pages, each called on CenterDetailActivity's WebManager as the page would. */
@RunWith(RobolectricTestRunner.class)
public class NavPagesTest {
    private CenterDetailActivity activity;
    private WebManager wm;

    @Before
    public void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CenterDetailActivity.class).putExtra("url", "https://example.com/");
        // setup() runs the whole create, start and resume cycle, and the bridge under test is the
        // activity's own webManager, so every launch is recorded against this activity.
        activity = Robolectric.buildActivity(CenterDetailActivity.class, intent).setup().get();
        wm = activity.webManager;
        // lastDetailTime is static, so a value left by an earlier test could make the time guard
        // drop the first guarded launch here; zero puts each test outside the guard window.
        WebManager.lastDetailTime = 0;
    }

    /** The next started page is of class page, with the given String extras (key, value pairs). */
    private Intent opened(Class<?> page, String... extras) {
        // Bridge calls post their launches to the main looper; without idling it, no intent would
        // be queued yet and the component check below would fail.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        // Extras are read in pairs, with the key at i and the expected value at i + 1; the key
        // doubles as the assertion message, and a null expected value checks that the extra is
        // absent, as for keyword after openSearch("{}").
        for (int i = 0; i < extras.length; i += 2) {
            assertEquals(extras[i], extras[i + 1], intent.getStringExtra(extras[i]));
        }
        return intent;
    }

    @Test
    public void plainOpens() {
        // The JSON field channelId1 arrives as the extra channelId.
        wm.openChannelPage("{\"channelId1\":\"c1\",\"channelType\":\"2\",\"title\":\"精选\"}");
        opened(CommonStorePageActivity.class, "channelType", "2", "channelId", "c1", "title", "精选");
        // The second argument of bookStoreClick selects the page; type 35 ignores the other three
        // and opens the store page with channelType 6 and the VIP store title from resources.
        wm.bookStoreClick("", "35", "", "");
        opened(CommonStorePageActivity.class, "channelType", "6", "title", activity.getString(R.string.str_vipstore));
        wm.toStoreLmPage("{\"id\":\"9\",\"title\":\"男频\"}");
        opened(CommonTwoLevelActivity.class, "title", "男频", "channelId", "9");
        // Type 34 puts its third argument into title and its fourth into channelId, which gives
        // the same page that toStoreLmPage opens from JSON.
        wm.bookStoreClick("", "34", "女频", "8");
        opened(CommonTwoLevelActivity.class, "title", "女频", "channelId", "8");
        wm.openRankTop("");
        opened(RankTopActivity.class);
        wm.openNewLimitFree("");
        opened(FreeAreaActivity.class, "from", "bs_plus_");
        wm.openLimitFree("");
        opened(SpecialOfferBookActivity.class);
        wm.openSecondType("{\"title\":\"VIP\",\"isVip\":true}");
        // The JSON boolean isVip arrives as the String "true".
        opened(MainTypeDetailActivity.class, "title", "VIP", "isVip", "true");
        wm.openSecondType("{\"title\":\"玄幻\",\"firstCid\":\"1\",\"secondCid\":\"12\"}");
        opened(MainTypeDetailActivity.class, "title", "玄幻", "firstCid", "1", "secondCid", "12");
        wm.openSearch("{\"keyword\":\"猫\"}");
        // The from extra is set to 3 by openSearch itself, since the JSON carries only the
        // keyword.
        opened(SearchActivity.class, "keyword", "猫", "from", "3");
        wm.openSearch("{}");
        opened(SearchActivity.class, "keyword", null);
        wm.openVip("");
        opened(RightsCenterActivity.class, "vipTab", null);
        // For type 31 the fourth argument is JSON, and its numeric tab 2 arrives as the String
        // "2"; openVip("") leaves vipTab unset.
        wm.bookStoreClick("", "31", "", "{\"tab\":2}");
        opened(RightsCenterActivity.class, "vipTab", "2");
        wm.openShareBonusPage("");
        opened(ShareBonusActivity.class);
        wm.toShareCoupons("");
        opened(ShareCouponsActivity.class);
        wm.openFeedBack("");
        opened(PersonFeedBackActivity.class);
        wm.autoKf("{\"plan_id\":\"p1\",\"id\":\"7\",\"msg\":\"续费\"}");
        opened(AutoVipActivity.class, "planId", "p1", "id", "7", "content", "续费");
        wm.toLogin("");
        assertEquals(true, opened(LoginActivity.class).getBooleanExtra("is_force_login", false));
        wm.bindPhoneNum();
        assertEquals(true, opened(LoginActivity.class).getBooleanExtra("is_account_bind_phone", false));
        wm.bookStoreClick("", "26", "", "");
        opened(LoginActivity.class);
        // Type 33 takes the return url from its third argument, and the JSON in its first argument
        // arrives as a HashMap under priMap.
        wm.bookStoreClick("{\"from\":\"h5\"}", "33", "https://example.com/back", "");
        Intent login = opened(LoginActivity.class, "url", "https://example.com/back");
        assertEquals("h5", ((HashMap<?, ?>) login.getSerializableExtra("priMap")).get("from"));
        // With setNeedLogin(true) on i1_2.G2(), the same type 31 call that opened
        // RightsCenterActivity above now opens LoginActivity instead.
        i1_2.G2().setNeedLogin(true);
        wm.bookStoreClick("", "31", "", "{\"tab\":1}");
        opened(LoginActivity.class);

        wm.openBook("{\"bookId\":\"b1\",\"mode\":2}");
        opened(BookDetailActivity.class, "bookId", "b1");
        wm.bookStoreClick("b2", "1", "", "");
        opened(BookDetailActivity.class, "bookId", "b2");
        // Type 4 opens another CenterDetailActivity for the url inside the JSON, tagged web 1021
        // and with paramAppend set to true.
        wm.bookStoreClick("", "4", "", "{\"url\":\"https://example.com/c\"}");
        assertEquals(true, opened(CenterDetailActivity.class, "url", "https://example.com/c", "web", "1021").getBooleanExtra("paramAppend", false));
        // Type 32 ignores its arguments and opens the url stored by setVipUrl, titled 我的VIP.
        i1_2.G2().setVipUrl("https://example.com/vip");
        wm.bookStoreClick("", "32", "", "");
        assertEquals(true, opened(CenterDetailActivity.class, "url", "https://example.com/vip", "notiTitle", "我的VIP").getBooleanExtra("is.my.vip", false));
        // Zeroed so that the type 17 launch falls outside the repeat-guard window exercised in
        // doubleTapGuard.
        WebManager.lastDetailTime = 0;
        wm.bookStoreClick("", "17", "", "3");
        opened(Main2Activity.class);
    }

    @Test
    public void registrationGate() {
        // The stub server records each request, so the first one can be checked to be the register
        // call.
        StubServer server = TestServer.start();
        wm.openPersonAccount("");
        // The launch waits on a server round trip, so the test waits until an intent is queued
        // instead of idling the looper once.
        TestServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        opened(PersonAccountActivity.class);
        assertEquals("register", server.requests().get(0).optString("call"));

        // With an empty user id and the server stopped, openCloudBookShelf cannot register: it
        // shows str_register_fail, starts nothing and leaves r2() returning the empty string.
        i1_2.G2().setUserId("");
        server.stop();
        wm.openCloudBookShelf("");
        String fail = activity.getString(R.string.str_register_fail);
        TestServer.waitFor(() -> fail.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(fail, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("", i1_2.G2().r2());
    }

    @Test
    public void doubleTapGuard() {
        // A second type 3 call right after the first starts nothing. Moving lastDetailTime 1400 ms
        // into the past lets the same call through.
        wm.bookStoreClick("5", "3", "言情", "hot");
        opened(BookstoreCategoryDirecActivity.class, "bookTypeId", "5", "title", "言情", "listType", "hot");
        wm.bookStoreClick("6", "3", "武侠", "hot");
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());
        WebManager.lastDetailTime -= 1400;
        wm.bookStoreClick("6", "3", "武侠", "hot");
        opened(BookstoreCategoryDirecActivity.class, "bookTypeId", "6");
    }

    @Test
    public void deepLinkAndMainTab() {
        wm.deepLink("{\"url\":\"app://page/RankTopActivity?title=%E6%A6%9C%E5%8D%95\"}");
        opened(RankTopActivity.class, "title", "榜单");
        wm.deepLink("{\"url\":\"app://page/NoSuchPage\"}");
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The tab name personal maps to tabIndex 3 on Main2Activity, while shelf starts no page at
        // all.
        wm.toMainTab("{\"tabName\":\"personal\"}");
        assertEquals(3, opened(Main2Activity.class).getIntExtra("tabIndex", -1));
        wm.toMainTab("{\"tabName\":\"shelf\"}");
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
