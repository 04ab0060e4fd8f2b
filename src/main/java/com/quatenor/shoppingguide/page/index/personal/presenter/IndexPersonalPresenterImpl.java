/*
 * Backs the personal page through IndexPersonalView. initUserInfo, also run by onPageVisible, uses
 * LoginChecker to show either the stored user name or the login/register entry. loadPersonalData
 * sends the token to the saving route and sums coupon counts into the saving field. checkUpdate
 * compares the server's version code with the installed one, then shows a toast, fills the
 * old-style row, or fills the pro row and starts a download. Row clicks map integer type codes to
 * web addresses from string resources, to the browse-history activity, or to a tab of the index
 * activity.
 */
package com.quatenor.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1104114.R;
import com.quatenor.shoppingguide.model.AppVersionBean;
import com.quatenor.shoppingguide.network.ApiFactory;
import com.quatenor.shoppingguide.network.ApiResponse;
import com.quatenor.shoppingguide.network.RequestSigner;
import com.quatenor.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.quatenor.shoppingguide.page.index.aindex.IndexActivity;
import com.quatenor.shoppingguide.page.index.home.bean.ResponseGetCouponTimes;
import com.quatenor.shoppingguide.page.index.personal.IndexPersonalView;
import com.quatenor.shoppingguide.util.common.LogUtil;
import com.quatenor.shoppingguide.util.common.LoginChecker;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Fills the personal page: the user's name (or login/register), the accumulated saving from the
 * server, and the newest version against the app's own. Web rows open their address (kept in
 * resources) by intent; favorites is the index page's "收藏" tab.
 */
public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {
    private final IndexPersonalView view;

    public IndexPersonalPresenterImpl(IndexPersonalView view) {
        this.view = view;
    }

    @Override
    public void initUserInfo() {
        Activity activity = view.getHostActivity();
        boolean loggedIn = LoginChecker.isLoggedIn(activity);
        // When logged out, the name is cleared as well as hidden, so a name from an earlier login
        // does not linger in the view.
        view.getUserNameView().setText(loggedIn ? LoginChecker.getUserName(activity) : "");
        view.getUserNameView().setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        view.getLoginRegisterView().setVisibility(loggedIn ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPageVisible() {
        // Rechecking on each visibility picks up a login made elsewhere, such as UserLoginActivity
        // saving the user.
        initUserInfo();
    }

    @Override
    public void loadPersonalData() {
        // A missing token is sent as an empty string, so the request still goes out for a
        // logged-out user.
        String token = LoginChecker.getToken(view.getHostActivity());
        ApiFactory.create("http://mapi.example/")
                .requestCouponTimes(RequestSigner.signRoute(view.getHostActivity(), "user/saving",
                        "token", token == null ? "" : token))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGetCouponTimes>() {
                    @Override
                    public void call(ResponseGetCouponTimes response) {
                        // Returns early when the payload is missing or the view accessor gives
                        // null, leaving the previous saving text.
                        if (response.getData() == null || view.getSaveMoneyValueView() == null) {
                            return;
                        }
                        // Coupon counts are summed into a long: items of 3, 5 and 2 show 10, and
                        // an empty list shows 0.
                        long saving = 0;
                        for (ResponseGetCouponTimes.DataBean.TotalSavingBean item : response.getData().getTotal_saving()) {
                            saving += item.getCoupon_num();
                        }
                        view.getSaveMoneyValueView().setText(String.valueOf(saving));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.e("IndexPersonalPresenter_loadPersonalData-->" + throwable.toString());
                    }
                });
    }

    @Override
    public void openTradePage(int type) {
        // 30002 opens the order address; any other code, including an unknown one, opens the cart
        // address.
        openWeb(type == 30002 ? R.string.personal_url_order : R.string.personal_url_cart);
    }

    @Override
    public void openPersonalItem(int type) {
        Activity activity = view.getHostActivity();
        // Codes outside 20005 to 20010 do nothing.
        switch (type) {
            case 20005:
                ((IndexActivity) activity).showTab("收藏");
                break;
            case 20006:
                activity.startActivity(new Intent(activity, BrowseGoodsActivity.class));
                break;
            case 20007:
                openWeb(R.string.personal_url_feedback);
                break;
            case 20008:
                openWeb(R.string.personal_url_service);
                break;
            case 20009:
                openWeb(R.string.personal_url_about);
                break;
            case 20010:
                openWeb(R.string.personal_url_help);
                break;
            default:
                break;
        }
    }

    private void openWeb(int urlId) {
        Activity activity = view.getHostActivity();
        // An ACTION_VIEW intent on the resource's address lets the system choose the app;
        // startActivity throws ActivityNotFoundException if none can handle it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(urlId))));
    }

    @Override
    public void shareApp() {
        Activity activity = view.getHostActivity();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.personal_share_text));
        // createChooser makes the system show the picker even when the user has a default share
        // target.
        activity.startActivity(Intent.createChooser(share, "分享APP"));
    }

    @Override
    public void checkUpdateOld() {
        checkUpdate(false);
    }

    @Override
    public void checkUpdatePro() {
        checkUpdate(true);
    }

    /** Asks the server for the newest version; a newer one fills the row, else a message. */
    private void checkUpdate(final boolean pro) {
        final Activity activity = view.getHostActivity();
        ApiFactory.create("http://mapi.example/")
                .requestAppVersion(RequestSigner.signRoute(activity, "app/version"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<AppVersionBean>>() {
                    @Override
                    public void call(ApiResponse<AppVersionBean> response) {
                        AppVersionBean version = response.getData();
                        // A missing payload, or a server code equal to or lower than the installed
                        // one, gives the up-to-date toast. Installed 12 with server 12 toasts;
                        // server 13 goes on to a row.
                        if (version == null || version.getVersion_code() <= ownVersionCode(activity)) {
                            Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show();
                        } else if (pro) {
                            showNewVersionPro(activity, version);
                        } else {
                            view.getVersionNameRemindOldView().setVisibility(View.VISIBLE);
                            view.getVersionNameOldView().setText(version.getVersion_name());
                            view.getVersionNameNotificationOldView().setText("发现新版本");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Toast.makeText(activity, "检测更新失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /** Shows the new version in the pro row and downloads its package, showing the download. */
    private void showNewVersionPro(Activity activity, AppVersionBean version) {
        view.getVersionNameProLayout().setVisibility(View.VISIBLE);
        view.getVersionNameRemindProView().setVisibility(View.VISIBLE);
        view.getVersionNameProView().setText(version.getVersion_name());
        view.getVersionNameNotificationProView().setText("发现新版本");
        // The request sets no destination or title, so DownloadManager uses its defaults for both.
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        downloads.enqueue(new DownloadManager.Request(Uri.parse(version.getUrl())));
        view.getDownloadStatusProLayout().setVisibility(View.VISIBLE);
        view.getAppUpdateDownloadStatusView().setText("正在下载 " + version.getVersion_name());
    }

    private static int ownVersionCode(Activity activity) {
        try {
            // Flags 0 ask for no extra package details; only versionCode is read.
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // If the own package is not found, 0 makes any server version with a positive code
            // count as newer.
            return 0;
        }
    }
}
