package com.tormedex.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dianzhong.fhjc.R;
import com.iss.app.IssActivity;
import com.tormedex.net.WebManager;

import i2.a2_2;
import i2.h0_2;

/**
 * Shows the "url" extra in a web view bridged by a WebManager, under a title bar with back, the
 * "notiTitle" title, a right title and a share button.
 */
public class CenterDetailActivity extends IssActivity {

    /** The default share award type. */
    public static int SHARE_SIGN_GIVE_AWARD_TYPE = 1;

    public WebManager webManager;
    private WebView webView;
    private View titleBar;
    private TextView rightTitleView;
    private View shareView;

    private String awardId;
    private int awardType = -1;
    private boolean reload;
    private String reloadCode;
    private volatile boolean refreshEnable = true;
    private volatile boolean backFinishPage;
    private boolean backShielded;
    private volatile boolean longClickReceived = true;
    private float downX;
    private float downY;
    private float[] motionData;
    private String[] pageInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_detail);
        titleBar = findViewById(R.id.title_bar);
        rightTitleView = findViewById(R.id.tv_right_title);
        shareView = findViewById(R.id.tv_share);
        webView = findViewById(R.id.webview);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("notiTitle"));
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(webView.getTitle(), "", webView.getUrl());
            }
        });
        webView.setWebViewClient(new WebViewClient());
        // Returning true swallows the native long press while the page handles it itself.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return !longClickReceived;
            }
        });

        webManager = new WebManager(this, webView, "", getIntent().getStringExtra("web"));
        webManager.init();
        reloadOnRefresh(webManager, webView);
        webManager.setOnPageInfoListener(new WebManager.PageInfoListener() {
            @Override
            public void onPageInfo(String contentId, String contentName, String contentPos, String contentType) {
                pageInfo = new String[]{contentId, contentName, contentPos, contentType};
            }
        });
        webManager.setOnReceiveCallLongClickListener(new WebManager.ReceiveLongClickListener() {
            @Override
            public void onReceive(boolean isReceive) {
                longClickReceived = isReceive;
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        webManager.resume();
        if (reload) {
            reload = false;
            if ("8".equals(reloadCode)) {
                webManager.setSignAwardSetStatusData();
            }
            webView.reload();
        }
    }

    @Override
    protected void onPause() {
        webManager.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        webManager.destory();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (backShielded) {
            return;
        }
        if (!backFinishPage && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /** Records the last touch; a pull down from the page top reloads it when refresh is enabled. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getRawX();
            downY = ev.getRawY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            motionData = new float[]{downX, downY, ev.getRawX(), ev.getRawY()};
            if (refreshEnable && webView.getScrollY() == 0 && ev.getRawY() - downY > webView.getHeight() / 4f) {
                webView.reload();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public float[] getMotionEventData() {
        return motionData;
    }

    public void setAwardType(String id, int type) {
        awardId = id;
        awardType = type;
    }

    public void hideShareView() {
        shareView.setVisibility(View.GONE);
    }

    public void showShare(f0.m_2 shareBean) {
        share(shareBean.title, shareBean.des, shareBean.a);
    }

    /** Shares the link through the system share sheet. */
    private void share(String title, String text, String url) {
        l2.c_2.d(this, url, title, text, null, l2.c_2.PLATFORM_WX_FRIEND);
    }

    /** Reloads the page when the user comes back (code "8": notification settings, "9": official account). */
    public void changeReloadStatus(boolean reload, String code) {
        this.reload = reload;
        this.reloadCode = code;
    }

    public void setRefreshEnable(boolean enable) {
        refreshEnable = enable;
    }

    public void setBackFinishPage(boolean finish) {
        backFinishPage = finish;
    }

    /** State 1 makes the back key and button do nothing. */
    public void shieldBackGesture(int state) {
        backShielded = state == 1;
    }

    /** Clicks back for the page: type 1 closes the page, any other type goes back as the back key does. */
    public void operClientBackClick(final int type) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == 1) {
                    finish();
                } else {
                    onBackPressed();
                }
            }
        });
    }

    /** A click on the right title runs the page's adRewardClick script. */
    public void showRightTitle(String rightTitle, String adRewardClick) {
        setRightTitle(this, webView, rightTitleView, rightTitle, adRewardClick);
    }

    /** A click on the right title calls the page's rightTitleClick(type). */
    public void showRightTitle(String title, int type) {
        setRightTitle(this, webView, rightTitleView, title, h0_2.b("rightTitleClick", String.valueOf(type)));
    }

    /** The page's refresh reloads it on the main thread. Shared with MainSignFragment. */
    public static void reloadOnRefresh(WebManager webManager, final WebView webView) {
        webManager.setOnRefreshListener(new WebManager.RefreshListener() {
            @Override
            public void onRefresh() {
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.reload();
                    }
                });
            }
        });
    }

    /** Shows title in the right title view; a click runs js in the page. Shared with MainSignFragment. */
    public static void setRightTitle(final Activity activity, final WebView webView, TextView view, String title, final String js) {
        view.setText(title);
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(js)) {
                    a2_2.a(activity, webView, js);
                }
            }
        });
    }

    /** Hides the title bar and lays the page under a transparent status bar with dark or light icons. */
    public void webViewFullScreen(final boolean hideTitle, final boolean statusFontDark) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                titleBar.setVisibility(hideTitle ? View.GONE : View.VISIBLE);
                int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                if (statusFontDark && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                getWindow().getDecorView().setSystemUiVisibility(flags);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        });
    }

    /** After the award setting succeeded: forgets the share award and reload state and reloads the page. */
    public void resetParams() {
        awardId = null;
        awardType = -1;
        reload = false;
        webView.reload();
    }
}
