package com.lanvotia.weather.mvvm.ui;

import com.lanvotia.framework.base.mvp.BasePresenterImpl;

/**
 * Presenter bound to SettingContract.View, the interface MySettingActivity implements.
 */
public class SettingPresenter extends BasePresenterImpl<SettingContract.View> implements SettingContract.Presenter {

    @Override
    public void versionCheck() {
    }
}
