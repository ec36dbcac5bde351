/*
 * Activity that confirms a comic purchase and shows its price, the user's balance, an optional
 * notice and an order button. initData creates a t_2 presenter, held as s_2, which receives every
 * user action; setViewOrderInfo from r_2 fills the views for one of three cases: isSingleBook, a
 * bulk chapter selection, or a single chapter. On-screen back, close and system back all go to
 * mPresenter.k, and the order button goes to mPresenter.m or mPresenter.l depending on
 * isDirectPay. A 30029 event of type SingleOrderActivity sets isUserIdUpdate, which onResume
 * checks before calling mPresenter.b.
 */
package com.tormedex.recharge.order;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dianzhong.fhjc.R;
import com.tormedex.AbsSkinActivity;
import com.tormedex.event.EventBusUtils;
import com.tormedex.event.EventMessage;
import com.dzorder.netbean.ComicPayOrderBeanInfo;
import com.iss.app.IssActivity;
import com.iss.view.common.MarqueeTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import t1.r_2;

import u1.s_2;
import u1.t_2;

public class ComicOrderPageActivity extends AbsSkinActivity implements r_2 {
    private static final String TAG = "ComicOrderPageActivity";

    private TextView textview_title;
    private ImageView imageview_back;
    private ImageView iv_close;

    private RelativeLayout layout_root;
    //通知相关
    private RelativeLayout rl_comic_order_notice;
    private MarqueeTextView tv_recharge_list_notice;

    //单章订购相关
    private LinearLayout linear_comic_order_middle;
    private TextView tv_comic_name;
    private TextView tv_order_price;
    private TextView tv_remian_sum;
    private TextView tv_vouchers;
    //包月购买相关内容
    private RelativeLayout rl_order_open_vip;
    private TextView tv_order_open_vip_tips;
    private TextView tv_vip_single_price;

    //订购按钮
    private Button bt_order;

    //是否可以自动订购
    private LinearLayout linear_auto_order;
    private CheckBox cb_auto_order_sw;
    private TextView auto_order_text;

    /**
     * Assigned in initData; onResume, onDestroy, onBackPressed and the click handlers dereference
     * it, so they assume initData has already run.
     */
    private s_2 mPresenter;
    //用户信息是否更新
    private boolean isUserIdUpdate = false;

    @Override
    public boolean needImmersionBar() {
        return false;
    }

    @Override
    public boolean isCustomPv() {
        return true;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * The presenter's a and d always run in that order; h runs only when getParams returns a
     * non-null, non-empty value.
     */
    @Override
    public void initData() {
        mPresenter = new t_2(this);
        mPresenter.a();
        mPresenter.d();
        if (mPresenter.getParams() != null && !mPresenter.getParams().isEmpty()) {
            mPresenter.h();
        }
    }

    @Override
    public void initView() {
        textview_title = findViewById(R.id.textview_title);
        imageview_back = findViewById(R.id.imageview_back);
        iv_close = findViewById(R.id.iv_close);

        rl_comic_order_notice = findViewById(R.id.rl_comic_order_notice);
        tv_recharge_list_notice = findViewById(R.id.tv_recharge_list_notice);

        linear_comic_order_middle = findViewById(R.id.linear_comic_order_middle);
        tv_comic_name = findViewById(R.id.tv_comic_name);
        tv_order_price = findViewById(R.id.tv_order_price);
        tv_remian_sum = findViewById(R.id.tv_remian_sum);
        tv_vouchers = findViewById(R.id.tv_vouchers);

        linear_auto_order = findViewById(R.id.linear_auto_order);
        cb_auto_order_sw = findViewById(R.id.cb_auto_order_sw);
        auto_order_text = findViewById(R.id.auto_order_text);
        bt_order = findViewById(R.id.bt_order);
        layout_root = findViewById(R.id.layout_root);
    }

    @Override
    public void showDataError() {

    }

    /**
     * super is not called, so system back does not finish the activity here; it only calls
     * mPresenter.k with code 2, while the on-screen buttons use code 1.
     */
    @Override
    public void onBackPressed() {
        mPresenter.k(2, "订购SYSTEM_BACK");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookups in initView need this content view to be in place.
        setContentView(R.layout.dz_recharge_comic_single_order);
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base class tears down the activity.
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onEventMainThread(EventMessage msg) {
        super.onEventMainThread(msg);
        int eventType = msg.getRequestCode();
        // Both the type string and the code 30029 must match, and the flag stays unchanged while
        // the activity is null or finishing.
        if ("SingleOrderActivity".equals(msg.getType()) && eventType == 30029) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                isUserIdUpdate = true;
            }
        }
    }

