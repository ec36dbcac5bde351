/*
 * Looks up the book and chapter named by the launch extras through i2.o_2 and shows their names,
 * or the raw ids when a lookup returns null. Through m1.c_2.a it asks the server for a "recommend"
 * reply for the book, and it passes the parsed bean back through m1.c_2.c. The time between resume
 * and pause is added through i2.i1_2. The back key offers BookToShelfDialog unless the book is
 * missing or its isAddBook is 2.
 */
package com.tormedex.activity.reader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.tormedex.bean.RecommendBookBean;
import com.tormedex.database.bean.BookInfo;
import com.tormedex.database.bean.CatelogInfo;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * The reader page in its plainest form: it shows which book and chapter it is opened at. Leaving a
 * book that is not on the shelf offers to add it (BookToShelfDialog), with the book the server
 * recommends for it.
 */
public class ReaderActivity extends Activity {
    private BookInfo book;
    /**
     * Null until the recommend reply has been handed back, and stays null if the reply is null.
     * The back dialog gets whatever value is set at that moment.
     */
    RecommendBookBean recommend;
    private long resumedAt;

    public static void launch(Activity activity, String bookId, String chapterId, long pos) {
        Intent intent = new Intent(activity, ReaderActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("pos", pos);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String bookId = getIntent().getStringExtra("bookId");
        String chapterId = getIntent().getStringExtra("chapterId");
        book = i2.o_2.V(this, bookId);
        CatelogInfo chapter = i2.o_2.k0(this, bookId, chapterId);
        TextView view = new TextView(this);
        view.setText((book != null ? "《" + book.bookname + "》" : bookId) + "\n"
                + (chapter != null ? chapter.catelogname : chapterId));
        setContentView(view);
        m1.c_2.a(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> pri = new HashMap<>();
                pri.put("bookId", bookId);
                JSONObject res = v1.c_2.Y(ReaderActivity.this).pri("recommend", pri, new HashMap<String, String>());
                // A null reply leaves recommend null rather than holding an empty bean.
                final RecommendBookBean bean = res == null ? null : new RecommendBookBean().parseJSON(res);
                // The field is written only inside this second runnable, not in the one that sent
                // the request.
                m1.c_2.c(new Runnable() {
                    @Override
                    public void run() {
                        recommend = bean;
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The start of the visible time that onPause subtracts from.
        resumedAt = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Adds the time since the last resume; for example, resumed at 1000 ms and paused at 61000
        // ms adds 60000.
        i2.i1_2.H2(this).addReadTime(System.currentTimeMillis() - resumedAt);
    }

    @Override
    public void onBackPressed() {
        // When the book lookup failed (null) or isAddBook is 2, the page leaves at once. Any other
        // value, such as 0, shows the dialog instead, and the page does not finish here.
        if (book != null && book.isAddBook != 2) {
            new BookToShelfDialog(this, book, "reader", null, recommend).show();
        } else {
            r1.a.c(this);
            super.onBackPressed();
        }
    }
}
