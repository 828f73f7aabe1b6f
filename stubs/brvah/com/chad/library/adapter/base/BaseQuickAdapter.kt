// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.github.CymChad), which no registry here serves;
// written from its callers in this tree.
package com.chad.library.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.reflect.ParameterizedType

/**
 * Adapts the given list (kept by reference, not copied) with one item layout; convert binds an
 * item to its holder.
 */
abstract class BaseQuickAdapter<T, VH : BaseViewHolder> @JvmOverloads constructor(
    @LayoutRes private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    var data: MutableList<T> = data ?: arrayListOf()

    /**
     * The RecyclerView's context, known once the first holder has been created.
     */
    lateinit var context: Context
        private set

    protected abstract fun convert(holder: VH, item: T)

    /**
     * Partial rebinds (notifyItemChanged with a payload) land here.
     */
    protected open fun convert(holder: VH, item: T, payloads: List<Any>) {}

    protected open fun getDefItemCount(): Int = data.size

    protected open fun getDefItemViewType(position: Int): Int = 0

    /**
     * No header, footer, empty or load-more rows are counted here, unlike BRVAH 3.
     */
    override fun getItemCount(): Int = getDefItemCount()

    override fun getItemViewType(position: Int): Int = getDefItemViewType(position)

    open fun getItem(position: Int): T = data[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // BRVAH 3 sets context on attaching to the RecyclerView; this stub sets it only on
        // creating a holder.
        context = parent.context
        return onCreateDefViewHolder(parent, viewType)
    }

    protected open fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH =
        createBaseViewHolder(parent, layoutResId)

    /**
     * The (View) constructor of the adapter's own VH, named in its generic superclass chain; else
     * of a plain BaseViewHolder. Looked up once, on the first holder.
     */
    private val holderConstructor by lazy {
        (generateSequence<Class<*>>(javaClass) { it.superclass }
            .mapNotNull { it.genericSuperclass as? ParameterizedType }
            .flatMap { it.actualTypeArguments.asSequence() }
            .filterIsInstance<Class<*>>()
            .firstOrNull { BaseViewHolder::class.java.isAssignableFrom(it) } ?: BaseViewHolder::class.java)
            .getDeclaredConstructor(View::class.java).apply { isAccessible = true }
    }

    @Suppress("UNCHECKED_CAST")
    protected fun createBaseViewHolder(parent: ViewGroup, @LayoutRes layoutResId: Int): VH {
        val view: View = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        return holderConstructor.newInstance(view) as VH
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        convert(holder, getItem(position))
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            convert(holder, getItem(position))
        } else {
            convert(holder, getItem(position), payloads)
        }
    }

    open fun remove(position: Int) {
        if (position >= data.size) return
        data.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, data.size - position)
    }
}
