package com.tormedex.database.bean;

/** A chapter of the local database (table "chapter"). */
public class CatelogInfo {
    public String catelogid;
    public String bookid;
    public String catelogname;
    /** "1" = must be bought. */
    public String isCharge;
    /** "1" = bought. */
    public String isAlreadyPay;
    public int price;
    /** The reading position inside the chapter. */
    public long currentPos;
    /** The chapter's place in the book. */
    public int seq;

    public boolean isAvailable(boolean isSing) {
        return !"1".equals(isCharge) || "1".equals(isAlreadyPay) || isSing;
    }
}
