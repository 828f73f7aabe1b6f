/*
 * Presenter contract that is itself a lifecycle observer: it is given the owner to observe,
 * receives lifecycle events and the attached view, and hands that view back.
 */
package com.lanvotia.framework.base.mvp.imp;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * A presenter observes the lifecycle of the owner it is given.
 */
public interface IBasePresenter extends DefaultLifecycleObserver {
    IBaseView getView();

    void setLifecycleOwner(LifecycleOwner owner);

    void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event);

    void onViewAttached(IBaseView view);
}
