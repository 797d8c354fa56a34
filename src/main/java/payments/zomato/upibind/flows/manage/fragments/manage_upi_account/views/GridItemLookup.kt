package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class GridItemLookup(val adapter: UniversalAdapter) :
SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): Any? {
        // The fragment's adapter; its current items are read on every call.
        return adapter.getItemAt(position)
    }
}
