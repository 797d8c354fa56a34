/*
 * Handles a dialog cancel by type: types 0 and 1 call target as a function taking the dialog, and
 * any other type cancels target as a Dialog.
 */
package com.library.zomato.ordering.utils

import android.content.DialogInterface

class DialogCancelListener(@JvmField val target: Any?, @JvmField val type: Int) : DialogInterface.OnCancelListener {
    override fun onCancel(di: DialogInterface) {
        when (type) {
            0 -> (target as ((DialogInterface) -> Unit)?)?.invoke(di)
            1 -> (target as ((DialogInterface) -> Unit)?)?.invoke(di)
            else -> (target as android.app.Dialog).cancel()
        }
    }
}
