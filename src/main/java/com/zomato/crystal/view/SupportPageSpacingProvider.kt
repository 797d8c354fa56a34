/*
 * Spacing lookup for the support page: each position's spacing comes from the adapter item when it
 * implements SpacingConfigurationHolder, and is null otherwise.
 */
package com.zomato.crystal.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class SupportPageSpacingProvider(val fragment: CrystalSupportPageFragment) : SpacingItemDecoration.SpacingProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        // The view and parent arguments are ignored; only the position decides the result.
        return (fragment.adapter?.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
    }

}
