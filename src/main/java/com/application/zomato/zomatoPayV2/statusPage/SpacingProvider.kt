/*
 * Gives the spacing item decoration each list item's own spacing configuration, looked up by
 * position from the fragment's adapter items.
 */
package com.application.zomato.zomatoPayV2.statusPage

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class SpacingProvider(private val fragment: ZPayDiningStatusFragment) :
    SpacingItemDecoration.SpacingProvider {

    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        val item = getItemAt(position, fragment.adapter.items)
        // Only position is used; items that do not implement SpacingConfigurationHolder yield
        // null.
        return (item as? SpacingConfigurationHolder)?.spacingConfiguration
    }

}
