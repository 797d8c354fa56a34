/*
 * Holds the ids a deeplink supplies for the alternatives bottom sheet and builds that sheet with
 * them as fragment arguments.
 */
package com.daldelia.quickdelivery.ui.screens.alternatives

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.daldelia.quickdelivery.common.deeplink.QDBottomSheetModal
import com.daldelia.quickdelivery.ui.screens.alternatives.views.AlternativesBottomSheet
import java.io.Serializable

data class AlternativesDeeplinkModel(
    val productIds: String,
    val merchantId: String?,
    val mappingIds: String?
) : Serializable, QDBottomSheetModal {

    /**
     * This is a getter, so every read creates a new AlternativesBottomSheet with a fresh Bundle. A
     * null merchant or mapping id is stored as a null string under its key.
     */
    override val bottomSheetDialogFragment: BottomSheetDialogFragment get() {
        val bundle = Bundle()
        bundle.putString("cart_items", productIds)
        bundle.putString("merchant_id", merchantId)
        bundle.putString("mapping_ids", mappingIds)
        val sheet = AlternativesBottomSheet()
        sheet.arguments = bundle
        return sheet
    }
}
