package com.quatenor.shoppingguide.page.index.personal;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Function: 首页 - 我的页面
 */

public interface IndexPersonalView {
    /**
     * 获取所在Activity
     */
    Activity getHostActivity();

    /**
     * 累计省钱价值
     */
    TextView getSaveMoneyValueView();

    /**
     * 检测更新Layout
     */
    LinearLayout getPersonalUpdateOldLayout();

    /**
     * 版本名称
     */
    TextView getVersionNameOldView();


    /**
     * 版本名称提示
     */
    TextView getVersionNameNotificationOldView();

    /**
     * 用戶Logo
     */
    ImageView getUserLogoView();

    /**
     * 登录/注册
     */
    TextView getLoginRegisterView();

    /**
     * 用戶昵称
     */
    TextView getUserNameView();

    /**
     * 省钱累计Layout
     */
    LinearLayout getSaveMoneyBaseLayout();

    /**
     * 分享APP Layout
     */
    LinearLayout getPersonalShareLayout();

    /**
     * 更新提醒 banner提醒
     */
    TextView getVersionNameRemindOldView();

    /**
     * 检测更新 Layout - pro
     */
    LinearLayout getPersonalUpdateProLayout();

    /**
     * 更新提醒 Layout - pro
     */
    LinearLayout getVersionNameProLayout();

    /**
     * 更新提醒 banner提醒 - pro
     */
    TextView getVersionNameRemindProView();

    /**
     * 版本名称 - pro
     */
    TextView getVersionNameProView();

    /**
     * 版本名称提示 - pro
     */
    TextView getVersionNameNotificationProView();

    /**
     * 下载状态更新提示 Layout
     */
    LinearLayout getDownloadStatusProLayout();

    /**
     * 下载状态数据更新
     */
    TextView getAppUpdateDownloadStatusView();

}
