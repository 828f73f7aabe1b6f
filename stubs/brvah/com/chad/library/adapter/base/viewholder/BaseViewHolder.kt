// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.github.CymChad), which no registry here serves;
// written from its callers in this tree.
package com.chad.library.adapter.base.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Lacks BRVAH 3's view helpers such as getView and setText.
 */
open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
