package i2;

import java.util.List;

public class i0_2 {
    /** True when the list is null or empty. */
    public static boolean a(List<?> list) {
        return list == null || list.isEmpty();
    }
}
