/*
 * Gives the grid layout manager the form adapter's item at a position, or null when the fragment
 * has no adapter.
 */
package payments.zomato.upibind.flows.manage.fragments.form

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class UpiFormItemProvider(val fragment: UpiGenericFormFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): Any? {
        return fragment.adapter?.getItem(position)
    }

}
