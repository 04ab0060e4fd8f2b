/*
 * Shows the personal tab of the home screen and hands its data work to a presenter, which reaches
 * the widgets through the IndexPersonalView getters. inflateContentView fills the inherited
 * rootView, and onCreateView binds the @Bind fields. initView then wires the clicks, asks the
 * presenter created in initPresenter to fill the user header, hooks the scroll listener and marks
 * the page prepared. The inherited flags isPrepared and isVisibleToUser gate lazyLoad, onVisible
 * and onInvisible. Because of that, loading, page statistics and the one-time login redirect run
 * only once the views exist. onClick routes each row's click by view id to the presenter or to the
 * settings screen.
 */
package com.quatenor.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1104114.R;
import com.quatenor.shoppingguide.page.index.personal.presenter.IndexPersonalPresenter;
import com.quatenor.shoppingguide.page.index.personal.presenter.IndexPersonalPresenterImpl;
import com.quatenor.shoppingguide.page.personal.login.UserLoginActivity;
import com.quatenor.shoppingguide.page.personal.setting.UserSettingActivity;
import com.quatenor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.quatenor.shoppingguide.ui.widget.NotifyingScrollView;
import com.quatenor.shoppingguide.util.StatisticsUtil;
import com.quatenor.shoppingguide.util.TitleAlphaHelper;
import com.quatenor.shoppingguide.util.common.LogUtil;
import com.quatenor.shoppingguide.util.common.LoginChecker;
import com.xckj.stat.sdk.tracker.PageStatTracker;

/**
 * Function: 首页 - 我的Fragment
 */
public class IndexPersonalFragment extends BaseChildFragment implements View.OnClickListener, IndexPersonalView {

    /**
     * Set in initPresenter; initView, lazyLoad and the click and visibility handlers all call
     * it without a null check.
     */
    private IndexPersonalPresenter presenter;

    // 标题
    @Bind(R.id.op)
    LinearLayout linear_personal_title_base;
    // 标题 - 设置
    @Bind(R.id.oq)
    LinearLayout linear_personal_to_setting;

    // 自定义滚动
    @Bind(R.id.ua)
    NotifyingScrollView scrollPersonal;

    // header

    @Bind(R.id.fw) // 用户 - Logo
    ImageView img_personal_user_logo;
    @Bind(R.id.za) // 用户 - 登录/注册
    TextView tv_personal_login_register;
    @Bind(R.id.zc) // 用户 - 昵称
    TextView tv_personal_user_name;

    // 省钱 - 累计
    @Bind(R.id.ol)
    LinearLayout linear_personal_save_money_base;
    @Bind(R.id.zb) // 省钱价值
    TextView tv_personal_save_money_value;

    // 订单
    @Bind(R.id.qq) // 我的订单
    LinearLayout linearToMyOrder;
    @Bind(R.id.qp) // 购物车
    LinearLayout linearToMyCar;

