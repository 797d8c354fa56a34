/*
 * Lets the grid layout manager read each position's item from the sheet's adapter, returning null
 * when no adapter is set.
 */
package payments.zomato.upibind.generic.bottomsheet

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class UpiBottomSheetSpanConfig(private val bottomSheet: UpiGenericBottomSheet) : SpanLayoutConfigGridLayoutManager.ItemLookup {

    override fun getItemAtPosition(position: Int): Any? =
        bottomSheet.adapter?.getItem(position)
}
