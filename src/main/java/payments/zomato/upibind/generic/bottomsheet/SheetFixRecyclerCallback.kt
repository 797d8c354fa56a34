/*
 * Decides, when run with the sheet's RecyclerView, whether to call fixSheetHeight: a host context
 * whose SheetHeightFixListener returns true always triggers it, and otherwise a view model
 * reporting either bottom button skips it.
 */
package payments.zomato.upibind.generic.bottomsheet

import androidx.recyclerview.widget.RecyclerView

class SheetFixRecyclerCallback(
    private val sheet: UpiGenericBottomSheet
) : (RecyclerView) -> Unit {
    override fun invoke(it: RecyclerView) {
        val heightFixListener = sheet.context as? UpiGenericBottomSheet.SheetHeightFixListener
        val shouldFixHeight = heightFixListener?.shouldFixSheetHeight() == true

        if (!shouldFixHeight) {
            if (sheet.viewModel?.getBottomButtonExists() == true) {
                return
            }

            if (sheet.viewModel?.getBottomButton2Exists() == true) {
                return
            }
        }

        sheet.fixSheetHeight()
    }
}
