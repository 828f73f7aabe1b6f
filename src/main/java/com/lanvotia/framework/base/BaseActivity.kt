/*
 * Base activity that forces portrait, applies a width-based density of 360, and sets up
 * full-screen or status bar styling before creating its content. It then inflates the ViewBinding
 * named by the subclass's generic type argument by reflection and makes it the content view. After
 * that it calls initView, wires the optional back view and status-bar spacer, and calls initData
 * with the launch intent. If the subclass opts in, it registers with EventBus, and onGetMessage
 * forwards messages to onMessage. One loading dialog is created lazily, reused while shown, and
 * dismissed on destroy.
 */
package com.lanvotia.framework.base

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.hz.sdk.core.utils.BarUtils
import com.lanvotia.framework.R
import com.lanvotia.framework.bean.eventbus.EventBusMessage
import com.lanvotia.framework.utils.StatusBarUtil
import com.lanvotia.framework.widegt.ToastUtils
import com.lanvotia.framework.widegt.dialog.LoadingDialog
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import me.jessyan.autosize.AutoSizeCompat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description 封装基类 Activity
 */
abstract class BaseActivity<E: ViewBinding> : AppCompatActivity() {
    /**
     * Set by bindingView in onCreate. It stays uninitialized, and throws on access, if no
     * ViewBinding type argument is found or inflate fails.
     */
    protected lateinit var binding: E

    /**
     * Created lazily by showLoading and reset to null by dismissLoading.
     */
    private var loadingDialog: LoadingDialog? = null


    /**
     * 状态栏相关
     */
    open fun isHideNavigation(): Boolean = false

    private val fontScale: Float = 1f

    override fun onCreate(savedInstanceState: Bundle?) {
        //强制竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        // Rescales the resources' density so the screen width maps to 360 design units.
        AutoSizeCompat.autoConvertDensityBaseOnWidth(resources, 360f)
        if (isFullScreen) {
            // Cutout mode exists only from API 28 (P); short-edges lets full-screen content extend
            // into a cutout on the short screen edges.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val lp = window.attributes
                lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window.attributes = lp
            }
            // 全屏
            StatusBarUtil.setBarFull(this)
        }
        // Every activity starts with a white status bar; a subclass can call setStatusBarColor
        // again to change it.
        setStatusBarColor(true, true, Color.parseColor("#ffffff"))
        TAG = this::class.java.simpleName
        // Binding must come first so initView and initData can use binding, and so checkView's
        // findViewById calls find the inflated views.
        bindingView()
        initView()
        checkView()
        initData(intent)
        // The isRegistered check avoids EventBus's error when the same subscriber is registered
        // twice.
        if (registerEventBus()&&!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Full-screen bars are reapplied only when focus is gained, but navigation hiding runs on
        // every focus change, gained or lost.
        if (hasFocus && isFullScreen) {
            // 全屏
            StatusBarUtil.setBarFull(this)
        }
        if (isHideNavigation()) {
            hideNavigation()
        }
    }


    open fun setStatusBarColor(isTranslucent: Boolean, lightMode: Boolean) {
        // The default is a fully transparent color (alpha zero).
        setStatusBarColor(isTranslucent, lightMode, Color.parseColor("#00000000"))
    }

    fun setStatusBarColor(isTranslucent: Boolean, lightMode: Boolean, color: Int) {
            StatusBarUtil.setStatusBarColor(this, isTranslucent, color, lightMode)
        // Navigation is hidden again after the status bar is styled, for subclasses that opt in
        // through isHideNavigation.
        if (isHideNavigation()) {
            hideNavigation()
        }
    }

    private fun checkView() {

        // The back view appears when isShowBack is true or showBackText is non-empty. Its text is
        // always set to showBackText, so with isShowBack alone it shows an empty string. Layouts
        // without R.id.back_iv are skipped by the null-safe calls.
        if (isShowBack() || !TextUtils.equals("", showBackText())) {
            val backTV = findViewById<TextView?>(R.id.back_iv)
            backTV?.visibility = View.VISIBLE
            backTV?.setOnClickListener { onBackPressed() }
            backTV?.text = showBackText()
        }


        // Sizes an optional spacer view to the status bar height, if the layout has one.
        findViewById<View?>(R.id.status_bar_height_view)?.let {
            it.layoutParams.height = BarUtils.getStatusBarHeight()
        }
    }

