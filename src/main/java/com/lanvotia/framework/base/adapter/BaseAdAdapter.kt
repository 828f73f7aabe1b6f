/*
 * Multi-type list adapter base that reserves item type 0 for an ad row: the constructor registers
 * that layout, and convert fills the row with a text label naming its adapter position.
 */
package com.lanvotia.framework.base.adapter

import android.widget.TextView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvotia.framework.R
import com.lanvotia.framework.databinding.ItemAdLayoutBinding
import sj.mblog.Logx

abstract class BaseAdAdapter<D : MultiItemEntity>(data: MutableList<D>) :
    BaseRvMultiAdapter<D>(data) {

    init {
        addItemType(0, R.layout.item_ad_layout) //添加一个广告类型
    }


    override fun convert(holder: BaseViewHolder, item: D) {
        when (item.itemType) {
            0 -> {
                val adBinding = ItemAdLayoutBinding.bind(holder.itemView)
                // Recycled holders keep the label added on an earlier bind, so the container is
                // emptied before a new one goes in.
                if (adBinding.itemAdLayout.childCount > 0) {
                    adBinding.itemAdLayout.removeAllViews()
                }
                val textView = TextView(context)
                textView.text = "我是广告" + holder.adapterPosition
                adBinding.itemAdLayout.addView(textView)
                Logx.d("conver" + holder.adapterPosition)
            }
        }
    }
}
