// Stand-in for the WeChat OpenSDK (IWXAPI): this build has no link to WeChat, so it answers "not installed".
package l2;

public class WxApi {
    public static boolean isWXAppInstalled() {
        return false;
    }
}
