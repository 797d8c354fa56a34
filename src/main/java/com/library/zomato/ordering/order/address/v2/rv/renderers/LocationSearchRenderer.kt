/*
 * Supplies search rows as LocationSearchView instances held in a generic BaseDataViewHolder. Every
 * view receives the same required interaction, unlike the V3 header renderer, where the listener
 * is optional.
 */
package com.library.zomato.ordering.order.address.v2.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.order.address.v2.models.LocationSearchViewData
import com.library.zomato.ordering.order.address.v2.views.LocationSearchInteraction
import com.library.zomato.ordering.order.address.v2.views.LocationSearchView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class LocationSearchRenderer(
    private val interaction: LocationSearchInteraction,
) : ViewWidthRenderer<LocationSearchViewData>(
    LocationSearchViewData::class.java
) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<LocationSearchViewData> {
        val view = LocationSearchView(
            parent.context,
            interaction = interaction
        )
            .apply {
                // The view is built in code rather than inflated against the parent, so its size
                // is set here: full width, with height taken from its content.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        // The view is used both as the item view and as the second holder argument.
        return BaseDataViewHolder(view, view)
    }

}
