package o1;

/** Source tags of the recharge list. */
public class e_2 {
    public static String p = "recharge_with_coupon";
    public static String q = "recharge_with_lottery";
}
