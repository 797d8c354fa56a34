/*
 * A serializable modal model that, as a QDBottomSheetModal, hands out the upload-file bottom sheet
 * fragment to show.
 */
package com.daldelia.quickdelivery.ui.screens.print.views.uploadfilebottomsheet

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.daldelia.quickdelivery.common.deeplink.QDBottomSheetModal
import java.io.Serializable

data class UploadFileModel (
    val data: Any?
) : Serializable, QDBottomSheetModal {

    /**
     * Each read builds a new fragment with an empty argument bundle, and data is not put into it.
     */
    override val bottomSheetDialogFragment: BottomSheetDialogFragment get() {
        val bundle = Bundle()
        val fragment = UploadFileBottomSheetFragment()
        fragment.arguments = bundle
        return fragment
    }
}
