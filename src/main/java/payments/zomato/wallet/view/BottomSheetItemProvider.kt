/*
 * Lets the grid layout manager read each position's item from the fragment's adapter, returning
 * null while that adapter is unset.
 */
package payments.zomato.wallet.view

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class BottomSheetItemProvider(val fragment: ZWalletTransactionBottomSheetFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {

    override fun getItemAtPosition(position: Int): UniversalRvData? {
        return fragment.adapter?.getItem(position)
    }
}
