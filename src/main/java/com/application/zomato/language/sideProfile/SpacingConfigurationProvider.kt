/*
 * Gives the spacing decoration each item's own spacing settings, read from the adapter by
 * position.
 */
package com.application.zomato.language.sideProfile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class SpacingConfigurationProvider(private val adapter: UniversalAdapter) : SpacingItemDecoration.SpacingProvider {
    override fun getSpacingConfiguration(pos: Int, view: View, rvParent: RecyclerView): SpacingConfiguration? {
        val data = adapter.getItem(pos)
        // Items that do not carry a SpacingConfigurationHolder get null, which leaves spacing to
        // the decoration's default handling.
        val config = if (data is SpacingConfigurationHolder) {
            data
        } else {
            null
        }
        return config?.spacingConfiguration
    }
}
