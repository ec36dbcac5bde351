/*
 * Bottom-anchored dialog that asks whether to put the current book on the shelf when the reader is
 * left, and finishes the host activity on either answer. onConfirm writes a shelf record, reports
 * the event and closes the activity. onCancel reports the choice and may open a second dialog
 * recommending another book; that dialog's buttons call skipToReader or addBookToShelf. On cancel
 * the current book is also passed to several i2.o_2 calls on m1.c_2's runnable. The two async
 * methods do their database and network work on Schedulers.io and hand results back on the main
 * thread, and both answers call checkNeedGuideToVideoList.
 */
package com.tormedex.activity.reader;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dianzhong.fhjc.R;
import com.dz.lib.utils.d_2;
import com.tormedex.activity.detail.BookDetailActivity;
import com.tormedex.activity.video.listplay.ListPlayActivity;
import com.tormedex.bean.BookDetailListBeanInfo;
import com.tormedex.bean.BookInfoResBeanInfo;
import com.tormedex.bean.BookSimpleBean;
import com.tormedex.bean.PublicResBean;
import com.tormedex.bean.RecommendBookBean;
import com.tormedex.database.bean.BookInfo;
import com.tormedex.database.bean.CatelogInfo;
import com.tormedex.dialog.CustomDialogNew;
import com.tormedex.model.UserGrow;

import d2.h_2;

import i2.b2_2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import o1.f_2;

import org.json.JSONObject;

import u.a;

import z1.k_2;

/**
 * The dialog keeps no state of its own beyond the constructor arguments; mBookInfo must be
 * non-null, since init, onCancel and onConfirm read its fields directly.
 */
public class BookToShelfDialog extends CustomDialogNew {
    private Activity mContext;
    private RecommendBookBean readerCommendInfo;
    private BookInfo mBookInfo;
    private String mOpenFrom;
    private HashMap<String, String> mLogMap;

    /**
     * Used without a recommendation, so readerCommendInfo stays null and onCancel finishes the
     * activity at once instead of showing the recommendation dialog.
     */
    public BookToShelfDialog(Activity context, BookInfo bookInfo, String openFrom, HashMap<String, String> logMap) {
        super(context, R.style.dialog_menu);
        mBookInfo = bookInfo;
        mOpenFrom = openFrom;
        mContext = context;
        mLogMap = logMap;
    }


    /**
     * Taking a ReaderActivity and a RecommendBookBean lets onCancel offer the recommended book
     * before the activity is finished.
     */
    public BookToShelfDialog(ReaderActivity context, BookInfo bookInfo, String openFrom, HashMap<String, String> logMap, RecommendBookBean readerCommendInfo) {
        super(context, R.style.dialog_menu);
        mBookInfo = bookInfo;
        mOpenFrom = openFrom;
        mContext = context;
        mLogMap = logMap;
        this.readerCommendInfo = readerCommendInfo;
    }

    private void checkNeedGuideToVideoList() {
        // Launches the list-play screen only while both static flags in a are true; clearing a.d
        // first means a later confirm or cancel will not launch it again.
        if (a.a_4 && a.d) {
            a.d = false;
            ListPlayActivity.launch(mContext);
        }
    }

