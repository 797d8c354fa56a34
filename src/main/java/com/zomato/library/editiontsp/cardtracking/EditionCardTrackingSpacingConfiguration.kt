package com.zomato.library.editiontsp.cardtracking

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

/**
 * Spacing of each card tracking row, read from the item the list's own adapter holds at that
 * position. Items that are not a SpacingConfigurationHolder, or hold no configuration, get no
 * spacing.
 */
class EditionCardTrackingSpacingConfiguration : SpacingItemDecoration.SpacingProvider {

    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        val item = (parent.adapter as? UniversalAdapter)?.getItem(position)
        return (item as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
