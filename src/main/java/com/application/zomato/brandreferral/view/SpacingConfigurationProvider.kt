/*
 * Supplies SpacingItemDecoration with the spacing of each item: the adapter item at the position
 * gives its own spacingConfiguration when it is a SpacingConfigurationHolder.
 */
package com.application.zomato.brandreferral.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class SpacingConfigurationProvider(@JvmField val fragment: BrandReferralFragment) :
    SpacingItemDecoration.SpacingProvider {
    override fun getSpacingConfiguration(
        itemPosition: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        val data = fragment.adapter?.getItem(itemPosition)
        // Other item types, a missing adapter or a null item yield null; view and parent are not
        // used.
        return (data as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
