package com.tormedex.database.bean;

import i2.i1_2;

/** A book of the local database (table "book"); unset fields (null, 0) are left alone by i2.o_2.e1. */
public class BookInfo {
    public String bookid;
    public String bookname;
    public String author;
    public String coverurl;
    public String introduction;
    /** JSON text telling where the reader was opened from. */
    public String readerFrom;
    /** The last chapter read. */
    public String currentCatelogId;
    /** Epoch milliseconds as text. */
    public String time;
    public int hasRead;
    /** 2 = on the shelf. */
    public int isAddBook;
    /** "1" = comic. */
    public String isComic;
    /** "1" = no chapter of the book must be bought. */
    public String isFreeBook;
    /** "1" = the whole book is bought, so every chapter opens. */
    public String isSingBook;

    public void addBookToShelf() {
        isAddBook = 2;
        time = System.currentTimeMillis() + "";
    }

    public boolean isComic() {
        return "1".equals(isComic);
    }

    public boolean isFreeBookOrUser() {
        return "1".equals(isFreeBook) || i1_2.G2().M2();
    }

    public boolean isSing() {
        return "1".equals(isSingBook);
    }
}
