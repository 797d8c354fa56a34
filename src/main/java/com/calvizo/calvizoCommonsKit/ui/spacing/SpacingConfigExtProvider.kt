/*
 * Builds a RecyclerView spacing provider that, for each adapter position, asks a SpacingHelper
 * first and uses a BaseSpacingConfig built from the same adapter whenever the helper returns null.
 * Top and bottom spacing then fall back to the base between spacing, and the padding flags fall
 * back to false. The applyOffsetOnVH check passes only for ItemMarker instances.
 */
package com.calvizo.calvizoCommonsKit.ui.spacing

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemMarker

class SpacingConfigExtProvider(adapter: UniversalAdapter, spacingHelper: SpacingHelper, baseSpacingConfig: BaseSpacingConfig = BaseSpacingConfig(adapter)
) : BaseSpacingConfigurationProvider(
    betweenSpacing = { spacingHelper.getBetweenSpacing(it) ?: baseSpacingConfig.betweenSpacing(it) },
    shouldApplyOffset = { spacingHelper.shouldApplyOffset(it) ?: baseSpacingConfig.shouldApplyOffset(it) },
    shouldApplyTopPadding = { spacingHelper.shouldApplyTopPadding(it) ?: baseSpacingConfig.shouldApplyTopPadding?.invoke(it) ?: false },
    shouldApplyBottomPadding = { spacingHelper.shouldApplyBottomPadding(it) ?: baseSpacingConfig.shouldApplyBottomPadding?.invoke(it) ?: false },
    conditionalBottomSpacing = {
        spacingHelper.getBottomSpacing(it)
            ?: baseSpacingConfig.conditionalBottomSpacing?.invoke(it)
            ?: baseSpacingConfig.betweenSpacing(it)
    },
    conditionalTopSpacing = {spacingHelper.getTopSpacing(it)
        ?: baseSpacingConfig.conditionalTopSpacing?.invoke(it)
        ?: baseSpacingConfig.betweenSpacing(it) },
    applyOffsetOnVH = { it is ItemMarker })
{

    // Returns the configuration the superclass computes from the lambdas passed to the
    // constructor.
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration {

        val spacingConfig = super.getSpacingConfiguration(position, view, parent)
        val item = (parent.adapter as? UniversalAdapter)?.getItem(position)

        if(item is SpacingItemDecoration) {
            val spacingItem = item
        }
        return spacingConfig
    }
}
