package i4;

/** Recharge way helpers. */
public class f_2 {
    /**
     * Whether the recharge way pays inside the app (its status text stays until the pay ends);
     * false for ways paid on a web page ("h5..."), whose status text shows for a while.
     */
    public static boolean e(String rechargeType) {
        return rechargeType == null || !rechargeType.startsWith("h5");
    }
}
