package com.tormedex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.iss.app.IssActivity;

/**
 * A native page in its plainest form: it shows its title (the passed "title", else its own name) and the extras
 * it was opened with. What the page would list is not part of this project.
 */
public abstract class TitlePageActivity extends IssActivity {

    /**
     * Opens a page with String extras given as key, value pairs.
     */
    public static void open(Activity activity, Class<? extends Activity> page, String... extras) {
        Intent intent = new Intent(activity, page);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        activity.startActivity(intent);
        IssActivity.showActivity(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        StringBuilder text = new StringBuilder(TextUtils.isEmpty(title) ? getClass().getSimpleName() : title);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                text.append('\n').append(key).append(": ").append(extras.get(key));
            }
        }
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }
}
