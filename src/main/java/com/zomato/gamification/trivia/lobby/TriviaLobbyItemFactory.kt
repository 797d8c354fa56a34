/*
 * Builds the lobby list's RecyclerView item decorations and passes itself to
 * TriviaLobbyItemDataSource, which reads its adapter and context at draw time. Every
 * TriviaGenericMarker call is delegated to the given impl.
 */
package com.zomato.gamification.trivia.lobby

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.gamification.trivia.generic.TriviaGenericMarker
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class TriviaLobbyItemFactory(
    val context: Context?,
    val adapter: UniversalAdapter?,
    impl: TriviaGenericMarker
) : TriviaGenericMarker by impl {

    fun buildItems(): ArrayList<RecyclerView.ItemDecoration> {
        return arrayListOf<RecyclerView.ItemDecoration>().apply {
            // Spacing is added only when an adapter exists, using the base sushi spacing in
            // pixels. The gradient divider is always added, so with no adapter the list holds a
            // single decoration.
            adapter?.let {
                this.add(
                    SpacingItemDecoration(
                        TriviaLobbySpacingConfiguration(
                            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                            it
                        )
                    )
                )
            }

            this.add(GradientDividerDecoration(TriviaLobbyItemDataSource(this@TriviaLobbyItemFactory)))
        }
    }
}
