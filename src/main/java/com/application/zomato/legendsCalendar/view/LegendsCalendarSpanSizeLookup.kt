/*
 * Gives each list item a grid span based on its type in the fragment's adapter: headers and
 * unknown items take 100, text and empty snippets take defaultSpanCount, and image snippets take
 * 100 minus defaultSpanCount.
 */
package com.application.zomato.legendsCalendar.view

import androidx.recyclerview.widget.GridLayoutManager
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.textsnippet.type16.TextSnippetType16Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2

class LegendsCalendarSpanSizeLookup(val fragment: LegendsCalendarFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return when (fragment.adapter?.getItem(position)) {
            is TextSnippetType16Data -> {
                (fragment.adapter?.getItem(position) as TextSnippetType16Data).spanCount?.let { spanCount ->
                    fragment.defaultSpanCount = spanCount
                }
                fragment.defaultSpanCount
            }
            is EmptySnippetData -> {
                fragment.defaultSpanCount
            }
            is SnippetHeaderType4DataV2 -> 100
            is V2ImageTextSnippetDataType1 -> {
                100 - fragment.defaultSpanCount
            }
            else -> 100
        }
    }
}
