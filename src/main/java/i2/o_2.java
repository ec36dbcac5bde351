package i2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tormedex.database.bean.BookInfo;
import com.tormedex.database.bean.CatelogInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

/** The local book database "book.db": table book (BookInfo's fields) and table chapter (CatelogInfo's fields). */
public class o_2 extends SQLiteOpenHelper {
    private static o_2 helper;
    private final Context context;

    private o_2(Context context) {
        super(context, "book.db", null, 1);
        this.context = context;
    }

    private static synchronized SQLiteDatabase db(Context context) {
        // the running app's context, whichever context the caller kept
        Context app = u.a.b() != null ? u.a.b() : context.getApplicationContext();
        if (helper == null || helper.context != app) {
            if (helper != null) {
                helper.close();
            }
            helper = new o_2(app);
        }
        return helper.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table book (" + columns(BookInfo.class) + "primary key (bookid))");
        db.execSQL("create table chapter (" + columns(CatelogInfo.class) + "primary key (bookid, catelogid))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** One column per public field: text for String, integer for numbers. */
    private static String columns(Class<?> type) {
        StringBuilder sb = new StringBuilder();
        for (Field f : fields(type)) {
            sb.append(f.getName()).append(f.getType() == String.class ? " text, " : " integer, ");
        }
        return sb.toString();
    }

    private static Field[] fields(Class<?> type) {
        List<Field> list = new java.util.ArrayList<>();
        for (Field f : type.getFields()) {
            if (!Modifier.isStatic(f.getModifiers())) {
                list.add(f);
            }
        }
        return list.toArray(new Field[0]);
    }

    /** The object's fields as values; partial leaves out unset ones (null, 0). */
    private static ContentValues values(Object o, boolean partial) {
        ContentValues v = new ContentValues();
        try {
            for (Field f : fields(o.getClass())) {
                Object x = f.get(o);
                if (x instanceof Number && (!partial || ((Number) x).longValue() != 0)) {
                    v.put(f.getName(), ((Number) x).longValue());
                } else if (x instanceof String) {
                    v.put(f.getName(), (String) x);
                } else if (x == null && !partial) {
                    v.putNull(f.getName());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return v;
    }

    private static <T> T one(Context context, Class<T> type, String sql, String... args) {
        Cursor c = db(context).rawQuery(sql, args);
        try {
            if (!c.moveToFirst()) {
                return null;
            }
            T o = type.newInstance();
            for (Field f : fields(type)) {
                int i = c.getColumnIndex(f.getName());
                if (c.isNull(i)) {
                    continue;
                }
                if (f.getType() == String.class) {
                    f.set(o, c.getString(i));
                } else if (f.getType() == int.class) {
                    f.setInt(o, c.getInt(i));
                } else {
                    f.setLong(o, c.getLong(i));
                }
            }
            return o;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            c.close();
        }
    }

    private static void upsert(Context context, String table, ContentValues v, String where, String... args) {
        SQLiteDatabase db = db(context);
        if (db.update(table, v, where, args) == 0) {
            db.insert(table, null, v);
        }
    }

    public static BookInfo V(Context context, String bookId) {
        return bookId == null ? null : one(context, BookInfo.class, "select * from book where bookid = ?", bookId);
    }

    /** The book before opening the reader: a book not read yet starts at its first chapter. */
    public static BookInfo X(Context context, String bookId) {
        BookInfo book = V(context, bookId);
        if (book != null && (book.currentCatelogId == null || book.currentCatelogId.isEmpty())) {
            CatelogInfo first = one(context, CatelogInfo.class,
                    "select * from chapter where bookid = ? order by seq limit 1", bookId);
            book.currentCatelogId = first == null ? null : first.catelogid;
        }
        return book;
    }

    /** Writes the fields set on the partial book (inserting it when absent). */
    public static void e1(Context context, BookInfo partial) {
        if (partial.bookid != null) {
            upsert(context, "book", values(partial, true), "bookid = ?", partial.bookid);
        }
    }

    /** Stores the shelf state set by BookInfo.addBookToShelf (and what else is set). */
    public static void d1(Context context, BookInfo book) {
        e1(context, book);
    }

    /** Saves the whole book. */
    public static void s(Context context, BookInfo book) {
        if (book != null && book.bookid != null) {
            db(context).insertWithOnConflict("book", null, values(book, false), SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    /** A book left off the shelf keeps no chapter cache: its unbought chapter rows are dropped. */
    public static void y(Context context, String bookId) {
        db(context).delete("chapter", "bookid = ? and (isAlreadyPay is null or isAlreadyPay != '1')",
                new String[]{bookId});
    }

    /** A comic left off the shelf drops its chapter cache as a book does (y). */
    public static void A(Context context, String bookId) {
        y(context, bookId);
    }

    /** A comic left off the shelf keeps no reading position inside its chapters. */
    public static void C(Context context, String bookId) {
        db(context).execSQL("update chapter set currentPos = 0 where bookid = ?", new Object[]{bookId});
    }

    /** Stores chapters; fields unset on a chapter keep their stored values (bought state, position). */
    public static void saveChapters(Context context, List<CatelogInfo> chapters) {
        SQLiteDatabase db = db(context);
        db.beginTransaction();
        try {
            for (CatelogInfo c : chapters) {
                upsert(context, "chapter", values(c, true), "bookid = ? and catelogid = ?", c.bookid, c.catelogid);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public static CatelogInfo k0(Context context, String bookId, String catelogId) {
        if (bookId == null || catelogId == null) {
            return null;
        }
        return one(context, CatelogInfo.class, "select * from chapter where bookid = ? and catelogid = ?", bookId,
                catelogId);
    }

    /** The chapter after the given one, or null. */
    public static CatelogInfo G0(Context context, CatelogInfo chapter) {
        if (chapter == null || chapter.bookid == null) {
            return null;
        }
        return one(context, CatelogInfo.class, "select * from chapter where bookid = ? and seq > ? order by seq limit 1",
                chapter.bookid, chapter.seq + "");
    }
}
