/*
 * Supplies the grid layout manager with the item at each adapter position, read from the
 * fragment's adapter, or null when there is no adapter.
 */
package payments.zomato.wallet.dashboard.view

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class WalletDashboardItemProvider(private val fragment: ZWalletDashboardFragment) :
    SpanLayoutConfigGridLayoutManager.ItemLookup {

    override fun getItemAtPosition(position: Int): UniversalRvData? {
        return fragment.adapter?.getItem(position)
    }
}
