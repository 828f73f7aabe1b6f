/*
 * Base for dialogs whose content comes from the ViewBinding named as the subclass's type argument.
 * In onCreate it finds that binding class by reflection, calls its static inflate(LayoutInflater),
 * sets the root as content and passes the binding to initView. The setGravity and setAnimations
 * setters only store values. setBottom applies them, so call the setters first. Bottom gravity
 * also makes the window fullscreen and hides the navigation bar.
 */
package com.lanvotia.framework.widegt.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.lanvotia.framework.R
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

abstract class BaseDialog<T : ViewBinding>(context: Context, theme: Int) :
    Dialog(context, theme) {

    constructor(context: Context) : this(context, R.style.MerchantDialogTheme)

    private var gravity = Gravity.CENTER
    private var resId = R.style.view_slide_anim

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 通过泛型参数找到 ViewBinding 类型，反射调用其 inflate 方法
        val type = javaClass.genericSuperclass
        // Only a direct subclass such as BaseDialog<LoadingDialogBinding> has a parameterized
        // superclass. A subclass of a subclass sees a plain class here, so no content is set and
        // initView never runs.
        if (type is ParameterizedType) {
            try {
                for (c in type.actualTypeArguments) {
                    if (ViewBinding::class.java.isAssignableFrom(c as Class<*>)) {
                        val method = c.getDeclaredMethod(
                            "inflate", LayoutInflater::class.java
                        )
                        // inflate is static, so the receiver argument is ignored. The break means
                        // only the first ViewBinding type argument is used.
                        val binding = method.invoke(c, layoutInflater) as ViewBinding
                        setContentView(binding.root)
                        initView(binding as T)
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
     * Makes the window full width with wrapped height and no decor padding, so the content reaches
     * the screen edges. Changing gravity or animation later has no effect until this runs again.
     */
    fun setBottom() {
        val window = window ?: return
        window.setGravity(gravity)
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window.decorView.setPadding(0, 0, 0, 0)
        window.setWindowAnimations(resId)
        if (gravity == Gravity.BOTTOM) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            window.decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION  //隐藏底部Nav
            )
        }
    }

    /**
     * 设置对话框位置
     */
    fun setGravity(gravity: Int): BaseDialog<*> {
        this.gravity = gravity
        return this
    }

    /**
     * 出场动画
     */
    fun setAnimations(resId: Int): BaseDialog<*> {
        this.resId = resId
        return this
    }

    abstract fun initView(binding: T)
}
