/*
 * Gives each auto-suggestion list item a pair of pixel spacing values, and is shaped as a
 * five-argument function taking position and span details. It finds the item at the position in
 * the fragment's adapter. Type-29 image-text snippets get mirrored spacing based on their span
 * index, and every other item gets base spacing on both sides. Only the position and span index
 * affect the result.
 */
package com.library.zomato.ordering.searchv14

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import kotlin.Pair
import kotlin.jvm.functions.Function5

internal class SpacingFunction(private val fragment: AutoSuggestionV14Fragment) :
    Function5<Int, Int, Int, Int, Boolean, Pair<Int, Int>> {
    override fun invoke(position: Int, spanIndex: Int, spanSize: Int, spanCount: Int, isFullSpan: Boolean): Pair<Int, Int> {
        // Any result that isn't a type-29 snippet falls through to the base/base pair below.
        val dataAtPosition = getItemAt(position, fragment.adapter?.items)
        return if (dataAtPosition is ImageTextSnippetDataType29) {
            // Span index 0 yields (base, macro), and any other index such as 1 yields (macro,
            // base).
            if (spanIndex == 0) Pair(
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            ) else Pair(
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            )
        } else Pair(
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        )
    }
}
