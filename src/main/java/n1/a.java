package n1;

import android.content.Context;

import com.dz.lib.utils.ALog;
import com.dzorder.netbean.PayLotOrderBeanInfo.ChapterBean;
import com.dzrecharge.constant.RechargeMsgResult;
import com.tormedex.bean.BookInfoResBeanInfo;
import com.tormedex.database.bean.BookInfo;
import com.tormedex.database.bean.CatelogInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The chapter and order manager: prepares books for reading and takes in ordered chapters.
 */
public class a {
    private static final a INSTANCE = new a();
    private final ParamSource paramSource = new ParamSource();

    public static a y() {
        return INSTANCE;
    }

    /**
     * Prepares a book for reading: the chapter to open is the last one read, else the first. A
     * book that has no such chapter locally (or with refresh) is loaded from the server first.
     */
    public d_2 w(Context context, String bookId, boolean refresh) throws Exception {
        CatelogInfo chapter = refresh ? null : chapterToOpen(context, bookId);
        if (chapter == null) {
            BookInfoResBeanInfo info = v1.c_2.Y(context).p(bookId, 1);
            if (!info.isSuccess() || info.getBookInfoBean() == null) {
                return new d_2(false, null);
            }
            BookInfoResBeanInfo.BookInfoResBean bean = info.getBookInfoBean();
            d2.h_2.a(context, bean.getBookChapterBeanList(), bean.getBookDetailInfoResBean(), false, null);
            chapter = chapterToOpen(context, bookId);
        }
        return new d_2(chapter != null, chapter);
    }

    private static CatelogInfo chapterToOpen(Context context, String bookId) {
        BookInfo book = i2.o_2.X(context, bookId);
        return book == null ? null : i2.o_2.k0(context, bookId, book.currentCatelogId);
    }

    /**
     * Checks ordered chapters: all of this book, and the given chapter among them.
     */
    public d_2 D(List<ChapterBean> chapterInfos, BookInfo book, String catelogId) {
        boolean found = false;
        for (ChapterBean chapter : chapterInfos) {
            if (!book.bookid.equals(chapter.bookId)) {
                return new d_2(false, null);
            }
            found |= chapter.chapterId.equals(catelogId);
        }
        return new d_2(found, null);
    }

    public void d(String msg) {
        ALog.b(msg);
    }

    /**
     * Stores ordered chapters as bought.
     */
    public void p(Context context, List<ChapterBean> chapterInfos, BookInfo book, CatelogInfo next, boolean flag) {
        List<CatelogInfo> bought = new ArrayList<>();
        for (ChapterBean chapter : chapterInfos) {
            CatelogInfo info = new CatelogInfo();
            info.bookid = book.bookid;
            info.catelogid = chapter.chapterId;
            info.catelogname = chapter.chapterName;
            info.isAlreadyPay = "1";
            bought.add(info);
        }
        i2.o_2.saveChapters(context, bought);
    }

    public ParamSource x() {
        return paramSource;
    }

    /**
     * Builds the base parameters of a recharge or pay order.
     */
    public static class ParamSource {
        public HashMap<String, String> s(Context context, String bookId, Object extra, Object from) {
            HashMap<String, String> params = new HashMap<>();
            params.put(RechargeMsgResult.g, i2.i1_2.H2(context).r2());
            if (bookId != null && !bookId.isEmpty()) {
                params.put("bookId", bookId);
            }
            return params;
        }
    }
}