    // item
    @Bind(R.id.oh) // 我的收藏
    LinearLayout linear_personal_favorite;
    @Bind(R.id.oi) // 我的足迹
    LinearLayout linearPersonalFoot;
    @Bind(R.id.oo) // 意见反馈
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.om) // 在线客服
    LinearLayout linearPersonalService;
    @Bind(R.id.oj) // 帮助文档
    LinearLayout linear_personal_help;
    @Bind(R.id.on) // 分享APP
    LinearLayout linearPersonalShare;

    @Bind(R.id.or) // 检测更新 - old
    LinearLayout linearPersonalUpdateOld;
    @Bind(R.id.r_) // 更新版本 - banner
    LinearLayout linearVersionNameOld;
    @Bind(R.id.zh) // 版本名提醒
    TextView tvPersonalVersionNameRemindOld;
    @Bind(R.id.zf) // 版本名
    TextView tvPersonalVersionNameOld;
    @Bind(R.id.zd) // 版本名提示
    TextView tvPersonalVersionNameNotificationOld;

    @Bind(R.id.os) // 检测更新 - pro
    LinearLayout linearPersonalUpdatePro;
    @Bind(R.id.ra) // 更新版本 - banner
    LinearLayout linearVersionNamePro;
    @Bind(R.id.zi) // 版本名提醒
    TextView tvPersonalVersionNameRemindPro;
    @Bind(R.id.zg) // 版本名
    TextView tvPersonalVersionNamePro;
    @Bind(R.id.ze) // 版本名提示
    TextView tvPersonalVersionNameNotificationPro;


    @Bind(R.id.lv) // 下载状态 - banner
    LinearLayout linearDownloadStatusPro;
    @Bind(R.id.z9) // 下载进度
    TextView tv_personal_app_update_download_status;

    @Bind(R.id.oe) // 关于我们
    LinearLayout linearPersonalAboutUs;


    /**
     * Set on the first login check made while the page is prepared and visible, whether or not the
     * user was logged in. The login screen therefore opens at most once for this fragment
     * instance; nothing in this class sets the flag back to false.
     */
    private boolean loginChecked = false;

    private void initScrollListener() {
        // On each scroll, the new and previous vertical offsets go to TitleAlphaHelper together
        // with the title bar, which adjusts that bar from them. Needs scrollPersonal bound, so
        // this is called from initView.
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldX, int oldY) {
                TitleAlphaHelper.updateTitleAlpha(getContext(), y, oldY, linear_personal_title_base);
            }
        });
    }

    // 登录校验 --> 跳转
    private void checkLoginRedirect() {
        if (!loginChecked) {
            // Both branches set the flag. A user who is logged in at the first check is therefore
            // not redirected later by this fragment, even if they log out.
            if (!LoginChecker.isLoggedIn(getContext())) {
                // 跳转到登录页面
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }
    }

    // 打开设置页面
    private void openSettings() {
        // Starts the settings screen from the host activity with no extras; unlike the other rows,
        // this one makes no presenter call.
        Intent intent = new Intent(getActivity(), UserSettingActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * Returns false only for KEYCODE_BACK and true for every other key code. event is never read,
     * so passing null is harmless.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }

    public static IndexPersonalFragment newInstance(String tag) {
        // The tag is kept in the arguments bundle under the key "tag", so it survives when the
        // framework recreates the fragment; a null tag is stored as null.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onResume() {
        super.onResume();

        if (isPrepared) {

        }

        LogUtil.info("IndexPersonalFragment-onResume->");

    }

    @Override
    public void initPresenter() {
        // Passes this fragment as the IndexPersonalView, so the presenter reaches the host
        // activity and the widgets only through the getters below.
        presenter = new IndexPersonalPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        // Loads only when the page is both visible and its views are ready. Calling this from
        // initView covers the case where the page became visible before its views were
        // prepared.
        if (isVisibleToUser && isPrepared) {
            // Any exception from loading is logged and swallowed, so a failed load does not
            // propagate out of initView or the visibility callbacks.
            try {
                presenter.loadPersonalData();
                isVisibleToUser = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Skipped until initView has marked the page prepared, since the presenter calls and the
        // login check expect a ready page. Each switch to visible does four things: it notifies
        // the presenter, starts the page statistics that onInvisible ends, runs the one-time login
        // check and records an event.
        if (isPrepared) {
            presenter.onPageVisible();

            LogUtil.info("IndexPersonalFragment-onVisible->");
            StatService.onPageStart(getActivity(), "我的页面");
            PageStatTracker.onPageStart(getClass().getSimpleName() + "_我的页面");
            // 检验登录
            checkLoginRedirect();
            StatisticsUtil.onEvent(getContext(), "我的");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Only ends statistics when the page is prepared, mirroring onVisible, so no end is
        // reported for a page that was never prepared. Errors from the statistics calls are caught
        // and logged.
        if (isPrepared) {

            LogUtil.info("IndexPersonalFragment-onInvisible->");

            try {
                StatService.onPageEnd(getActivity(), "我的页面");
                PageStatTracker.onPageEnd();
            } catch (Exception e) {
                LogUtil.info("IndexPersonalFragment-->" + e.toString());
            }

        }
    }

    @Override
    public Activity getHostActivity() {
        // Returns null while the fragment is not attached, as getActivity does.
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view, and binding must follow so the @Bind fields are set
        // before initView or the presenter reach them through the getters.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // 绑定ButterKnife注解
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * These getters return the bound fields as they stand: null before onCreateView binds them,
     * and null again after onDestroyView unbinds them.
     */
    @Override
    public TextView getSaveMoneyValueView() {
        return tv_personal_save_money_value;
    }

    @Override
    public LinearLayout getPersonalUpdateOldLayout() {
        return linearPersonalUpdateOld;
    }

    @Override
    public TextView getVersionNameOldView() {
        return tvPersonalVersionNameOld;
    }

    @Override
    public TextView getVersionNameNotificationOldView() {
        return tvPersonalVersionNameNotificationOld;
    }



    @Override
    protected void initView() {
        // Each clickable row routes to onClick, which picks the action by view id. A row
        // registered here needs a matching case there, or its clicks fall to the default branch
        // and do nothing.
        linear_personal_to_setting.setOnClickListener(this);

        linearToMyOrder.setOnClickListener(this);
        linearToMyCar.setOnClickListener(this);

        linear_personal_favorite.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linear_personal_help.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);

        linearPersonalUpdateOld.setOnClickListener(this);
        linearPersonalUpdatePro.setOnClickListener(this);

        // 初始化 - 已登录用户信息
        presenter.initUserInfo();

        initScrollListener();

        // 视图准备完毕，加载数据
        isPrepared = true;
        // isPrepared must be set before this call, since lazyLoad returns without loading unless
        // it is true.
        lazyLoad();
    }

    @Override
    public ImageView getUserLogoView() {
        return img_personal_user_logo;
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment framework adds the view to container itself. The
        // result is stored in the inherited rootView.
        rootView = inflater.inflate(R.layout.bn, container, false);
    }

    @Override
    public TextView getLoginRegisterView() {
        return tv_personal_login_register;
    }

    @Override
    public TextView getUserNameView() {
        return tv_personal_user_name;
    }


    @Override
    public void onDestroyView() {
        // After this call the fields are null, so the presenter must not touch the views through
        // the getters until the view is created and bound again.
        super.onDestroyView();
        // 解绑ButterKnife注解
        ButterKnife.unbind(this);
    }

    @Override
    public LinearLayout getSaveMoneyBaseLayout() {
        return linear_personal_save_money_base;
    }

    @Override
    public LinearLayout getPersonalShareLayout() {
        return linearPersonalShare;
    }

    @Override
    public TextView getVersionNameRemindOldView() {
        return tvPersonalVersionNameRemindOld;
    }

    @Override
    public LinearLayout getPersonalUpdateProLayout() {
        return linearPersonalUpdatePro;
    }

    @Override
    public LinearLayout getVersionNameProLayout() {
        return linearVersionNamePro;
    }


    @Override
    public void onClick(View v) {
        // Cases compare against the same layout ids that initView registered. The fixed numeric
        // codes passed to the presenter are chosen per row and interpreted by the presenter.
        switch (v.getId()) {
            // 我的订单
            case R.id.qq:
                presenter.openTradePage(30002);
                break;
            // 购物车
            case R.id.qp:
                presenter.openTradePage(30001);
                break;
            // 设置按钮
            case R.id.oq:
                openSettings();
                break;
            // 我的收藏
            case R.id.oh:
                presenter.openPersonalItem(20005);
                break;
            // 我的足迹
            case R.id.oi:
                presenter.openPersonalItem(20006);
                break;
            // 意见反馈
            case R.id.oo:
                presenter.openPersonalItem(20007);
                break;
            // 在线客服
            case R.id.om:
                presenter.openPersonalItem(20008);
                break;
            // 关于我们
            case R.id.oe:
                presenter.openPersonalItem(20009);
                break;
            // 帮助文档
            case R.id.oj:
                presenter.openPersonalItem(20010);
                break;
            // 分享APP
            case R.id.on:
                presenter.shareApp();
                break;
            // 检测更新
            case R.id.or:
                // The Old and Pro update rows call separate presenter checks, matching their
                // separately bound view groups.
                presenter.checkUpdateOld();
                break;
            case R.id.os:
                presenter.checkUpdatePro();
                break;
            // Clicks from any other view are ignored.
            default:
                break;
        }
    }

    @Override
    public TextView getVersionNameRemindProView() {
        return tvPersonalVersionNameRemindPro;
    }

    @Override
    public TextView getVersionNameProView() {
        return tvPersonalVersionNamePro;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only logs; page statistics end in onInvisible, not here.
        LogUtil.info("IndexPersonalFragment-onPause->");
    }

    @Override
    public TextView getVersionNameNotificationProView() {
        return tvPersonalVersionNameNotificationPro;
    }

    @Override
    public LinearLayout getDownloadStatusProLayout() {
        return linearDownloadStatusPro;
    }

    @Override
    public TextView getAppUpdateDownloadStatusView() {
        return tv_personal_app_update_download_status;
    }

}
