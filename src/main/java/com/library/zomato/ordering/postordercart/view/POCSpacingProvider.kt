/*
 * Supplies per-item spacing to SpacingItemDecoration by looking up the item at the given position
 * in the fragment's adapter.
 */
package com.library.zomato.ordering.postordercart.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class POCSpacingProvider(val fragment : POCFragment) : SpacingItemDecoration.SpacingProvider  {
    override fun getSpacingConfiguration(itemPosition: Int,view : View, parent : RecyclerView): SpacingConfiguration? {
        // Only items that implement SpacingConfigurationHolder get a configuration. For every
        // other item, or a null one, this returns null.
        return (fragment.adapter.getItem(itemPosition) as? SpacingConfigurationHolder)?.spacingConfiguration
    }

}
