/*
 * Single-layout adapter base whose bind callbacks do nothing, so subclasses override only the ones
 * they need.
 */
package com.lanvotia.framework.base.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseRvAdapter<D, VH : BaseViewHolder>(layoutResId: Int, data: MutableList<D>) :
    BaseQuickAdapter<D, VH>(layoutResId, data) {

    override fun convert(holder: VH, item: D) {
    }


    /**
     * Partial payload updates bind nothing unless a subclass overrides this.
     */
    override fun convert(holder: VH, item: D, payloads: List<Any>) {
    }
}
