/*
 * Applies observed values to the sheet's views through the sheet's recyclerView, adapter,
 * bottomButton and viewModel. Every access is null-safe, so a value that arrives before the sheet
 * has created a view simply skips that view. The mode given at construction fixes which kind of
 * value the instance expects, and a value of the other kind fails at its cast.
 */
package payments.zomato.upibind.generic.bottomsheet

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.filterv14.DeferredViewAction
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.runAfterLayout
import payments.zomato.upibind.utils.UpiUtils

/**
 * Mode 0 observes the list of items shown in the sheet, any other mode observes the bottom button.
 */
class UpiBottomSheetDataObserver(
    private val bottomSheet: UpiGenericBottomSheet,
    private val mode: Int
) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 expects a List<UniversalRvData>, and those items replace the adapter's
                // whole contents.
                val rvDataList = data as List<UniversalRvData>
                with(bottomSheet) {
                    recyclerView?.visibility = View.VISIBLE
                    adapter?.replaceItems(rvDataList)
                    // SheetFixRecyclerCallback runs only after the list has been laid out, so it
                    // works on the newly bound items rather than the old ones.
                    recyclerView?.let { rv -> rv.runAfterLayout { SheetFixRecyclerCallback(bottomSheet).invoke(rv) } }
                }
            }
            else -> with(bottomSheet) {
                (data as ButtonData?)?.apply {
                    // Type and size from the data are kept, and only missing ones get defaults;
                    // for example, a null type becomes solid while a given outline stays outline.
                    type = type ?: "solid"
                    size = size ?: "large"

                    bindButtonAction(bottomButton, this)
                    UpiUtils.bindButton(bottomButton, this)

                    // The button is shown only for non-null data; a null value skips this block
                    // and falls to the run branch, which sets the button to GONE.
                    bottomButton?.visibility = View.VISIBLE
                    // When no second bottom button exists, this button posts a DeferredViewAction
                    // and gets the extra bottom margin; with a second button, neither happens.
                    if (viewModel?.getBottomButton2Exists() != true) {
                        bottomButton?.post(DeferredViewAction(bottomSheet, 18))
                        (bottomButton?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                    }
                    // Only the unlock-pro-plus sheet type gets the macro top margin on the button.
                    if (bottomSheet.data?.type == UpiGenericBottomSheet.UNLOCK_PRO_PLUS_TYPE) {
                        (bottomButton?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                    }
                } ?: run { bottomButton?.visibility = View.GONE }
            }
        }
    }
}
