/*
 * Lets the span-configuring grid layout manager find the row data at a position through the
 * fragment's adapter.
 */
package payments.zomato.upibind.flows.onboarding.fragments.select_bank.views

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class SelectBankItemProvider(private val fragment: SelectBankFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {

    /**
     * Returns null when the fragment has no adapter.
     */
    override fun getItemAtPosition(position: Int): UniversalRvData? {
        return fragment.adapter?.getItem(position)
    }
}
