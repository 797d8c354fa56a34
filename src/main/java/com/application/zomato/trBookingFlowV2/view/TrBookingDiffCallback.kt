/*
 * Diffs booking page items through their IdentificationProvider data: isSameItem compares
 * comparisonHash and isSameContent compares id. A missing value on either side, or an item that is
 * not an IdentificationProvider, never matches, because the old side's null is compared with
 * false.
 */
package com.application.zomato.trBookingFlowV2.view

import com.zomato.ui.atomiclib.data.IdentificationProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback

class TrBookingDiffCallback : UniversalDiffCallback<UniversalRvData>() {

    // A missing value on the new item never matches
    override fun isSameItem(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
        return (oldItem as? IdentificationProvider)
            ?.identificationData
            ?.comparisonHash ==
                ((newItem as? IdentificationProvider)
                    ?.identificationData
                    ?.comparisonHash ?: false)
    }

    /**
     * Content sameness is decided by id alone, not by any other field.
     */
    override fun isSameContent(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
        return (oldItem as? IdentificationProvider)
            ?.identificationData
            ?.id ==
                ((newItem as? IdentificationProvider)
                    ?.identificationData
                    ?.id ?: false)
    }
}
