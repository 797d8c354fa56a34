/*
 * Gives the grid layout manager each adapter item by position, read from the fragment's adapter on
 * every call.
 */
package payments.zomato.wallet.rechargeCart.bottomSheet

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class CartItemLookup(val fragment: ZWalletCartBottomSheetFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): Any? {
        return fragment.adapter.getItem(position)
    }
}
