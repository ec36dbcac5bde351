/*
 * Checks what BookInfo and CatelogInfo records read back after writes through o_2 and d2.h_2,
 * together with the day marks and read time held in i1_2 settings. storeBook writes book b1 as a
 * comic with three chapters, and the tests then check shelf state, chapter lookup, the next
 * chapter and whether a chapter can be read. The settings test rewrites the stored day strings to
 * an old date to show that values reset on a new day.
 */
package i2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.tormedex.bean.BookInfoResBeanInfo;
import com.tormedex.database.bean.BookInfo;
import com.tormedex.database.bean.CatelogInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataStoreTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** Stores book b1 with chapters c1 (free), c2 (priced), c3 (priced) through d2.h_2.a. */
    private void storeBook(boolean addToShelf) {
        BookInfoResBeanInfo.BookDetailInfoResBean detail = new BookInfoResBeanInfo.BookDetailInfoResBean();
        detail.bookId = "b1";
        detail.bookName = "Name";
        detail.isComic = "1";
        List<BookInfoResBeanInfo.ChapterInfo> chapters = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            BookInfoResBeanInfo.ChapterInfo c = new BookInfoResBeanInfo.ChapterInfo();
            c.chapterId = "c" + i;
            c.chapterName = "Chapter " + i;
            // Chapter 1 is free (isCharge "0", price 0); chapters 2 and 3 charge a price of 10.
            c.isCharge = i == 1 ? "0" : "1";
            c.price = i == 1 ? 0 : 10;
            chapters.add(c);
        }
        d2.h_2.a(ctx, chapters, detail, addToShelf, null);
    }

    @Test
    public void partialUpdateWritesOnlySetFieldsAndInsertsWhenAbsent() {
        BookInfo full = new BookInfo();
        full.bookid = "b1";
        full.bookname = "Name";
        full.readerFrom = "{\"from\":\"h5\"}";
        full.isAddBook = 2;
        full.time = "1";
        // The full record is saved first so that the partial write below has fields to keep.
        o_2.s(ctx, full);

        BookInfo partial = new BookInfo();
        partial.bookid = "b1";
        partial.hasRead = 2;
        partial.time = "99";
        // Only hasRead and time are set here, and the record read back keeps bookname, readerFrom
        // and isAddBook from the earlier save.
        o_2.e1(ctx, partial);
        BookInfo got = o_2.V(ctx, "b1");
        assertEquals("Name", got.bookname);
        assertEquals("{\"from\":\"h5\"}", got.readerFrom);
        assertEquals(2, got.isAddBook);
        assertEquals(2, got.hasRead);
        assertEquals("99", got.time);

        BookInfo fresh = new BookInfo();
        fresh.bookid = "b2";
        fresh.bookname = "Other";
        // With no b2 stored yet, this write is expected to insert it.
        o_2.e1(ctx, fresh);
        assertEquals("Other", o_2.V(ctx, "b2").bookname);
        assertNull(o_2.V(ctx, "b3"));
    }

    @Test
    public void shelfState() {
        storeBook(false);
        assertEquals(0, o_2.V(ctx, "b1").isAddBook);
        assertTrue(o_2.V(ctx, "b1").isComic());

        BookInfo shelf = new BookInfo();
        shelf.bookid = "b1";
        // This shelf flag is expected to read back as isAddBook 2, with the name kept.
        shelf.addBookToShelf();
        o_2.d1(ctx, shelf);
        BookInfo got = o_2.V(ctx, "b1");
        assertEquals(2, got.isAddBook);
        assertEquals("Name", got.bookname);

        // a detail stored again keeps the shelf state; a saved book off the shelf leaves it
        storeBook(false);
        assertEquals(2, o_2.V(ctx, "b1").isAddBook);
        got.isAddBook = 0;
        o_2.s(ctx, got);
        assertEquals(0, o_2.V(ctx, "b1").isAddBook);
        storeBook(true);
        assertEquals(2, o_2.V(ctx, "b1").isAddBook);
    }

    @Test
    public void chapterLookupAndNextChapter() {
        storeBook(true);
        CatelogInfo c2 = o_2.k0(ctx, "b1", "c2");
        assertEquals("Chapter 2", c2.catelogname);
        assertEquals(10, c2.price);
        assertNull(o_2.k0(ctx, "b1", "c9"));
        assertNull(o_2.k0(ctx, "b2", "c2"));
        // A null chapter id gives null instead of throwing.
        assertNull(o_2.k0(ctx, "b1", null));

        assertEquals("c3", o_2.G0(ctx, c2).catelogid);
        assertEquals("c2", o_2.G0(ctx, o_2.k0(ctx, "b1", "c1")).catelogid);
        // The last chapter has no next chapter.
        assertNull(o_2.G0(ctx, o_2.k0(ctx, "b1", "c3")));

        // a book not read yet opens at its first chapter
        assertEquals("c1", o_2.X(ctx, "b1").currentCatelogId);

        // free, bought, or the whole book bought
        assertTrue(o_2.k0(ctx, "b1", "c1").isAvailable(false));
        // A priced, unpaid chapter can be read only when the argument is true, the whole-book
        // case.
        assertFalse(c2.isAvailable(false));
        assertTrue(c2.isAvailable(true));
        // The paid flag survives storing the book detail again.
        c2.isAlreadyPay = "1";
        o_2.saveChapters(ctx, java.util.Collections.singletonList(c2));
        storeBook(true);
        assertTrue(o_2.k0(ctx, "b1", "c2").isAvailable(false));
    }

    @Test
    public void settingsDayReset() {
        i1_2 settings = i1_2.H2(ctx);
        android.content.SharedPreferences sp = ctx.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // I2 stays false until E3 marks the key, and a different key is unaffected.
        assertFalse(settings.I2("h5_sign"));
        settings.E3("h5_sign");
        assertTrue(settings.I2("h5_sign"));
        assertFalse(settings.I2("h5_other"));
        // An older stored day string makes the mark count as unset again.
        sp.edit().putString("mark_h5_sign", "20000101").commit();
        assertFalse(settings.I2("h5_sign"));

        assertEquals(0, settings.V1());
        // Read times add up: 60000 + 500 = 60500, and both V1 and j2 report that.
        settings.addReadTime(60000);
        settings.addReadTime(500);
        assertEquals(60500, settings.V1());
        assertEquals(60500, settings.j2());
        // With an old read_day, V1 reads 0, and the next add starts from zero, so j2 is 200 and
        // not 60700.
        sp.edit().putString("read_day", "20000101").commit();
        assertEquals(0, settings.V1());
        settings.addReadTime(200);
        assertEquals(200, settings.j2());
    }
}
