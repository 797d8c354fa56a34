package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class GridItemLookup(val fragment: ManageUpiFragment) :
SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): Any? {
        val adapter = fragment.adapter
        // The adapter is read fresh on every call, so a replaced adapter is picked up.
        return adapter.getItemAt(position)
    }
}
