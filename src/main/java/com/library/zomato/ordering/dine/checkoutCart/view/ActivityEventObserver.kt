/*
 * Applies values from a checkout cart LiveData to the fragment, with the constructor's type
 * picking the branch: type 0 sets a page header from a pair of nullable texts, and any other type
 * launches an intent for a result.
 */
package com.library.zomato.ordering.dine.checkoutCart.view

import android.content.Intent
import androidx.lifecycle.Observer
import com.zomato.ui.atomiclib.data.text.ZTextData

class ActivityEventObserver(
    private val fragment: DineCheckoutCartFragment,
    private val type: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // A null or non-Pair value throws at this cast.
                val statusbarColorAndItemColor = value as Pair<*, *>
                val listener = fragment.get(DineCheckoutCartFragment.PageHeaderListener::class.java)
                listener?.setHeader(
                    statusbarColorAndItemColor.first as ZTextData?,
                    statusbarColorAndItemColor.second as ZTextData?
                )
            }
            else -> {
                val intentAndRequestCode = value as Pair<*, *>
                // The launch is skipped unless the fragment is added and its activity is neither
                // finishing nor destroyed, so events that arrive late are dropped.
                val activity = fragment.takeIf { it.isAdded }?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    fragment.startActivityForResult(
                        intentAndRequestCode.first as Intent,
                        (intentAndRequestCode.second as Number).toInt()
                    )
                }
            }
        }
    }
}
