/*
 * Supplies per-item padding to a RecyclerView spacing decoration. For each adapter position it
 * starts from base-spacing defaults on the top and sides. If the item at that position carries its
 * own spacing configuration, all four values come from that instead. The result is a new
 * configuration object reporting the chosen values.
 */
package com.application.zomato.red.screens.cancelmembership

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class MembershipRefundDecorationProvider(val adapter: UniversalAdapter) :
    SpacingItemDecoration.SpacingProvider {
    private val defaultTopPadding =
        ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    private val defaultSidePadding =
        ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration {
        var topPadding = defaultTopPadding
        var rightPadding = defaultSidePadding
        var leftPadding = defaultSidePadding
        // Bottom has no dimension default, so Integer.MIN_VALUE is returned unless the item
        // supplies its own bottom spacing.
        var bottomPadding = Integer.MIN_VALUE

        val itemData = getItemAt(position, adapter.items)

        // Only items that implement SpacingConfigurationHolder with a non-null configuration
        // override the defaults; a null item fails the `is` check and keeps them.
        if (itemData is SpacingConfigurationHolder) {
            val sc = itemData.spacingConfiguration
            // A present configuration replaces all four sides, including zeros, with no per-side
            // merge with the defaults.
            if (sc != null) {
                topPadding = sc.topSpacing
                rightPadding = sc.rightSpacing
                leftPadding = sc.leftSpacing
                bottomPadding = sc.bottomSpacing
            }
        }

        // The returned getters read the locals fixed above, e.g. an item with top 8 and bottom 4
        // always reports 8 and 4.
        return object : SpacingConfiguration {

            override val bottomSpacing: Int get() {
                return bottomPadding
            }

            override val leftSpacing: Int get() {
                return leftPadding
            }

            override val rightSpacing: Int get() {
                return rightPadding
            }

            override val topSpacing: Int get() {
                return topPadding
            }
        }
    }
}
