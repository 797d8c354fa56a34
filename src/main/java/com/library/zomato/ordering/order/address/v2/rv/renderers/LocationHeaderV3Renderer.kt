/*
 * Supplies the third header version as a LocationHeaderView built in code and held in a generic
 * BaseDataViewHolder. The optional change-button listener is passed straight to the view.
 */
package com.library.zomato.ordering.order.address.v2.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.order.address.v2.models.LocationHeaderV3Data
import com.library.zomato.ordering.order.address.v2.views.LocationHeaderView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class LocationHeaderV3Renderer(
    private val interaction: LocationHeaderView.ChangeButtonListener? = null
) : ViewWidthRenderer<LocationHeaderV3Data>(
    LocationHeaderV3Data::class.java
) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<LocationHeaderV3Data> {
        val view =
            LocationHeaderView(parent.context, changeListener = interaction).apply {
                // The view is created in code rather than inflated against the parent, so its size
                // is set here: full width, with height taken from its content.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }

        // The same view fills both holder constructor arguments.
        return BaseDataViewHolder(view, view)
    }
}