    /**
     * On every resume, f runs and then c; b runs only when the flag is set and e() returns true;
     * event 30037 is then sent with null arguments.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.f();
        mPresenter.c();
        if (isUserIdUpdate) {
            if (mPresenter.e()) {
                mPresenter.b();
            }
        }
        EventBusUtils.sendMessage(30037, null, null);
    }

    @Override
    public void setListener() {
        // Tapping the label flips the checkbox, so the text acts as part of the switch.
        auto_order_text.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                cb_auto_order_sw.setChecked(!cb_auto_order_sw.isChecked());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        imageview_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                mPresenter.k(1, "界面返回键取消");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                mPresenter.k(1, "界面返回键取消");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Nothing changes when info or orderPage is null. An empty price hides the price view and
     * skips all three cases, but the balance, notice and button are still refreshed. isSingleBook
     * takes priority over isBulkOrder.
     */
    @Override
    public void setViewOrderInfo(final ComicPayOrderBeanInfo info, boolean isBulkOrder) {
        if (info != null && info.orderPage != null) {
            if (!TextUtils.isEmpty(info.orderPage.price)) {
                if (info.orderPage.isSingleBook()) {
                    tv_comic_name.setText("《" + info.orderPage.bookName + "》");
                    setOrderPrice(info);
                    textview_title.setText(R.string.full_purchase);
                    linear_auto_order.setVisibility(View.GONE);
                } else if (isBulkOrder) {
                    setOrderPrice(info);
                    // With select_num "10" and free_num "2", the text reads "所选章节：10（其中2免费）"; with
                    // no free_num, the fixed note about purchased chapters is used instead.
                    StringBuilder sb = new StringBuilder("所选章节：" + info.orderPage.select_num);
                    if (!TextUtils.isEmpty(info.orderPage.free_num)) {
                        sb.append("（其中" + info.orderPage.free_num + "免费）");
                    } else {
                        sb.append("（已购章节不扣费）");
                    }
                    tv_comic_name.setText(sb.toString());
                    textview_title.setText(R.string.bulk_buying);
                    linear_auto_order.setVisibility(View.GONE);
                } else {
                    // The single-chapter case sets the plain price text directly, so it never
                    // shows the discount styling from setOrderPrice.
                    tv_comic_name.setText("订购章节：" + info.orderPage.chapterName + "（已购章节不扣费）");
                    tv_order_price.setText("价格：" + info.orderPage.price);
                    textview_title.setText(R.string.buy_this_chapter);
                    // Only this case shows the auto-order row, but the checkbox state is still
                    // passed to the presenter in all three cases.
                    linear_auto_order.setVisibility(View.VISIBLE);
                }
            } else {
                tv_order_price.setVisibility(View.GONE);
            }
            //设置用户余额信息
            setUserRemainInfo(info.orderPage);

            // Once data arrives, back is always shown and close is always hidden.
            imageview_back.setVisibility(View.VISIBLE);
            iv_close.setVisibility(View.GONE);
            //通知提示
            if (!TextUtils.isEmpty(info.orderPage.noticeInfo)) {
                rl_comic_order_notice.setVisibility(View.VISIBLE);
                tv_recharge_list_notice.setText(info.orderPage.noticeInfo);
            } else {
                rl_comic_order_notice.setVisibility(View.GONE);
            }
            setOrderButton(info);
        }
    }

    @Override
    public IssActivity getHostActivity() {
        return this;
    }

    @Override
    public String getTagName() {
        return TAG;
    }


