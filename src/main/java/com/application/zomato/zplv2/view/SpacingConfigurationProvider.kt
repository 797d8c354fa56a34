/*
 * Supplies per-item spacing to the RecyclerView's item decoration by reading it from the fragment
 * adapter's item at the given position.
 */
package com.application.zomato.zplv2.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class SpacingConfigurationProvider(private val fragment: ZPLMatchFragment) :
    SpacingItemDecoration.SpacingProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        val item = fragment.adapter?.getItem(position)
        // An item that is not a SpacingConfigurationHolder, or a missing adapter, yields null.
        return (item as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
