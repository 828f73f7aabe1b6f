/*
 * Fixes the holder type to BaseViewHolder for multi-type adapters, so subclasses give only the
 * item type and register a layout per type.
 */
package com.lanvotia.framework.base.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseRvMultiAdapter<D : MultiItemEntity>(data: MutableList<D>) :
    BaseMultiItemQuickAdapter<D, BaseViewHolder>(data)
