/*
 * Deeplink target that opens the product detail bottom sheet for a product, merchant and optional
 * variant.
 */
package com.daldelia.quickdelivery.ui.screens.pdp.models

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.daldelia.quickdelivery.common.deeplink.QDBottomSheetModal
import com.daldelia.quickdelivery.ui.screens.pdp.views.PDPBottomSheetFragment

data class PdpDeeplinkModel(
    val productId: String?,
    val merchantId: String?,
    val variantId: String? = null
) : QDBottomSheetModal, java.io.Serializable {
    /**
     * Each read builds a new fragment whose arguments carry all three ids, null ones included.
     */
    override val bottomSheetDialogFragment: BottomSheetDialogFragment get() {
        val fragment = PDPBottomSheetFragment()
        fragment.arguments = Bundle().apply {
            putString("productId", productId)
            putString("merchantId", merchantId)
            // Only the variant id uses a snake_case key, so the fragment must read these exact
            // names.
            putString("variant_id", variantId)
        }
        return fragment
    }
}
