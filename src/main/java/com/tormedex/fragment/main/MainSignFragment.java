package com.tormedex.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dianzhong.fhjc.R;
import com.tormedex.activity.CenterDetailActivity;
import com.tormedex.net.WebManager;

import i2.h0_2;
import i2.i1_2;

/**
 * The sign-in tab: the server's sign page in a web view bridged by a WebManager.
 */
public class MainSignFragment extends Fragment {
    private WebManager webManager;
    private WebView webView;
    private TextView rightTitleView;

    private String awardId;
    private int awardType = -1;
    private boolean reload;
    private String reloadCode;
    private boolean awardSet;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_sign, container, false);
        rightTitleView = view.findViewById(R.id.tv_right_title);
        webView = view.findViewById(R.id.webview);
        webView.setWebViewClient(new WebViewClient());
        webManager = new WebManager(this, webView);
        webManager.init();
        CenterDetailActivity.reloadOnRefresh(webManager, webView);
        webView.loadUrl(i1_2.H2(getContext()).serverUrl() + "/sign");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        webManager.resume();
        if (reload) {
            reload = false;
            if ("8".equals(reloadCode) && !awardSet) {
                webManager.setSignAwardSetStatusData();
            }
            webView.reload();
        }
    }

    @Override
    public void onPause() {
        webManager.pause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        webManager.destory();
        super.onDestroyView();
    }

    /** Remembers the share award type for the share result; -1 resets it. */
    public void u1(String id, int shareType) {
        awardId = id;
        awardType = shareType;
    }

    /** Reloads the page when the user comes back ("8": notification settings, "9": official account). */
    public void d1(boolean reload, String code) {
        this.reload = reload;
        this.reloadCode = code;
    }

    /** The award-set dialog's result. */
    public void v1(boolean done) {
        awardSet = done;
    }

    /** After the award setting succeeded: forgets the share award and reload state and reloads the page. */
    public void t1() {
        awardId = null;
        awardType = -1;
        reload = false;
        webView.reload();
    }

    /** A click on the right title runs the page's adRewardClick script. */
    public void z1(String rightTitle, String adRewardClick) {
        CenterDetailActivity.setRightTitle(getActivity(), webView, rightTitleView, rightTitle, adRewardClick);
    }

    /** A click on the right title calls the page's rightTitleClick(type). */
    public void y1(String title, int type) {
        CenterDetailActivity.setRightTitle(getActivity(), webView, rightTitleView, title, h0_2.b("rightTitleClick", String.valueOf(type)));
    }
}
