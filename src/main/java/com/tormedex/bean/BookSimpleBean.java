package com.tormedex.bean;

/** A book in short, as the reader's recommendation gives it. */
public class BookSimpleBean {
    public String bookId;
    public String bookName;
    public String coverWap;
    public String chapterId;
}
