/*
 * Supplies per-item spacing to a RecyclerView spacing decoration by reading the item at the given
 * position from the fragment's adapter.
 */
package com.library.zomato.ordering.dine.suborderCart.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class SpacingConfigurationProvider(
    private val fragment: DineSuborderCartFragment,
) : SpacingItemDecoration.SpacingProvider {
    /**
     * The result is null when no item comes back or the item is not a SpacingConfigurationHolder;
     * the view and parent arguments are not used.
     */
    override fun getSpacingConfiguration(itemPosition: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
        getItemAt(itemPosition, fragment.adapter.items)?.let {
            (it as? SpacingConfigurationHolder)?.spacingConfiguration
        }
}
