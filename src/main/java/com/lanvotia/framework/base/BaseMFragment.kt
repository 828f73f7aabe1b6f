/*
 * Base fragment that, in onCreateView, inflates the ViewBinding named by the subclass's generic
 * type argument. It calls the binding's inflate(LayoutInflater, ViewGroup, Boolean) by reflection,
 * with attachToParent false. Once the view exists, onViewCreated runs initView, sizes the
 * status-bar spacer, calls initData with the fragment arguments, and registers with EventBus if
 * the subclass opts in. EventBus messages reach onMessage on the main thread. Data-binding
 * subclasses get this fragment as their lifecycle owner.
 */
package com.lanvotia.framework.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.hz.sdk.core.utils.BarUtils
import com.lanvotia.framework.R
import com.lanvotia.framework.bean.eventbus.EventBusMessage
import com.lanvotia.framework.widegt.ToastUtils
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import me.jessyan.autosize.AutoSizeCompat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseMFragment<VB : ViewBinding>: Fragment() {

    /**
     * Assigned in onCreateView. If no binding type is found or inflate fails, it stays
     * uninitialized and onCreateView returns null, so the fragment has no view.
     */
    lateinit var viewBinding: VB

    private lateinit var simpleName:String


    open fun registerEventBus():Boolean=false

    //初始化界面，在onViewCreated执行
    protected open fun initView() {}
    protected open fun initData(arguments: Bundle?){}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Applies the same width-based density of 360 as BaseActivity before the layout is
        // inflated.
        AutoSizeCompat.autoConvertDensityBaseOnWidth(resources, 360f)
        return bindingView(container)
    }

    open fun onChangeVisible(visible: Boolean){}

    /**
     * 生命周期绑定
     * 找到泛型参数，然后绑定脚标
     */
    private fun bindingView(container: ViewGroup?): View? {
        val superclass = this::class.java.genericSuperclass
        if (superclass is ParameterizedType) {
            try {
                val typeArguments = superclass.actualTypeArguments
                for (type in typeArguments) {
                    // Only the direct superclass is checked, so the fragment must extend
                    // BaseMFragment<SomeBinding> directly.
                    val clazz = type as Class<VB>
                    if (ViewBinding::class.java.isAssignableFrom(clazz)) {
                        // Passing false for attachToParent leaves adding the returned root to the
                        // container to the fragment manager.
                        viewBinding = clazz.getDeclaredMethod(
                            "inflate",
                            LayoutInflater::class.java,
                            ViewGroup::class.java,
                            Boolean::class.java
                        ).invoke(clazz, layoutInflater, container, false) as VB
                        // Data bindings are given the fragment itself as lifecycle owner, so their
                        // LiveData expressions can observe it.
                        if (viewBinding is ViewDataBinding) {
                            (viewBinding as ViewDataBinding).lifecycleOwner = this@BaseMFragment
                        }
                        return viewBinding.root
                    }
                }
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
        }
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        simpleName = this::class.java.simpleName
        // initView runs before checkView and initData; viewBinding is already set at this point,
        // so all three can use it.
        initView()
        checkView()
        initData(arguments)
        // If the view is recreated, the isRegistered check prevents a second registration, because
        // unregistering happens only in onDestroy.
        if (registerEventBus()&&!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }


    open fun showToast(msg: Int) {
        ToastUtils.showToast(resources.getString(msg), Toast.LENGTH_SHORT)
    }

    open fun showToast(msg: String) {
        ToastUtils.showToast(msg, Toast.LENGTH_SHORT)
    }
    private fun checkView() {

        view?.findViewById<View?>(R.id.status_bar_height_view)?.let {
            it.layoutParams.height = BarUtils.getStatusBarHeight()
        }
    }



    override fun onDestroy() {
        super.onDestroy()
        // Unregisters whenever registered, regardless of registerEventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    open fun onMessage(message: EventBusMessage) {}


    /**
     * Forwards to onMessage on the main thread; subclasses override onMessage instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onGetMessage(message: EventBusMessage) {
        onMessage(message)
    }


}
