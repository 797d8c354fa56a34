/*
 * Lets the grid layout manager look up the adapter item at a position, and returns null while the
 * fragment has no adapter.
 */
package payments.zomato.wallet.userdetails.view

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ItemLookupProvider(val fragment: ZWalletUserDetailsFragment): SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): Any? {
        return fragment.adapter?.getItem(position)
    }
}
