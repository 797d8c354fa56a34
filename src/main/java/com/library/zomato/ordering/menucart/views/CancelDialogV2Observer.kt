/*
 * Opens the order-place popup for a CancelDialogV2Data event, passing on its popup data, source
 * and cancel tap tracking helper.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogV2Data

class CancelDialogV2Observer(private val fragment: BaseCartFragment) : (CancelDialogV2Data) -> Unit {
    override fun invoke(cancelViewData: CancelDialogV2Data) {
        // If either the popup data or the source is null, nothing is shown. The tracking helper is
        // passed through unchecked.
        if (cancelViewData.popupData != null && cancelViewData.source != null) {
            fragment.showOrderPlacePopup(cancelViewData.popupData!!, cancelViewData.source!!, cancelViewData.cancelTapTrackHelper)
        }
    }
}
