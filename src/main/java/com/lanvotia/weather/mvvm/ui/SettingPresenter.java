package com.lanvotia.weather.mvvm.ui;

import com.lanvotia.framework.base.mvp.BasePresenterImpl;
import com.lanvotia.framework.net.MultiConsumer;
import com.lanvotia.framework.net.bean.ResultBean;
import com.lanvotia.framework.net.rxjava.RxResultHelper;
import com.lanvotia.weather.ApiManager;

/**
 * Presenter bound to SettingContract.View, the interface MySettingActivity implements.
 */
public class SettingPresenter extends BasePresenterImpl<SettingContract.View> implements SettingContract.Presenter {

    @Override
    public void versionCheck() {
        // The call adapter already passes only errCode "0000" on the main thread; handleResultAll
        // also turns a success without obj into an error, so onSucceed always has a version.
        ApiManager.Companion.getService().versionCheck()
                .compose(RxResultHelper.INSTANCE.<ResultBean>handleResultAll())
                .as(this.<ResultBean>bindLifecycle())
                .subscribe(new MultiConsumer<ResultBean>() {
                    @Override
                    public void onSucceed(ResultBean data, int index) {
                        VersionInfo info = data.getJavaBean(VersionInfo.class);
                        getView().showToast(info.needUpdate
                                ? "发现新版本 " + info.versionName + "：" + info.desc
                                : "当前已是最新版本");
                    }
                });
    }

    /**
     * The version check's obj: the latest version and whether the running one is older.
     */
    static class VersionInfo {
        String versionName;
        boolean needUpdate;
        String desc;
    }
}
