/*
 * Turns a book-detail response and its chapter list into database rows. The book record is built
 * from the detail, its free flag is derived from the chapters, and it is optionally marked for the
 * shelf before being written. The chapter rows are saved after the book row.
 */
package d2;

import android.content.Context;

import com.tormedex.bean.BookInfoResBeanInfo;
import com.tormedex.database.bean.BookInfo;
import com.tormedex.database.bean.CatelogInfo;

import java.util.ArrayList;
import java.util.List;

public class h_2 {
    /**
     * Stores a book's detail and its chapter list (in order) in the local database; fields already stored
     * and not given here stay. addToShelf puts the book on the shelf.
     */
    public static void a(Context context, List<BookInfoResBeanInfo.ChapterInfo> chapters,
                         BookInfoResBeanInfo.BookDetailInfoResBean detail, boolean addToShelf, Object extra) {
        // Without a detail there is no book id, so nothing is written, not even the chapters.
        if (detail == null) {
            return;
        }
        BookInfo book = new BookInfo();
        book.bookid = detail.bookId;
        book.bookname = detail.bookName;
        book.author = detail.author;
        book.coverurl = detail.coverWap;
        book.introduction = detail.introduction;
        book.isComic = detail.isComic;
        // The book counts as free unless some chapter has isCharge "1"; a null or empty chapter
        // list gives "1".
        boolean free = true;
        List<CatelogInfo> list = new ArrayList<>();
        for (int i = 0; chapters != null && i < chapters.size(); i++) {
            BookInfoResBeanInfo.ChapterInfo c = chapters.get(i);
            CatelogInfo info = new CatelogInfo();
            info.bookid = detail.bookId;
            info.catelogid = c.chapterId;
            info.catelogname = c.chapterName;
            info.isCharge = c.isCharge;
            info.price = c.price;
            // seq is 1-based list order, so the third chapter gets 3; next-chapter lookups order
            // by it.
            info.seq = i + 1;
            free &= !"1".equals(c.isCharge);
            list.add(info);
        }
        book.isFreeBook = free ? "1" : "0";
        // The shelf flag must be set before e1, because e1 writes only fields that are already
        // set.
        if (addToShelf) {
            book.addBookToShelf();
        }
        i2.o_2.e1(context, book);
        i2.o_2.saveChapters(context, list);
    }
}