    public void addBookToShelf(final BookSimpleBean simpleBean) {
        if (simpleBean == null) {
            return;
        }
        // The emitter body runs on Schedulers.io and results arrive on the main thread.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                try {
                    // With an empty bookId the body emits nothing.
                    if (simpleBean != null && !TextUtils.isEmpty(simpleBean.bookId)) {
                        //如果本地存在该书籍 仅仅就更改书籍状态
                        BookInfo bookInfo = i2.o_2.V(mContext, simpleBean.bookId);
                        // The network lookup is skipped for a local record whose isAddBook is 2: a
                        // fresh BookInfo holding only bookid, hasRead 2 and the current time in
                        // milliseconds as a string is written with e1.
                        if (bookInfo != null && bookInfo.isAddBook == 2) {
                            BookInfo book = new BookInfo();
                            book.bookid = bookInfo.bookid;
                            book.hasRead = 2;
                            book.time = System.currentTimeMillis() + "";
                            i2.o_2.e1(mContext, book);
                            emitter.onNext(bookInfo.bookid);
                            return;
                        }

                        List<String> bookIds = new ArrayList<>();
                        bookIds.add(simpleBean.bookId);
                        // The single id is sent as a one-item list; a null result, or a public
                        // status other than "0", ends the stream with onError.
                        BookDetailListBeanInfo bookDetailListBeanInfo = v1.c_2.Y(mContext).g0(bookIds);
                        if (bookDetailListBeanInfo == null) {
                            emitter.onError(null);
                            return;
                        }
                        PublicResBean publicBean = bookDetailListBeanInfo.publicBean;
                        if (publicBean == null || !"0".equals(publicBean.getStatus())) {
                            emitter.onError(null);
                            return;
                        }

                        List<BookInfoResBeanInfo.BookInfoResBean> listBooks = bookDetailListBeanInfo.listBookDetailBean;
                        if (listBooks != null && listBooks.size() > 0) {
                            // Each non-null entry is passed to h_2.a with its chapter list and
                            // detail info, then a BookInfo holding only that book's id is written
                            // with e1 and emitted, so one onNext follows per entry.
                            for (BookInfoResBeanInfo.BookInfoResBean bookDetailBean : listBooks) {
                                if (bookDetailBean != null) {
                                    h_2.a(mContext, bookDetailBean.getBookChapterBeanList(), bookDetailBean.getBookDetailInfoResBean(), true, null);
                                    BookInfo book = new BookInfo();
                                    book.bookid = bookDetailBean.getBookDetailInfoResBean().bookId;
                                    i2.o_2.e1(mContext, book);
                                    emitter.onNext(book.bookid);
                                }
                            }
                        } else {
                            emitter.onError(null);
                        }
                    }
                } catch (Exception e) {
                    // Any exception from the lookups or writes is reported the same way as a
                    // failed response.
                    emitter.onError(null);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String bookId) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void init() {
        super.init();
        setCanceledOnTouchOutside(true);
        // The book name is wrapped in 《》 for the title.
        titleView.setText("《" + mBookInfo.bookname + "》");
        setContent(getContext().getResources().getString(R.string.dialog_join_bookshelf_hint));

        Window w = this.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        // Gravity is set on the window attributes before setMargin adds a bottom margin computed
        // by d_2.c from 60.
        lp.gravity = Gravity.BOTTOM;
        w.setAttributes(lp);
        setMargin(0, 0, 0, d_2.c(mContext, 60));

        // The mask view is shown only while k_2.k(...).q() returns true.
        mMaskView.setVisibility(k_2.k(getContext()).q() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCancel() {
        // The dialog is closed and the video-list check runs before the shelf decision is logged
        // with the book id and no extra map.
        super.onCancel();
        dismiss();
        checkNeedGuideToVideoList();
        o1.a.r().x("ydq", "jrsj_qx", mBookInfo.bookid, null, null);
        // The toast is skipped only when mOpenFrom equals the recommendation source string.
        if (!"com.ishugui.recommend".equals(mOpenFrom)) {
            z7.c_2.t(mContext.getString(R.string.str_book_add_cloudshelf));
        }

        // Without a recommendation, or when it has no dialog bean, r1.a.c runs and the activity
        // finishes right away.
        if (readerCommendInfo == null) {
            r1.a.c(mContext);
            mContext.finish();
        } else {
            final BookSimpleBean simpleBean = readerCommendInfo.getDialogBean();
            if (simpleBean != null) {
                // The recommendation dialog replaces the immediate finish: its confirm opens the
                // recommended book without finishing this activity, its image opens the detail
                // page, and both its cancel button and its cancel listener log, add the
                // recommended book, call r1.a.c and finish.
                l0.r_2 bookDialog = new l0.r_2(mContext);
                l0.r_2.a listener = new l0.r_2.a() {
                    @Override
                    public void clickConfirm() {
                        o1.a.r().x("ydqsjtj", "gbtjydq", simpleBean.bookId, null, "");
                        skipToReader(simpleBean);
                    }

                    @Override
                    public void clickCancel() {
                        o1.a.r().x("ydqsjtj", "gbtjsj", simpleBean.bookId, null, "");
                        addBookToShelf(simpleBean);
                        r1.a.c(mContext);
                        mContext.finish();
                    }

                    @Override
                    public void imageClick() {
                        o1.a.r().x("ydqsjtj", "gbtjxq", simpleBean.bookId, null, "");
                        BookDetailActivity.launch(mContext, simpleBean.bookId);
                    }
                };
                bookDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        o1.a.r().x("ydqsjtj", "gbtjsj", simpleBean.bookId, null, "");
                        addBookToShelf(simpleBean);
                        r1.a.c(mContext);
                        mContext.finish();
                    }
                });

                bookDialog.b(listener);
                bookDialog.a(simpleBean);
            } else {
                r1.a.c(mContext);
                mContext.finish();
            }
        }

