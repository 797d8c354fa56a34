/*
 * Gives the span-configured grid layout manager the adapter item at a position, read from the
 * fragment's universal adapter.
 */
package payments.zomato.wallet.rechargeCart.view

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ZWalletCartItemLookup(private val fragment: ZWalletCartFragment) :
    SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): Any? {
        return fragment.universalAdapter.getItem(position)
    }
}
