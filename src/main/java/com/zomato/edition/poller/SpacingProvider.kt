/*
 * Supplies per-row spacing to SpacingItemDecoration by reading it from the EditionPollerActivity
 * adapter's item at each position.
 */
package com.zomato.edition.poller

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class SpacingProvider(val activity: EditionPollerActivity) : SpacingItemDecoration.SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        // Items that do not implement SpacingConfigurationHolder yield null, which leaves that row
        // without configured spacing.
        return (activity.adapter.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