        //保存书籍到数据
        m1.c_2.a(new Runnable() {
            @Override
            public void run() {
                // The runnable is queued whichever branch above ran, after finish may already have
                // been called, and it uses mBookInfo as captured by the dialog; comic books get
                // the A and C calls, other books get y.
                i2.o_2.s(mContext, mBookInfo);
                if (mBookInfo.isComic()) {
                    i2.o_2.A(mContext, mBookInfo.bookid);
                    i2.o_2.C(mContext, mBookInfo.bookid);
                } else {
                    i2.o_2.y(mContext, mBookInfo.bookid);
                }
            }
        });
    }

    @Override
    public void onConfirm() {
        super.onConfirm();
        dismiss();
        // A fresh BookInfo carrying only bookid and the addBookToShelf() marking is written with
        // d1, not the full mBookInfo.
        BookInfo bookInfo = new BookInfo();
        bookInfo.bookid = mBookInfo.bookid;
        bookInfo.addBookToShelf();

        // The static b2_2.b JSON, when present, is stored as a string in readerFrom.
        JSONObject exts = b2_2.b;
        if (exts != null) {
            bookInfo.readerFrom = exts.toString();
        }
        i2.o_2.d1(mContext, bookInfo);
        String channelId = b2_2.c();
        // The report takes the channel id from b2_2.c() together with the book's id, name and
        // isFreeBookOrUser() result.
        f_2.n("加入书架", channelId, mBookInfo.bookid, mBookInfo.bookname, mBookInfo.isFreeBookOrUser());


        //成长相关
        UserGrow.h(mContext, "3");
        r1.a.c(mContext);

        // The guide check runs after r1.a.c and before finish; the shelf-confirm log with mLogMap
        // is sent after finish.
        checkNeedGuideToVideoList();

        mContext.finish();
        o1.a.r().x("ydq", "jrsj_qd", mBookInfo.bookid, mLogMap, null);
    }

    @Override
    public void show() {
        super.show();
    }


    public void skipToReader(final BookSimpleBean simpleBean) {
        if (simpleBean == null) {
            return;
        }
        // Local fast path: a record from X, a catalog entry for its currentCatelogId that passes
        // isAvailable(isSing()), and the reader opens at that entry's currentPos with no
        // background work.
        BookInfo bookInfo = i2.o_2.X(mContext, simpleBean.bookId);
        if (bookInfo != null) {
            CatelogInfo offsetInfo = i2.o_2.k0(mContext, bookInfo.bookid, bookInfo.currentCatelogId);
            if (offsetInfo != null) {
                if (offsetInfo.isAvailable(bookInfo.isSing())) {
                    ReaderUtils.intoReader(mContext, offsetInfo, offsetInfo.currentPos);
                    return;
                }
            }
        }

        // Otherwise n1.a.y().w loads the book in the background; its b record's id is written with
        // e1 before the result is emitted, and a null result fails at readerManageBean.b and
        // reaches onError.
        Observable.create(new ObservableOnSubscribe<n1.d_2>() {
            @Override
            public void subscribe(ObservableEmitter<n1.d_2> emitter) {
                try {
                    n1.d_2 readerManageBean = n1.a.y().w(mContext, simpleBean.bookId, false);
                    BookInfo book = new BookInfo();
                    book.bookid = readerManageBean.b.bookid;
                    i2.o_2.e1(mContext, book);
                    emitter.onNext(readerManageBean);
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<n1.d_2>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(n1.d_2 readerManageBean) {
                        // A null bean, a false e(), or a null b shows the open-failure toast
                        // instead of opening the reader.
                        if (readerManageBean == null || !readerManageBean.e() || readerManageBean.b == null) {
                            z7.c_2.t(mContext.getString(R.string.str_openreader_fail));
                            return;
                        }
                        // The book is read again with V and the catalog is looked up by
                        // b.catelogid; a missing catalog entry leaves the screen unchanged, while
                        // a missing book shows the failure toast.
                        BookInfo bookInfo = i2.o_2.V(mContext, readerManageBean.b.bookid);
                        if (bookInfo != null) {
                            CatelogInfo offsetInfo = i2.o_2.k0(mContext, bookInfo.bookid, readerManageBean.b.catelogid);
                            if (offsetInfo != null) {
                                ReaderUtils.intoReader(mContext, offsetInfo, offsetInfo.currentPos);
                            }
                        } else {
                            z7.c_2.t(mContext.getString(R.string.str_openreader_fail));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the background load, including exceptions thrown by w or e1,
                        // end in the same failure toast.
                        z7.c_2.t(mContext.getString(R.string.str_openreader_fail));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
