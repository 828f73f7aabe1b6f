/*
 * View contract that presenters drive: it exposes its activity and shows status screens or toasts.
 */
package com.lanvotia.framework.base.mvp.imp;

import android.app.Activity;

public interface IBaseView {
    Activity getAct();

    void showLoadingView();

    void showErrorView();

    void showNoNetworkView();

    void showToast(String msg);

    void showToast(int msg);
}
