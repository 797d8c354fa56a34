/*
 * Creates and fills the restaurant address card row. createViewHolder inflates res_address_card
 * into a LocationViewHolder that keeps the RestaurantActions listener. bindView then reads the
 * row's address section data, sets the address text, sets up the copy and direction buttons only
 * when a location is present, and loads the location icon. Nested data is read with safe calls, so
 * a missing section, location or address passes null along instead of throwing.
 */
package com.application.zomato.newRestaurant.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantAddressCardRendererData
import com.application.zomato.newRestaurant.viewholders.LocationViewHolder
import com.zomato.restaurantkit.newRestaurant.listeners.RestaurantActions
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class RestaurantAddressCardRenderer(val restaurantInteractionListener: RestaurantActions) : ScalableViewRenderer<RestaurantAddressCardRendererData, LocationViewHolder>(RestaurantAddressCardRendererData::class.java) {

    override fun createViewHolder(parent: ViewGroup): LocationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.res_address_card, parent, false)
        return LocationViewHolder(view, restaurantInteractionListener)

    }

    override fun bindView(item: RestaurantAddressCardRendererData, holder: LocationViewHolder?) {
        super.bindView(item, holder)
        // A null holder skips the whole bind; inside the let, holder is smart-cast to non-null and
        // used directly.
        holder?.let {

            val restaurantAddressSectionItemData = item.restaurantAddressSectionItemData
            val location = restaurantAddressSectionItemData?.location
            val address = location?.address
            // This runs even when there is no location, in which case the title receives null.
            holder.title.setText(address)
            // The buttons are touched only when a location exists; otherwise this bind leaves
            // their state as it was.
            if(restaurantAddressSectionItemData?.location != null){
                val buttons = restaurantAddressSectionItemData?.buttons
                holder.copyButton?.setButtonData(buttons?.copyButton, R.dimen.sushi_spacing_macro)
                val directionButtonData =  buttons?.directionButton
                val directionButton = holder.directionButton
                // The direction button is shown only when its data exists and is set to GONE
                // otherwise, so it takes no space; the copy button is set whether or not its data
                // is null.
                if(directionButtonData != null){
                    directionButton?.visibility = View.VISIBLE
                    holder.directionButton?.setButtonData(buttons?.directionButton, R.dimen.sushi_spacing_macro)
                }else{
                    directionButton?.visibility = View.GONE
                }
            }
            val images = restaurantAddressSectionItemData?.images
            // The icon is loaded whether or not there is a location, from images.locationImage,
            // which may be null.
            holder.locationIcon.loadImageWithDefaults(images?.locationImage)


        }

    }

}
