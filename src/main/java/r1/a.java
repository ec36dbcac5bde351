package r1;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dianzhong.fhjc.R;
import com.dz.lib.utils.ALog;
import com.tormedex.activity.Main2Activity;
import com.tormedex.activity.reader.ReaderUtils;
import com.tormedex.database.bean.CatelogInfo;

import n1.d_2;

/**
 * Reader and navigation hooks.
 */
public class a {

    /**
     * Reader exit: a page that is the last of its task returns to the main page.
     */
    public static void c(Activity activity) {
        if (activity.isTaskRoot()) {
            activity.startActivity(new Intent(activity, Main2Activity.class));
        }
    }

    /**
     * Closes the page; with goMain, returning to the main page as the reader exit does.
     */
    public static void e(Activity activity, boolean goMain) {
        if (goMain) {
            c(activity);
        }
        activity.finish();
    }

    /**
     * No network or a failed download: tells the user when asked to.
     */
    public static void f(Activity activity, boolean showTip) {
        if (showTip) {
            z7.c_2.s(R.string.net_work_notuse);
        }
    }

    /**
     * Opens the reader for a book: at the given chapter and position, else where n1.a prepares it.
     */
    public static void g(final Activity activity, int type, int index, final String bookId, final String chapterId,
                         final long pos, final boolean refresh) {
        m1.c_2.a(new Runnable() {
            @Override
            public void run() {
                CatelogInfo chapter = null;
                try {
                    d_2 bean = n1.a.y().w(activity, bookId, refresh);
                    chapter = !bean.e() ? null : TextUtils.isEmpty(chapterId) ? bean.b : i2.o_2.k0(activity, bookId, chapterId);
                } catch (Exception e) {
                    ALog.I(e);
                }
                final CatelogInfo open = chapter;
                m1.c_2.c(new Runnable() {
                    @Override
                    public void run() {
                        if (open == null) {
                            z7.c_2.t(activity.getString(R.string.str_openreader_fail));
                        } else {
                            ReaderUtils.intoReader(activity, open, TextUtils.isEmpty(chapterId) ? open.currentPos : pos);
                        }
                    }
                });
            }
        });
    }
}
