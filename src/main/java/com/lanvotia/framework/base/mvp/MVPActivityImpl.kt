/*
 * Activity base that builds its presenter from its own generic type arguments during initView,
 * then attaches itself to the presenter as view and lifecycle owner. As IBaseView it hands toasts
 * to the base activity and returns itself as the activity.
 */
package com.lanvotia.framework.base.mvp

import android.app.Activity
import androidx.viewbinding.ViewBinding
import com.lanvotia.framework.base.BaseActivity
import com.lanvotia.framework.base.mvp.imp.IBasePresenter
import com.lanvotia.framework.base.mvp.imp.IBaseView
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class MVPActivityImpl<VB : ViewBinding, P : IBasePresenter> : BaseActivity<VB>(),
    IBaseView {
    var mPresenter: P? = null
    /**
     * Read back from the presenter after attaching, so it holds whatever view the presenter
     * returns.
     */
    var iBaseView: IBaseView? = null

    override fun initView() {
        super.initView()
        onBindPresenter()
        if (mPresenter != null) {
            mPresenter!!.let {
                it.onViewAttached(this)
                it.setLifecycleOwner(this)
                iBaseView = it.view
            }
        }
    }

    private fun onBindPresenter() {
        // Only a class that names the concrete types directly gets a ParameterizedType here; a
        // further subclass gets no presenter, and initView skips the attach step.
        val superclass: Type = javaClass.genericSuperclass
        if (superclass is ParameterizedType) {
            try {
                val typeArguments: Array<Type?> = superclass.actualTypeArguments
                for (type in typeArguments) {
                    val rawType = type as Class<*> //返回拥有此类型的正确对象
                    if (IBasePresenter::class.java.isAssignableFrom(rawType)) {//如果是目标类型
                        // Needs a no-argument constructor; if several arguments are presenters,
                        // the last one wins, and a failed creation leaves mPresenter null.
                        mPresenter = rawType.newInstance() as P
                    }
                }
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InstantiationException) {
                e.printStackTrace()
            }
        }
    }

    override fun showToast(msg: String) {
        super.showToast(msg)
    }

    override fun showToast(msg: Int) {
        super.showToast(msg)
    }

    override fun getAct(): Activity {
        return this
    }

    override fun showLoadingView() {
    }

    override fun showErrorView() {
    }

    override fun showNoNetworkView() {
    }


}
