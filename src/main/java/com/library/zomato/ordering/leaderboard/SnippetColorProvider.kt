/*
 * Feeds per-position data to a gradient divider decoration on the leaderboard list. Only the
 * background colour is supplied: it is read from the adapter item when that item is BgColorAware
 * and resolved against the recycler view's context. Every other hook returns null.
 */
package com.library.zomato.ordering.leaderboard

import com.zomato.commons.helpers.CommonExtensions
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class SnippetColorProvider (
    private val fragment: LeaderBoardFragment,
    private val recyclerView: ZTouchInterceptRecyclerView
    ) : GradientDividerDecoration.DecorationDataProvider {
    /**
     * This null, like the other null overrides, supplies no gradient, corner, stop, toggle or line
     * data for any row.
     */
    override fun getItemData(position: Int): GradientDataProvider? {
        return null
    }

    override fun getBackgroundColor2(position: Int): Int? {
        // Returns null for an item that is not BgColorAware, for a null bgColor or for a null
        // recycler context. The decoration then gets no colour for that row.
        return (CommonExtensions.getOrNull(position, fragment.adapter?.items) as? BgColorAware)?.bgColor?.let { color ->
            recyclerView.context?.let {
                resolveColorData(it, color)
            }
        }
    }

    override fun getCornerRadiusData(position: Int): CornerRadiusData? {
        return null
    }

    override fun getGradientStop(position: Int): Float? {
        return null
    }

    override fun getDecorationState(position: Int): DecorationToggle? {
        return null
    }

    override fun getLinePosition(position: Int): String? {
        return null
    }

    override fun getLineColor(position: Int): Int? {
        return null
    }

    override fun getTopCornerRadius(position: Int): Float? {
        return null
    }

    override fun getBottomCornerRadius(position: Int): Float? {
        return null
    }
}
