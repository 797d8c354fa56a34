/*
 * Maps LiveData values to the fragment's loading overlay or a short toast, with the constructor's
 * kind choosing the branch. Kind 0 treats the value as a Boolean, and any other kind treats it as
 * a message string.
 */
package com.zomato.library.editiontsp.paybill

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zomato.library.editiontsp.misc.EditionTSPHelper

class OverlayToastObserver(private val fragment: EditionPayBillFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val t = value as Boolean?
                when (t) {
                    // Only true turns the loading overlay on; false and null both hide it through
                    // the same helper.
                    true -> EditionTSPHelper.showOverlayFullSize(fragment.overlay, EditionTSPHelper.createLoadingOverlayData(true))
                    else -> EditionTSPHelper.showOverlayFullSize(fragment.overlay, EditionTSPHelper.createLoadingOverlayData(false))
                }
            }
            else -> {
                val t = value as String?
                val context = if (fragment.isAdded) fragment else null
                // A null message, a detached fragment, or a finishing or destroyed activity drops
                // the toast.
                val activity = if (t != null && context != null && !(context.activity?.isFinishing == true) && !(context.activity?.isDestroyed == true)) context.activity else null
                activity?.let { Toast.makeText(it, t.toString(), Toast.LENGTH_SHORT).show() }
            }
        }
    }
}
