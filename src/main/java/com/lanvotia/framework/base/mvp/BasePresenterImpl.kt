/*
 * Presenter base that holds the attached view and a lifecycle owner, and registers itself on that
 * owner's lifecycle so subclasses can override the empty hooks below. onViewAttached must run
 * before getView, and setLifecycleOwner before bindLifecycle.
 */
package com.lanvotia.framework.base.mvp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.lanvotia.framework.base.mvp.imp.IBasePresenter
import com.lanvotia.framework.base.mvp.imp.IBaseView
import com.lanvotia.framework.net.rxjava.RxSchedulersHelper
import com.uber.autodispose.AutoDisposeConverter
import java.util.Objects

abstract class BasePresenterImpl<V : IBaseView> : IBasePresenter {

    var lifecycleOwner: LifecycleOwner? = null
        private set
    /**
     * Being lateinit, reading it before onViewAttached throws.
     */
    private lateinit var viewProxy: V

    override fun getView(): V {
        return viewProxy
    }


    override fun setLifecycleOwner(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
        lifecycleOwner = owner
    }

    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onLifecycleChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {

    }

    protected fun <T> bindLifecycle(): AutoDisposeConverter<T> {
        // Throws with the message lifecycleOwner == null when setLifecycleOwner has not been
        // called yet.
        return RxSchedulersHelper.bindLifecycle(Objects.requireNonNull<LifecycleOwner>(lifecycleOwner, "lifecycleOwner == null"))
    }

    override fun onViewAttached(view: IBaseView) {
        viewProxy = view as  V
    }


}
