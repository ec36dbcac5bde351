/*
 * Declares the bridge calls as abstract methods, so a concrete subclass must answer every one of
 * them. Most take one string, usually JSON; closeClient takes an int code, closePage takes
 * nothing, and the three log calls take several strings. showRightTitle and toAmountRecharge are
 * each declared twice, with one and with two strings, and both forms must be implemented.
 * getH5ActivityJSON and isHasLogin are the only ones that return a value to the page.
 */
package v1;

/**
 * The page's bridge contract: the calls a page makes on the "bookSotre" object that WebManager
 * answers.
 */
public abstract class a {
    public abstract void autoKf(String json);

    public abstract void bindLoginPhone(String result);

    public abstract void agreeUseProtocol(String call);

    public abstract void canShow(String result);

    public abstract void closeClient(int code);

    /**
     * In the tests, WebManager's closePage does nothing while back gestures are shielded and steps
     * back in web history when it can. It finishes the activity once setBackFinishPage(1) has been
     * set.
     */
    public abstract void closePage();

    public abstract void dismissDialog(String url);

    public abstract void downloadAPK(String params);

    public abstract void exitApp(String url);

    public abstract void exitReadAccessBook(String result);

    public abstract String getH5ActivityJSON(String sign);

    public abstract boolean isHasLogin(String url);

    public abstract void logPv(String act, String obj, String params);

    public abstract void logClick(String act, String obj, String oper, String objId, String params);

    public abstract void logEvent(String event, String obj, String params);

    public abstract void logExposureV2(String data);

    public abstract void openBook(String json);

    public abstract void openChannelPage(String json);

    public abstract void openRankTop(String json);

    public abstract void openPersonAccount(String json);

    public abstract void openBookCommentPersonCenter(String json);

    public abstract void openFeedBack(String json);

    public abstract void openCloudBookShelf(String json);

    public abstract void openRechargeRecord(String json);

    public abstract void openConsumeBookSum(String json);

    public abstract void openRechargeList(String json);

    public abstract void openMyReadTime(String json);

    public abstract void openDialog(String json);

    public abstract void openNewLimitFree(String json);

    public abstract void openLimitFree(String json);

    public abstract void sendSmsWithBody(String json);

    public abstract void requestSmsCheckCode(String json);

    public abstract void requestIsFreeUser(String json);

    public abstract void setPageInfo(String json);

    public abstract void openToSign(String json);

    public abstract void openVip(String json);

    public abstract void openSecondType(String json);

    public abstract void openSearch(String json);

    public abstract void refresh(String json);

    public abstract void openStepPage(String json);

    public abstract void openShareBonusPage(String json);

    /**
     * In the tests, WebManager's two-string form makes the second argument the right title's click
     * action, loaded as "javascript:" plus that text. The one-string form instead reads "title"
     * and "type" from JSON.
     */
    public abstract void showRightTitle(String rightTitle, String adRewardClick);

    public abstract void toAmountRecharge(String json, String successMsg);

    public abstract void toLogin(String json);

    public abstract void toMainTab(String json);

    public abstract void toMoreChapterOrderAmountRecharge(String param);

    public abstract void toRechargeWithCoupon(String json);

    public abstract void showRightTitle(String json);

    public abstract void toAmountRecharge(String json);

    public abstract void toastAlone(String json);
}
