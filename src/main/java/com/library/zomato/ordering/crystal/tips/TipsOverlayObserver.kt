/*
 * Handles two sheet streams, chosen by type. With type 0 it pushes overlay data into the sheet's
 * overlay view and hides the cart button for any overlay type other than 0; type 1 also clears the
 * list. Other types open the no-CVV fragment inside the sheet's container through the child
 * fragment manager.
 */
package com.library.zomato.ordering.crystal.tips

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.utils.NoCvvFlowUtils
import com.zomato.android.zcommons.overlay.NitroOverlayData
import payments.zomato.paymentkit.models.NoCvvDetailsData

class TipsOverlayObserver(private val sheet: TipsCartBottomSheet, private val type: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                // This non-null cast requires each emission on this stream to be a non-null
                // NitroOverlayData.
                val data = t as NitroOverlayData
                sheet.overlay.setItem(data)
                if (data.overlayType != 0) {
                    sheet.cartButtonContainer.visibility = View.GONE
                }

                if (data.overlayType == 1) {
                    sheet.adapter.clearItems()
                }
            }

            else -> {
                val data = t as NoCvvDetailsData?
                val activity = sheet.takeIf { it.isAdded }?.activity
                // Null data, a sheet that is not added, or a finishing or destroyed activity all
                // skip the fragment, so no transaction is attempted on a host that is going away.
                if (data != null && activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    val fm = sheet.childFragmentManager
                    NoCvvFlowUtils.showNoCvvFragment(sheet, fm, sheet.noCvvFlowContainer, data)
                }
            }
        }
    }
}
