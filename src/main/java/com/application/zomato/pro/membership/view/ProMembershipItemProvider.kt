/*
 * Supplies the grid layout manager with the item at a position by asking the fragment's adapter.
 * It returns null while there is no adapter.
 */
package com.application.zomato.pro.membership.view

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ProMembershipItemProvider(val fragment: ProMembershipFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): UniversalRvData? = fragment.adapter?.getItem(position)
}
