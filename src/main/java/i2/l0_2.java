/*
 * Holds a fixed, ordered set of main-page tabs in a singleton that is filled once at construction.
 */
package i2;

import com.tormedex.bean.MainTabBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The main page's tabs, in order.
 */
public class l0_2 {
    private static final l0_2 INSTANCE = new l0_2();
    private final List<MainTabBean> tabs = new ArrayList<>();

    /**
     * Four tabs with indices 0 to 3 and the names shelf, store, sign and personal.
     */
    private l0_2() {
        tabs.add(new MainTabBean(0, "shelf", "书架"));
        tabs.add(new MainTabBean(1, "store", "书城"));
        tabs.add(new MainTabBean(2, "sign", "签到"));
        tabs.add(new MainTabBean(3, "personal", "我的"));
    }

    public static l0_2 g() {
        return INSTANCE;
    }

    /** The tab with that name, or null. */
    public MainTabBean f(String tabName) {
        // The match is exact and case-sensitive, so "Store" returns null.
        for (MainTabBean tab : tabs) {
            if (tab.tabName.equals(tabName)) {
                return tab;
            }
        }
        return null;
    }

    /**
     * This is the internal list itself, so a caller's edits change it for everyone.
     */
    public List<MainTabBean> h() {
        return tabs;
    }
}
