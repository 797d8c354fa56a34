/*
 * Gives a spacing item decoration the spacing configuration carried by each header adapter item,
 * looked up by adapter position.
 */
package com.application.zomato.tabbed.fragment

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class TabsSpacingProvider(
    val fragment: TabsFragment
) : SpacingItemDecoration.SpacingProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        // Only the position is used to find the item. The decoration's view and parent do not
        // affect the result.
        val item = fragment.headerAdapter?.getItem(position)
        // A missing adapter, or an item that holds no spacing configuration, gives null.
        val spacingConfigHolder: SpacingConfigurationHolder? = item as? SpacingConfigurationHolder
        return spacingConfigHolder?.spacingConfiguration
    }
}
