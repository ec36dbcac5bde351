/*
 * Checks what happens when a reader opened from a web page is left while its book is off the
 * shelf. readAndLeave builds that state: a CenterDetailActivity's openBook yields the reader
 * intent, and the reader is built with the stub server either up or stopped, so its recommendation
 * arrives or not. onBackPressed must then show BookToShelfDialog. Each test clicks a button on the
 * latest dialog and checks the book's isAddBook value, whether the reader finishes, which page
 * starts and which server calls were made. A fresh StubServer is started before each test and
 * stopped after it.
 */
package com.tormedex.activity.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dianzhong.fhjc.R;
import com.tormedex.TestServer;
import com.tormedex.activity.CenterDetailActivity;
import com.tormedex.activity.detail.BookDetailActivity;
import com.tormedex.bean.BookSimpleBean;
import com.tormedex.database.bean.BookInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Leaving the reader for a book off the shelf: BookToShelfDialog and the recommended book (l0.r_2). */
@RunWith(RobolectricTestRunner.class)
public class ReaderShelfTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Intent nextStarted(Activity from) {
        // The launch can come from work outside the test thread, so the test waits until an intent
        // is queued; peek leaves that intent in place for getNextStartedActivity to remove.
        TestServer.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Opens book 11000001 from a web page (openBook), as a reader that got its recommendation or not. */
    private ReaderActivity readAndLeave(boolean withRecommendation) {
        CenterDetailActivity page = Robolectric.buildActivity(CenterDetailActivity.class,
                new Intent().putExtra("url", "about:blank")).setup().get();
        // getNextStartedActivity removes the intent it returns, so looping until null empties the
        // queue and the next intent read is the one from openBook.
        while (shadowOf(page).getNextStartedActivity() != null) {
            // pages started before (e.g. the main page after leaving a reader) are not looked at
        }
        page.webManager.openBook("{\"bookId\":\"11000001\"}");
        Intent intent = nextStarted(page);
        // Stopping the server after openBook but before the reader is built still lets the reader
        // start, but no recommendation can reach it.
        if (!withRecommendation) {
            server.stop();
        }
        ReaderActivity reader = Robolectric.buildActivity(ReaderActivity.class, intent).setup().get();
        if (withRecommendation) {
            // Back is pressed only after the recommendation for 11000001, which is book 11000002,
            // has arrived.
            TestServer.waitFor(() -> reader.recommend != null);
            assertEquals("11000002", reader.recommend.getDialogBean().bookId);
        }
        reader.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BookToShelfDialog && dialog.isShowing());
        return reader;
    }

    private static void click(int id) {
        // Acts on the most recent dialog, so after a cancel that opens the recommendation dialog
        // the next click goes to that dialog.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    private BookInfo book(Activity activity, String bookId) {
        return i2.o_2.V(activity, bookId);
    }

    @Test
    public void confirm_putsBookOnShelfAndLeaves() {
        ReaderActivity reader = readAndLeave(true);
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title);
        assertEquals("《山间小路》", title.getText().toString());
        // isAddBook is 0 while the book is off the shelf and 2 after confirm. Confirm also
        // finishes the reader and later sends userGrow with action 3, hence the wait for that
        // request.
        assertEquals(0, book(reader, "11000001").isAddBook);
        click(R.id.tv_dialog_confirm);
        assertEquals(2, book(reader, "11000001").isAddBook);
        assertTrue(reader.isFinishing());
        TestServer.waitFor(() -> server.requests().stream().anyMatch(r -> "userGrow".equals(r.optString("call"))));
        assertTrue(server.requests().stream().anyMatch(r -> "userGrow".equals(r.optString("call"))
                && "3".equals(r.optJSONObject("pri").optString("action"))));
    }

    @Test
    public void cancel_withoutRecommendation_leaves() {
        ReaderActivity reader = readAndLeave(false);
        click(R.id.tv_dialog_cancel);
        // Without a recommendation, cancel shows str_book_add_cloudshelf and finishes the reader,
        // and no other dialog replaces BookToShelfDialog.
        assertEquals(reader.getString(R.string.str_book_add_cloudshelf), ShadowToast.getTextOfLatestToast());
        assertTrue(reader.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof BookToShelfDialog);
    }

    @Test
    public void cancel_withRecommendation_readCloseCover() {
        // read now: the recommended book is loaded from the server and opened at its first chapter
        ReaderActivity reader = readAndLeave(true);
        click(R.id.tv_dialog_cancel);
        // With a recommendation, cancel keeps the reader open and shows the l0.r_2 dialog for
        // 11000002.
        assertFalse(reader.isFinishing());
        Dialog recommend = ShadowDialog.getLatestDialog();
        assertTrue(recommend instanceof l0.r_2 && recommend.isShowing());
        assertEquals("《星河旧事》", ((TextView) recommend.findViewById(R.id.tv_recommend_name)).getText().toString());
        click(R.id.tv_recommend_read);
        assertFalse(recommend.isShowing());
        Intent read = nextStarted(reader);
        assertEquals(ReaderActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("11000002", read.getStringExtra("bookId"));
        // Reading starts at chapter 1100000201, and this path does not put the recommended book on
        // the shelf.
        assertEquals("1100000201", read.getStringExtra("chapterId"));
        assertFalse(reader.isFinishing());
        assertEquals(0, book(reader, "11000002").isAddBook);

        // close: the recommended book goes on the shelf and the reader is left
        reader = readAndLeave(true);
        click(R.id.tv_dialog_cancel);
        click(R.id.tv_recommend_close);
        assertTrue(reader.isFinishing());
        // reader is reassigned within this test, so the lambda below captures this effectively
        // final copy.
        ReaderActivity closed = reader;
        // After close, the recommended book reaches the shelf only later, so its isAddBook is
        // polled until it is 2.
        TestServer.waitFor(() -> book(closed, "11000002").isAddBook == 2);
        assertEquals(2, book(reader, "11000002").isAddBook);

        // cover: the recommended book's detail page
        reader = readAndLeave(true);
        click(R.id.tv_dialog_cancel);
        click(R.id.iv_recommend_cover);
        Intent detail = nextStarted(reader);
        assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("11000002", detail.getStringExtra("bookId"));
        assertFalse(reader.isFinishing());
    }

    @Test
    public void skipToReader_unknownBook_toastsFailure() {
        ReaderActivity reader = readAndLeave(false);
        // readAndLeave(false) stopped the server, so a new one is started for skipToReader to
        // reach; tearDown stops this one.
        server = TestServer.start();
        BookSimpleBean unknown = new BookSimpleBean();
        unknown.bookId = "99999999";
        ((BookToShelfDialog) ShadowDialog.getLatestDialog()).skipToReader(unknown);
        String fail = reader.getString(R.string.str_openreader_fail);
        TestServer.waitFor(() -> fail.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(fail, ShadowToast.getTextOfLatestToast());
        assertEquals("bookDetail", server.requests().get(0).optString("call"));
    }
}
