/*
 * Fragment base that creates its presenter by reflection on its generic type arguments in
 * initView, then gives the presenter this fragment as view and lifecycle owner. Toasts go to the
 * base fragment, the view hooks are empty, and getAct returns the host activity.
 */
package com.lanvotia.framework.base.mvp

import android.app.Activity
import android.content.Context
import androidx.viewbinding.ViewBinding
import com.lanvotia.framework.base.BaseMFragment
import com.lanvotia.framework.base.mvp.imp.IBasePresenter
import com.lanvotia.framework.base.mvp.imp.IBaseView
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class MvpFragmentImp<VB : ViewBinding, P : IBasePresenter> : BaseMFragment<VB>(),
    IBaseView {

    var mPresenter: P? = null



    override fun initView() {
        super.initView()
        onBindPresenter()
        if (mPresenter != null) {
            // The view is attached before the lifecycle owner is set, the same order the activity
            // base uses.
            mPresenter!!.onViewAttached(this)
            mPresenter!!.setLifecycleOwner(this)
        }
    }

    private fun onBindPresenter() {
        val superclass: Type = javaClass.genericSuperclass

        if (superclass is ParameterizedType) {
            try {
                val typeArguments: Array<Type?> = superclass.actualTypeArguments
                for (type in typeArguments) {
                    // Each type argument, the binding class included, is cast to Class, and only
                    // those assignable to IBasePresenter are created with their no-argument
                    // constructor.
                    val rawType = type as Class<*> //返回拥有此类型的正确对象
                    if (IBasePresenter::class.java.isAssignableFrom(rawType)) {//如果是目标类型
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


    override fun onAttach(context: Context) {
        super.onAttach(context)

    }

    override fun showLoadingView() {

    }

    override fun showErrorView() {

    }

    override fun showNoNetworkView() {
    }

    override fun showToast(msg: String) {
        super.showToast(msg)
    }

    override fun showToast(msg: Int) {
        super.showToast(msg)
    }

    override fun getAct(): Activity {
        // requireActivity throws if the fragment is not attached to an activity.
        return requireActivity()
    }
}
