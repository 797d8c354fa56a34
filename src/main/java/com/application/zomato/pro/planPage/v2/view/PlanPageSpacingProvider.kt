/*
 * Gives SpacingItemDecoration each row's spacing by reading the adapter item at that position and
 * returning its spacingConfiguration.
 */
package com.application.zomato.pro.planPage.v2.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class PlanPageSpacingProvider(
    private val fragment: ProPlanPageV2Fragment
) : SpacingItemDecoration.SpacingProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        val currentList = fragment.adapter
        val data = currentList?.getItem(position)
        val configurationHolder = data as? SpacingConfigurationHolder
        // Returns null when the adapter is missing, the item is not a SpacingConfigurationHolder,
        // or the item holds no configuration.
        return configurationHolder?.spacingConfiguration
    }

}
