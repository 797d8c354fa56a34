/*
 * Supplies grid-layout item lookups by reading each position from the fragment's adapter,
 * returning null while no adapter is set.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class CrystalItemProvider(val fragment : CrystalFragmentV2): SpanLayoutConfigGridLayoutManager.ItemLookup {

    override fun getItemAtPosition(position: Int): UniversalRvData? {
        return fragment.adapter?.getItem(position)
    }

}
