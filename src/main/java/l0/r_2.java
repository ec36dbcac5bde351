/*
 * A themed Dialog built from a layout. The constructor binds the name, read, close and cover views
 * to one click handler, and a fills in the book name and shows the dialog. onClick dismisses the
 * dialog before telling the listener which view was tapped.
 */
package l0;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.dianzhong.fhjc.R;
import com.tormedex.bean.BookSimpleBean;

/**
 * The recommend-book dialog: shows a book with read, close and cover actions. Each action
 * dismisses it and then tells the listener; back and outside touches cancel it.
 */
public class r_2 extends Dialog implements View.OnClickListener {

    public interface a {
        void clickConfirm();

        void clickCancel();

        void imageClick();
    }

    private a listener;
    private final TextView nameView;
    private final View readView;
    private final View closeView;
    private final View coverView;

    public r_2(Activity activity) {
        super(activity, R.style.dialog_menu);
        setContentView(R.layout.dialog_recommend_book);
        // Outside touches and back cancel the dialog without any listener call.
        setCanceledOnTouchOutside(true);
        nameView = findViewById(R.id.tv_recommend_name);
        readView = findViewById(R.id.tv_recommend_read);
        closeView = findViewById(R.id.tv_recommend_close);
        coverView = findViewById(R.id.iv_recommend_cover);
        readView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        coverView.setOnClickListener(this);
    }

    public void b(a listener) {
        this.listener = listener;
    }

    public void a(BookSimpleBean book) {
        // The name is wrapped in Chinese book-title marks; book must not be null.
        nameView.setText("《" + book.bookName + "》");
        show();
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means every tap closes the dialog, whether or not a listener is set.
        dismiss();
        if (listener == null) {
            return;
        }
        // Views are matched by identity against those bound in the constructor.
        if (v == readView) {
            listener.clickConfirm();
        } else if (v == closeView) {
            listener.clickCancel();
        } else if (v == coverView) {
            listener.imageClick();
        }
    }
}
