/*
 * Builds a tab bar with one equal-width TextView for each entry of l0_2.g().h(). Choosing a tab
 * recolors the tabs, shows the sign fragment's container only for the tab named "sign", and puts
 * the tab's title in a text view. A tab can be chosen by the launch intent, by a new intent when
 * the page is reused, by a click, or by event 30025 on the event bus. Both initData and
 * setListener use tabBar, so initView must run first; AbsSkinActivity's setContentView calls them
 * in that order.
 */
package com.tormedex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dianzhong.fhjc.R;
import com.tormedex.AbsSkinActivity;
import com.tormedex.bean.MainTabBean;
import com.tormedex.event.EventMessage;
import com.tormedex.fragment.main.MainSignFragment;

import i2.l0_2;

/**
 * The main page: the tabs of i2.l0_2 (shelf, store, sign, personal). The sign tab is the
 * MainSignFragment web page; the other tabs show their title.
 */
public class Main2Activity extends AbsSkinActivity {
    private static final String TAB_INDEX = "tabIndex";

    private LinearLayout tabBar;
    private TextView tabPage;
    private View signContainer;
    private int currentTab;

    /** Opens the main page on the tab at tabIndex. */
    public static void launch(Activity activity, int tabIndex) {
        Intent intent = new Intent(activity, Main2Activity.class);
        intent.putExtra(TAB_INDEX, tabIndex);
        // CLEAR_TOP together with SINGLE_TOP reuses a running main page and closes the pages above
        // it. The intent then goes to onNewIntent and the page is not recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call also triggers initView, initData and setListener through AbsSkinActivity. So
        // the tabs exist and one is selected before the fragment is added.
        setContentView(R.layout.activity_main2);
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the old fragment, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.sign_container, new MainSignFragment()).commit();
        }
    }

    @Override
    public void initView() {
        tabBar = findViewById(R.id.main_tabs);
        tabPage = findViewById(R.id.tv_tab_page);
        signContainer = findViewById(R.id.sign_container);
        for (MainTabBean tab : l0_2.g().h()) {
            TextView tabView = new TextView(this);
            tabView.setText(tab.title);
            tabView.setGravity(Gravity.CENTER);
            // Width 0 with weight 1 splits the bar evenly; with four tabs, each takes a quarter.
            tabBar.addView(tabView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
    }

    @Override
    public void initData() {
        // Without the extra, the first tab (index 0) is shown.
        selectTab(getIntent().getIntExtra(TAB_INDEX, 0));
    }

    @Override
    public void setListener() {
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            final int index = i;
            tabBar.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent calls return this newest intent.
        setIntent(intent);
        // When the new intent has no tab index, the default is currentTab, so the current tab
        // stays selected.
        selectTab(intent.getIntExtra(TAB_INDEX, currentTab));
    }

    /** Event 30025 names the tab to show under "event_bookstore_type". */
    @Override
    public void onEventMainThread(EventMessage msg) {
        if (msg.getRequestCode() == 30025 && msg.getBundle() != null) {
            // When f finds no tab for the given type and returns null, the selection does not
            // change.
            MainTabBean tab = l0_2.g().f(msg.getBundle().getString("event_bookstore_type"));
            if (tab != null) {
                selectTab(tab.index);
            }
        }
    }

    private void selectTab(int index) {
        // An index outside the list throws; for example, tabIndex 4 with four tabs.
        MainTabBean tab = l0_2.g().h().get(index);
        currentTab = index;
        // Children line up with the list indexes because initView added one child per entry, in
        // order. The selected tab gets 0xFFE5533C and the others get 0xFF666666.
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            ((TextView) tabBar.getChildAt(i)).setTextColor(i == index ? 0xFFE5533C : 0xFF666666);
        }
        signContainer.setVisibility("sign".equals(tab.tabName) ? View.VISIBLE : View.GONE);
        tabPage.setText(tab.title);
    }
}
