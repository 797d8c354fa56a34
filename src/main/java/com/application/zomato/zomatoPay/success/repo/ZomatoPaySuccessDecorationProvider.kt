/*
 * Supplies per-position spacing for the success screen's RecyclerView through
 * SpacingItemDecoration. Each item starts from base side and top spacing. An action button
 * directly below a non-button gets looser top spacing. Any SpacingConfigurationHolder item can
 * override each side on its own.
 */
package com.application.zomato.zomatoPay.success.repo

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.recyclerViews.universalRV.models.ActionButtonData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class ZomatoPaySuccessDecorationProvider(val adapter: UniversalAdapter) : SpacingItemDecoration.SpacingProvider {

    private val defaultTopSpacing: Int = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    private val defaultSideSpacing = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration {
        val itemData = getItemAt(position, adapter.items)
        val itemDataUp = getItemAt(position - 1, adapter.items)
        var topPadding: Int = defaultTopSpacing
        var leftPadding = defaultSideSpacing
        var rightPadding = defaultSideSpacing
        // The decoration receives Int.MIN_VALUE for the bottom unless the item's own configuration
        // supplies a value.
        var bottomPadding = Int.MIN_VALUE

        // Only the first button of a run gets the loose gap. For buttons A then B in a row, A gets
        // loose top spacing and B keeps base spacing. Because !is is true for null, a button with
        // no item above it also counts.
        if(itemData is ActionButtonData && itemDataUp !is ActionButtonData) {
            topPadding = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
        }

        // Apply custom spacing if there
        bottomPadding = (itemData as? SpacingConfigurationHolder)?.spacingConfiguration?.bottomSpacing ?: bottomPadding
        // Each side keeps the value set above when the item is not a holder, or when its
        // configuration or that side is null.
        rightPadding = (itemData as? SpacingConfigurationHolder)?.spacingConfiguration?.rightSpacing ?: rightPadding
        leftPadding = (itemData as? SpacingConfigurationHolder)?.spacingConfiguration?.leftSpacing ?: leftPadding
        // This runs last, so a holder's top spacing replaces even the loose button gap.
        topPadding = (itemData as? SpacingConfigurationHolder)?.spacingConfiguration?.topSpacing ?: topPadding

        // Custom configuration
        return object : SpacingConfiguration {
            /**
             * The getters read local variables that are not reassigned after this point, so every
             * read returns the same values.
             */
            override val topSpacing: Int
                get() = topPadding

            override val rightSpacing: Int
                get() = rightPadding

            override val bottomSpacing: Int
                get() = bottomPadding

            override val leftSpacing: Int
                get() = leftPadding
        }
    }
}
