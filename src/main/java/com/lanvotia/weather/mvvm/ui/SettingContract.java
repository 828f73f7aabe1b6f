/*
 * Declares the MVP roles for the settings screen: the Model and View types are empty extensions of
 * the base interfaces, and any Presenter must provide versionCheck.
 */
package com.lanvotia.weather.mvvm.ui;

import com.lanvotia.framework.base.mvp.imp.IBaseModel;
import com.lanvotia.framework.base.mvp.imp.IBasePresenter;
import com.lanvotia.framework.base.mvp.imp.IBaseView;

public interface SettingContract {
    interface Model extends IBaseModel {
    }

    interface View extends IBaseView {
    }

    interface Presenter extends IBasePresenter {
        void versionCheck();
    }
}
