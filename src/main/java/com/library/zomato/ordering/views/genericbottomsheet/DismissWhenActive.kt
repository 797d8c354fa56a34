package com.library.zomato.ordering.views.genericbottomsheet

/** Updates the sheet state while the sheet is still attached and its activity is active. */
internal class DismissWhenActive(
    private val sheet: GenericBottomSheet
) : () -> Unit {
    override fun invoke() {
        // A null activity fails both checks, so a detached sheet is never updated.
        if (sheet.isAdded && sheet.activity?.isFinishing == false && sheet.activity?.isDestroyed == false) {
            sheet.updateSheetState(true)
        }
    }
}
