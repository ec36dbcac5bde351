package com.tormedex.bean;

/**
 * A tab of the main page.
 */
public class MainTabBean {
    /** The tab's position. */
    public int index;
    /** The name pages use for the tab ("shelf", "store", "sign", "personal"). */
    public String tabName;
    public String title;

    public MainTabBean(int index, String tabName, String title) {
        this.index = index;
        this.tabName = tabName;
        this.title = title;
    }
}
