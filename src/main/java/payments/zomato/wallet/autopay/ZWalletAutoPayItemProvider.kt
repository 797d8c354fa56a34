/*
 * Feeds a SpanLayoutConfigGridLayoutManager with items read live from the fragment's adapter.
 */
package payments.zomato.wallet.autopay

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ZWalletAutoPayItemProvider(private val fragment: ZWalletAutoPayFragment): SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): Any? {
        // Yields null while the adapter is null.
        return fragment.adapter?.getItem(position)
    }
}
