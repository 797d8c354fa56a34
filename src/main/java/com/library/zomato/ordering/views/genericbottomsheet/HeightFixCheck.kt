package com.library.zomato.ordering.views.genericbottomsheet

import androidx.recyclerview.widget.RecyclerView

/** Adjusts the sheet height unless the sheet type is excluded or bottom buttons keep the height flexible. */
internal class HeightFixCheck(
    private val sheet: GenericBottomSheet
) : (RecyclerView) -> Unit {
    override fun invoke(view: RecyclerView) {
        val sheetData = sheet.sheetData
        // Sheets of the excluded type always keep their current height.
        if (sheetData?.type == GenericBottomSheet.EXCLUDED_SHEET_TYPE) return

        // A host that asks for a fixed height overrides the button rule; otherwise either bottom
        // button keeps the height flexible.
        if ((sheet.context as? GenericBottomSheet.GenericBottomSheetListener)?.shouldFixSheetHeight() != true &&
            (sheet.viewModel?.bottomButtonExists == true || sheet.viewModel?.bottomButton2Exists == true)
        ) {
            return
        }

        sheet.adjustSheetHeight()
    }
}
