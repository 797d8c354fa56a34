/*
 * Wraps optional know-more data as a serializable bottom-sheet modal. Every read of
 * bottomSheetDialogFragment creates a fresh PrintKnowMoreBottomSheetFragment through newInstance,
 * which carries the data in its arguments bundle.
 */
package com.daldelia.quickdelivery.ui.screens.print.views.printknowmorebottomsheet

import com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction.BottomSheetKnowMoreData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.daldelia.quickdelivery.common.deeplink.QDBottomSheetModal

import java.io.Serializable

data class PrintKnowMoreModel(
    val data: BottomSheetKnowMoreData?,
) : Serializable, QDBottomSheetModal {
    override val bottomSheetDialogFragment: BottomSheetDialogFragment get() {
        return PrintKnowMoreBottomSheetFragment.newInstance(data)
    }
}
