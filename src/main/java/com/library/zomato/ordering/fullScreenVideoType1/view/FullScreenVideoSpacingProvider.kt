/*
 * Gives SpacingItemDecoration the spacing for each list position by reading it from the fragment
 * adapter's item at that position.
 */
package com.library.zomato.ordering.fullScreenVideoType1.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class FullScreenVideoSpacingProvider(val fragment: FullScreenVideoPlayer0Fragment) :
    SpacingItemDecoration.SpacingProvider {

    /**
     * view and parent are not read, so the item alone decides the spacing. Anything that is not a
     * SpacingConfigurationHolder gets null.
     */
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView,
    ): SpacingConfiguration? {
        val item = getItemAt(position, fragment.adapter.items)
        return if (item is SpacingConfigurationHolder) {
            item.spacingConfiguration
        } else {
            null
        }
    }
}
