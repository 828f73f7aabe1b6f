// Stand-in for the StateLayout library (com.github.liangjingkanji:StateLayout), which no registry
// here serves. The tree only places it in a layout (and names it in a binding), calling none of its
// members, so here it is the container it is used as.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A plain FrameLayout: every child shows, and there are no loading, empty or error states to
 * switch between as in the library.
 */
class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
