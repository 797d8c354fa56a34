/*
 * Supplies per-row spacing to the item decoration by reading it from the adapter item at the given
 * position; items that are not SpacingConfigurationHolder yield null.
 */
package com.application.zomato.gold.newgold.cart.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class CartSpacingProvider(val fragment: GoldCartFragment) : SpacingItemDecoration.SpacingProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        val data = getItemAt(position, fragment.adapter.items)
        return (data as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
