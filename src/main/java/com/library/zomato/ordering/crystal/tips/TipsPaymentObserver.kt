/*
 * Reacts to payment outcomes by type. Type 0 treats the emission as a payment status, notifies the
 * action listener and closes the sheet. Other types show the emitted string as a short toast.
 */
package com.library.zomato.ordering.crystal.tips

import android.widget.Toast
import androidx.lifecycle.Observer
import com.library.zomato.ordering.crystal.network.data.TipsPaymentStatusResponse

class TipsPaymentObserver(private val sheet: TipsCartBottomSheet, private val type: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                val res = t as? TipsPaymentStatusResponse
                // onCancel fires before any success action. dismiss runs even when the response is
                // null or has no successAction.
                sheet.actionListener?.onCancel()
                res?.successAction?.apply { sheet.actionListener?.onActionSelected(this) }
                sheet.dismiss()
            }

            else -> {
                with (sheet) {
                    val msg = t as String?
                    takeIf { isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
