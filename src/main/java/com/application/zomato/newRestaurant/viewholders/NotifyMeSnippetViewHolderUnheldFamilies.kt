// This renderer's snippet family (data class, view) is not in the source, so it stays outside the
// build: no data class is named for it, and the rail it draws (the items of the section's
// SnippetItemListResponse) takes its item type from each response's snippet type, so no caller
// implies one. NotifyMeSnippetViewHolder does not call this function; the line stands here as it
// stood in its init (the holder's one renderer).
package com.application.zomato.newRestaurant.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetItemViewRenderer

/** The unheld line of NotifyMeSnippetViewHolder's init. */
internal fun addUnheldRenderers(
    renderersList: MutableList<ScalableViewRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>,
    restaurantInteractionListener: RestaurantAdapterInteractionImpl,
) {
        renderersList += SnippetItemViewRenderer(restaurantInteractionListener, 2)
}
