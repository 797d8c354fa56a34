package com.zomato.ui.atomiclib.utils.rv.helper

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Which rounded corners of an item's background are removed so that it joins its neighbours.
 */
data class RemoveCornerInfo(
    val removeTopCorner: Boolean,
    val removeBottomCorner: Boolean
)

/**
 * A spacing provider built from per-position rules. Page side spacing (or the left/right rules)
 * fills the sides; vertical spacing goes below every item and above items the top rule picks,
 * and none at all where the no-vertical rule holds. Grid cells narrower than a full row keep the
 * column split of BaseSpacingConfigurationProvider.
 *
 * The separator and corner rules are kept for the decorations that draw backgrounds and
 * separators.
 */
open class SnippetSpacingConfigurationProvider(
    val verticalSpacingBetweenItems: ((position: Int) -> Int)? = null,
    betweenSpacing: (position: Int) -> Int = verticalSpacingBetweenItems ?: { 0 },
    val noVerticalSpacingBetweenItems: ((position: Int) -> Boolean)? = null,
    val topSpacingBetweenItems: ((position: Int) -> Boolean)? = null,
    val bottomSpacingBetweenItems: ((position: Int) -> Boolean)? = null,
    val leftSpacingBetweenItems: ((position: Int) -> Int)? = null,
    val rightSpacingBetweenItems: ((position: Int) -> Int)? = null,
    val pageSideSpacingProvider: ((position: Int) -> Int)? = null,
    val shouldShowSeparatorProvider: ((position: Int) -> Boolean)? = null,
    val isTopCornerRemoverApplicableProvider: ((position: Int) -> Boolean)? = null,
    val isBottomCornerRemoverApplicableProvider: ((position: Int) -> Boolean)? = null,
    val imageDataProvider: ((position: Int) -> UniversalRvData)? = null,
    val isTopSideCornerRemoverRequired: ((position: Int) -> Boolean)? = null,
    val isTopSideCornerRemoverApplicableProvider: ((previousItem: UniversalRvData?) -> Boolean)? = null,
    val isBottomSideCornerRemoverApplicableProvider: ((nextItem: UniversalRvData?) -> Boolean)? = null,
    val shouldCornerRemove: ((position: Int) -> RemoveCornerInfo?)? = null,
    val cornerRadiusProvider: ((vh: RecyclerView.ViewHolder) -> Int?)? = null
) : BaseSpacingConfigurationProvider(betweenSpacing) {

    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration {
        val base = super.getSpacingConfiguration(position, view, parent)
        // Without an adapter position no rule can look the item up.
        if (position == RecyclerView.NO_POSITION) return base

        val gridParams = view.layoutParams as? GridLayoutManager.LayoutParams
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount
        val isPartialGridCell = gridParams != null && spanCount != null && gridParams.spanSize < spanCount

        val sideSpacing = pageSideSpacingProvider?.invoke(position)
        val left = if (isPartialGridCell) base.leftSpacing
        else leftSpacingBetweenItems?.invoke(position) ?: sideSpacing ?: base.leftSpacing
        val right = if (isPartialGridCell) base.rightSpacing
        else rightSpacingBetweenItems?.invoke(position) ?: sideSpacing ?: base.rightSpacing

        val noVertical = noVerticalSpacingBetweenItems?.invoke(position) == true
        val vertical = betweenSpacing(position)
        val top = if (!noVertical && topSpacingBetweenItems?.invoke(position) == true) vertical else 0
        val bottom = if (!noVertical && bottomSpacingBetweenItems?.invoke(position) != false) vertical else 0

        return object : SpacingConfiguration {
            override val topSpacing: Int get() = top
            override val bottomSpacing: Int get() = bottom
            override val leftSpacing: Int get() = left
            override val rightSpacing: Int get() = right
        }
    }
}