    /**
     * 是否使用全屏模式
     * @return 是否使用全屏模式
     */
    open val isFullScreen: Boolean
        get() = false

    /**
     * Only the direct superclass is inspected. For example, MainActivity :
     * BaseActivity<ActivityMainBinding>() finds ActivityMainBinding and calls its static
     * inflate(LayoutInflater). A class two levels down sees a non-parameterized superclass, so
     * nothing is inflated. Reflection failures are only printed.
     */
    private fun bindingView() {
        val superclass = this::class.java.genericSuperclass
        if (superclass is ParameterizedType) {
            try {
                val typeArguments = superclass.actualTypeArguments
                for (type in typeArguments) {
                    val clazz = type as Class<*>
                    // The first type argument that is a ViewBinding wins, and the loop stops
                    // there.
                    if (ViewBinding::class.java.isAssignableFrom(clazz)) {
                        //含有泛型的类名
                        binding =
                            clazz.getDeclaredMethod("inflate", LayoutInflater::class.java)
                                .invoke(clazz, layoutInflater) as E
                        setContentView(binding.root)
                        break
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
    }

    /**
     * Holds the concrete subclass's simple name, assigned in onCreate.
     */
    private lateinit var TAG: String


    /**
     * Return true to receive EventBusMessage events through onMessage; registration happens at the
     * end of onCreate.
     */
    open fun registerEventBus():Boolean=false


    override fun onDestroy() {
        super.onDestroy()
        // Unregisters whenever registered, regardless of registerEventBus, so a subclass that
        // registered itself is cleaned up too.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Ensures a showing loading dialog does not outlive the activity.
        dismissLoading()
    }

    protected open fun initView() {}

    protected open fun initData(intent: Intent?) {}

    open fun showBackText():String {
        return ""
    }

    open fun isShowBack():Boolean=false

    open fun showToast(msg: Int) {
        ToastUtils.showToast(resources.getString(msg), Toast.LENGTH_SHORT)
    }

    open fun showToast(msg: String) {
        ToastUtils.showToast(msg, Toast.LENGTH_SHORT)
    }

    override fun onResume() {
        super.onResume()
        if (isHideNavigation()) {
                hideNavigation()
        }
    }

    open fun hideNavigation() {
        // The new flags are OR-ed into the current ones rather than replacing them; immersive
        // sticky lets the bars reappear only temporarily after a swipe.
        var uiOptions = window.decorView.systemUiVisibility
        uiOptions = uiOptions or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        uiOptions = uiOptions or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        uiOptions = uiOptions or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // 设置虚拟按键隐藏
        window.decorView.systemUiVisibility = uiOptions
    }

    fun showLoading(msg: String = "加载中...") {
        // Returns early only when the activity is destroyed and there is either no dialog or one
        // already showing. The isFinishing check below separately blocks showing while the
        // activity is finishing.
        if (isDestroyed && (loadingDialog == null || loadingDialog!!.isShowing)) {
            return
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this@BaseActivity, R.style.DefaultLoadingDialog)
            loadingDialog?.setCancelable(false)
            loadingDialog?.setCanceledOnTouchOutside(false)
        }
        // Gravity is reset to center on every call, including when an existing dialog is reused.
        val lp = loadingDialog?.window?.attributes
        lp?.gravity = Gravity.CENTER
        loadingDialog?.window?.attributes = lp
        if (!isFinishing) {
            loadingDialog?.let {
                it.show()
                // The message is applied after show() through the dialog's nullable binding; a
                // null binding skips it.
                it.binding?.tvMsg?.text = msg
            }

        }
    }

    fun setLoadingText(msg: String) {
        // Only a dialog that is currently showing is updated; otherwise the text is dropped.
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.binding?.tvMsg?.text = msg
        }
    }

    fun dismissLoading() {
        // Nulling the field makes the next showLoading build a fresh dialog. A dialog that exists
        // but is not showing is kept.
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
            loadingDialog = null
        }
    }

    open fun onMessage(message: EventBusMessage) {}


    /**
     * Delivered on the main thread, so onMessage can touch views; subclasses override onMessage
     * rather than this method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onGetMessage(message: EventBusMessage) {
        onMessage(message)
    }

}
