/*
 * Hands a spacing decoration the spacing configuration stored on each adapter item, or null when
 * the adapter is null or the item holds none.
 */
package com.zomato.gamification.trivia.generic

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

internal class TriviaSpacingProvider(host: TriviaRvItems) : SpacingItemDecoration.SpacingProvider {
    private val getSpacingConfiguration = { position: Int ->
        host.adapter?.getItem(position)
    }

    /**
     * The one-argument call resolves to the lambda property, since this method takes three
     * arguments.
     */
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView) =
        (getSpacingConfiguration(position) as? SpacingConfigurationHolder)?.spacingConfiguration
}
