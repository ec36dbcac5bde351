package n1;

import com.tormedex.database.bean.CatelogInfo;

/**
 * The reader manage bean: whether a book could be prepared for reading, and the chapter to open.
 */
public class d_2 {
    private final boolean success;
    public CatelogInfo b;

    public d_2(boolean success, CatelogInfo chapter) {
        this.success = success;
        this.b = chapter;
    }

    public boolean e() {
        return success;
    }
}
