/*
 * Holds a context and an adapter and builds the decorations for a trivia list: a spacing
 * decoration and a gradient divider, both reading items from this adapter.
 */
package com.zomato.gamification.trivia.generic

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

internal class TriviaRvItems(val context: Context?, val adapter: UniversalAdapter?) :
    TriviaGenericMarker {
    /**
     * Each call makes new instances, with spacing first in the returned list.
     */
    fun buildItems(): ArrayList<RecyclerView.ItemDecoration> {
        return arrayListOf<RecyclerView.ItemDecoration>().apply {
            add(SpacingItemDecoration(TriviaSpacingProvider(this@TriviaRvItems)))
            add(GradientDividerDecoration(TriviaRvDataProvider(this@TriviaRvItems)))
        }
    }
}
