/*
 * Loading dialog that keeps the binding BaseDialog inflated for it. Reading binding before
 * onCreate has run throws, because the lateinit is still unset.
 */
package com.lanvotia.framework.widegt.dialog

import android.content.Context
import com.lanvotia.framework.databinding.LoadingDialogBinding

class LoadingDialog constructor(context: Context, style: Int) :
    BaseDialog<LoadingDialogBinding>(context, style) {
    lateinit var binding: LoadingDialogBinding

    override fun initView(binding: LoadingDialogBinding) {
        this.binding = binding
    }
}
