/*
 * Gives a span-config grid layout manager the row data at an adapter position, or null when the
 * fragment has no adapter yet.
 */
package com.library.zomato.ordering.leaderboard

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ItemProvider(private val fragment: LeaderBoardFragment):SpanLayoutConfigGridLayoutManager.ItemLookup{
    override fun getItemAtPosition(position: Int): UniversalRvData? {
        return (fragment.adapter )?.getItem(position)
    }
}