    /**
     * 设置订购按钮样式、文案及点击事件
     */
    private void setOrderButton(final ComicPayOrderBeanInfo bean) {
        // Only action "2" picks the recharge background and recharge fallback text; any other
        // value, null included, picks the confirm style, and TextUtils.equals tolerates null.
        boolean isRechargeAction = TextUtils.equals("2", bean.orderPage.action);
        if (isRechargeAction) {
            bt_order.setBackgroundResource(R.drawable.dz_recharge_go_recharge_selector);
        } else {
            bt_order.setBackgroundResource(R.drawable.dz_recharge_confirm_selector);
        }
        String tipStr = bean.orderPage.actionTips;
        // A non-empty actionTips from the server always overrides both fallbacks.
        if (TextUtils.isEmpty(tipStr)) {
            tipStr = isRechargeAction ? "余额不足，请充值" : "确定";
        }
        bt_order.setText(tipStr);
        // Each call replaces the previous listener, so a click always uses the most recently shown
        // bean and the checkbox state at click time.
        bt_order.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // isDirectPay decides between the two presenter calls; only l receives the "主动进入"
                // source string.
                if (bean.orderPage.isDirectPay()) {
                    mPresenter.m(bean, cb_auto_order_sw.isChecked());
                } else {
                    mPresenter.l(bean, "主动进入", cb_auto_order_sw.isChecked());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * With a discount, the old price is struck through. For price "50" and discount "30", the text
     * is "价格：50 30": numEnd = 3 is the length of the "价格：" label, and firstEnd = 5. Characters 0–3
     * are 20dp bold, characters 3–5 ("50") are 16dp normal with a strikethrough, and characters 5
     * to the end (the space and "30") are 20dp bold. Without a discount, plain text is used.
     */
    private void setOrderPrice(ComicPayOrderBeanInfo info) {
        if (!TextUtils.isEmpty(info.orderPage.discount)) {
            String priceStrSource = "价格：" + info.orderPage.price + " " + info.orderPage.discount;

            String firstPart = "价格：" + info.orderPage.price;
            int firstStart = 0;
            int firstEnd = firstPart.length();
            int numEnd = 3;

            SpannableString ss = new SpannableString(priceStrSource);//定义需要显示的内容
            ss.setSpan(new AbsoluteSizeSpan(20, true), firstStart, numEnd, Spanned
                    .SPAN_INCLUSIVE_EXCLUSIVE);//设置字体大小
            ss.setSpan(new StyleSpan(Typeface.BOLD), firstStart, numEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ss.setSpan(new AbsoluteSizeSpan(16, true), numEnd, firstEnd, Spanned
                    .SPAN_INCLUSIVE_EXCLUSIVE);//设置字体大小
            ss.setSpan(new StyleSpan(Typeface.NORMAL), numEnd, firstEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new StrikethroughSpan(), numEnd, firstEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ss.setSpan(new AbsoluteSizeSpan(20, true), firstEnd, priceStrSource.length(), Spanned
                    .SPAN_INCLUSIVE_EXCLUSIVE);//设置字体大小
            ss.setSpan(new StyleSpan(Typeface.BOLD), firstEnd, priceStrSource.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_order_price.setText(ss);
        } else {
            tv_order_price.setText("价格：" + info.orderPage.price);
        }
    }

    /**
     * The balance line is always shown; the voucher line appears only when vouchers is above zero
     * and vUnit is non-empty, and is hidden otherwise, so 0 vouchers or a missing unit hides it.
     */
    private void setUserRemainInfo(ComicPayOrderBeanInfo.ComicOrderPageBean orderPage) {

        StringBuilder sb = new StringBuilder("看点余额：")
                .append(orderPage.remain).append(" ").append(orderPage.rUnit);
        tv_remian_sum.setText(sb);
        if (orderPage.vouchers > 0 && !TextUtils.isEmpty(orderPage.vUnit)) {
            StringBuilder sb2 = new StringBuilder("赠送看点：")
                    .append(orderPage.vouchers).append(" ").append(orderPage.vUnit);
            tv_vouchers.setText(sb2);
            tv_vouchers.setVisibility(View.VISIBLE);
        } else {
            tv_vouchers.setVisibility(View.GONE);
        }
    }
}
