// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.github.CymChad), which no registry here serves;
// written from its callers in this tree.
package com.chad.library.adapter.base.entity

/**
 * An item of a BaseMultiItemQuickAdapter; itemType selects its layout.
 */
interface MultiItemEntity {
    val itemType: Int
}
