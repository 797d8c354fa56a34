package com.zomato.gamification.trivia.generic

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/*
        Supplies adapter items to the grid layout manager
*/
class ItemAtPositionProvider(val fragment: TriviaGenericFragment): SpanLayoutConfigGridLayoutManager.ItemLookup {
    /**
     * Returns null until the fragment has an adapter. The layout manager reads items here for
     * their span config.
     */
    override fun getItemAtPosition(position: Int): Any? {
        return fragment.adapter?.getItem(position)
    }
}
