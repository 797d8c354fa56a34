/*
 * Computes the padding that a RecyclerView spacing decoration puts around each adapter item. Each
 * call starts from the constructor defaults. It then lets the item's own SpacingConfiguration
 * replace all four sides, and then applies type rules for separators and ZTextSnippetType6Data.
 * Last, it clears every side for ItemMarker view holders, so each later step wins over the earlier
 * ones. The result comes back as a new SpacingConfiguration built from those final values.
 */
package com.library.zomato.ordering.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemMarker
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.models.BottomImageSubtitleRendererData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data

class GenericSpacingDecorationProvider(
    private val adapter: UniversalAdapter,
    private val topSpacing: Int = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base),
    private val horizontalSpacing: Int = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
) : SpacingItemDecoration.SpacingProvider {

    /**
     * The dimen_0 offset, used wherever a side is cleared. It is read once for each provider
     * instance.
     */
    private val defaultSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)

    override fun getSpacingConfiguration(
        i: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration {
        val data = getItemAt(i, adapter.items)
        var topPadding = topSpacing
        // Bottom starts at Int.MIN_VALUE and stays there unless a spacing configuration, the
        // separator rule or the ItemMarker rule replaces it.
        var bottomPadding = Int.MIN_VALUE
        var rightPadding = horizontalSpacing
        var leftPadding = horizontalSpacing

        // For example, i = 0 with no configuration of its own gives top = defaultSpacing, left =
        // right = horizontalSpacing and bottom = Int.MIN_VALUE.
        if (i == 0) {
            topPadding = defaultSpacing
        }

        // A non-null configuration on the item replaces all four sides, including the first-item
        // top reset.
        if (data is SpacingConfigurationHolder) {
            val sc = data.spacingConfiguration
            if (sc != null) {
                topPadding = sc.topSpacing
                bottomPadding = sc.bottomSpacing
                rightPadding = sc.rightSpacing
                leftPadding = sc.leftSpacing
            }
        }

        val pt = adapter.getItem(i)
        val prvs = adapter.getItem(i - 1)

        when (pt) {
            is SnippetConfigSeparatorType -> {
                // Separators get no side or bottom spacing; their top spacing depends on the previous item
                rightPadding = defaultSpacing
                leftPadding = defaultSpacing
                bottomPadding = defaultSpacing

                // A separator after ImageTextSnippetDataType10 gets sushi_spacing_extra on top.
                // After ZAccordionSnippetDataType3 it gets new_padding_size_18, and after
                // BottomImageSubtitleRendererData it gets defaultSpacing. After any other item it
                // keeps the top chosen earlier.
                if (prvs !is BottomImageSubtitleRendererData) {
                    topPadding = when (prvs) {
                        is ImageTextSnippetDataType10 ->
                            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

                        is ZAccordionSnippetDataType3 ->
                            ResourceHelper.getDimensionPixelSize(R.dimen.new_padding_size_18)

                        else -> topPadding
                    }
                } else {
                    topPadding = defaultSpacing
                }
            }
            is ZTextSnippetType6Data -> {
                // Only the top changes; the sides and bottom keep the defaults or the item's own
                // configuration.
                topPadding = (ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_loose))
            }
        }

        // View holders marked with ItemMarker get no spacing at all
        val viewHolder = parent.getChildViewHolder(view)
        // This step runs last, so it also overrides the separator and configuration rules.
        if (viewHolder is ItemMarker) {
            leftPadding = defaultSpacing
            rightPadding = defaultSpacing
            topPadding = defaultSpacing
            bottomPadding = defaultSpacing
        }

        // The getters return the captured locals, which are not reassigned after this point.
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
