/*
 * Runs after the sheet's list has laid out. It reads the sheet's public adapter and recycler view
 * to find the input row, and sets the expanded state on the dialog's design bottom-sheet frame.
 */
package com.zomato.library.editiontsp.redeem

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.ui.atomiclib.data.inputtext.ZInputType2Data
import com.zomato.ui.atomiclib.molecules.ZInputType2View

// Focuses the first input field of the list and expands the bottom sheet.
internal class EditionRedeemBottomSheetSetDataToListLambda(private val sheet: EditionRedeemBottomSheet) :
    (RecyclerView) -> Unit {
    override fun invoke(it: RecyclerView) {
        // If no row is ZInputType2Data, indexOfFirst gives -1, the holder lookup finds none and
        // nothing is focused.
        val index = sheet.adapter.items.indexOfFirst { item ->
            item is ZInputType2Data
        }
        // The holder is null when that row has no laid-out view, for example when it is off
        // screen.
        val holder = sheet.recyclerView?.findViewHolderForAdapterPosition(index)
        // Only a row whose item view is a ZInputType2View yields an edit text; any other view
        // gives null.
        val editText = (holder?.itemView as? ZInputType2View)?.zInputField?.editText
        editText?.requestFocus()
        KeyboardPaddingHelper.showKeyboard(editText)
        // With no dialog or no design_bottom_sheet frame, the sheet keeps its current state.
        sheet.dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { bottomSheetView ->
            val behavior = BottomSheetBehavior.from(bottomSheetView)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
