/*
 * Gives each timeline row the spacing its own data declares: when the item at the position is a
 * SpacingConfigurationHolder it supplies the configuration, and any other item gets null.
 */
package com.library.zomato.ordering.dine.history.timeline.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class TimelineSpacingProvider(val fragment: DineTimelineFragment) : SpacingItemDecoration.SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        return (getItemAt(position, fragment.adapter.items) as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
