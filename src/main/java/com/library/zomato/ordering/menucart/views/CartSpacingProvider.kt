/*
 * Supplies per-row spacing to a RecyclerView SpacingItemDecoration by reading the spacing
 * configuration carried by the adapter item at each position of the fragment's list.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class CartSpacingProvider(private val fragment: CartOosRecommendationFragment) :
    SpacingItemDecoration.SpacingProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        // The safe cast turns any item that is not a SpacingConfigurationHolder into null.
        val itemAtPosition =
            getItemAt(position, fragment.adapter?.items) as? SpacingConfigurationHolder
        // Null comes back both when no holder is found and when the holder's own configuration is
        // null.
        return itemAtPosition?.spacingConfiguration
    }
}
