/*
 * Gives the item decoration spacing for each position by reading it from the adapter item, and
 * returns null when that item is not a SpacingConfigurationHolder.
 */
package com.zomato.library.editiontsp.paybill

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class SpacingConfigurationProvider(private val fragment: EditionPayBillFragment) : SpacingItemDecoration.SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? = (fragment.adapter.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
}
