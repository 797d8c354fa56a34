/*
 * Draws an upcoming booking row from RestaurantSectionBookingRendererData into a
 * ReservationTimingViewHolder. The holder is created from the upcoming booking layout together
 * with the adapter interaction implementation. On each bind, the whole row gets a ClickDispatcher
 * click listener, and six text views are filled from the booking item: day, month and time from
 * its date data, then title and two subtitles. When the booking item is null, the click listener
 * is still set but the six texts are not touched by this bind.
 */
package com.application.zomato.newRestaurant.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.views.ClickDispatcher
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantSectionBookingRendererData
import com.application.zomato.newRestaurant.viewholders.ReservationTimingViewHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class RestaurantSectionBookingRenderer(restaurantInteractionListener: RestaurantAdapterInteractionImpl) : ScalableViewRenderer<RestaurantSectionBookingRendererData, ReservationTimingViewHolder>(RestaurantSectionBookingRendererData::class.java) {

    private val interactionListener: RestaurantAdapterInteractionImpl = restaurantInteractionListener

    override fun bindView(item: RestaurantSectionBookingRendererData, holder: ReservationTimingViewHolder?) {
        super.bindView(item, holder)
        holder?.apply {
            val data = item.restaurantSectionBookingItem
            // The listener is installed before the null check on the booking item, so a row
            // without data still gets a dispatcher, built with that null item.
            itemView.setOnClickListener(ClickDispatcher(data, 2, this))

            // Date fields are reached through dateItemData with safe calls, so a missing date part
            // passes null text instead of failing.
            data?.let{
                dateText.bindTextDataWithDefaults(
                        ZTextData.create(
                                27,
                                text = it.dateItemData?.day,
                                textColorAttr = android.R.attr.textColorPrimary
                        )
                )
                monthText.bindTextDataWithDefaults(
                        ZTextData.create(
                                24,
                                text = it.dateItemData?.month,
                                textColorAttr = android.R.attr.textColorPrimary
                        )
                )
                // The time uses a fixed grey colour resource, while day, month and guest text
                // follow the theme's primary text colour attribute.
                timingsText.bindTextDataWithDefaults(
                        ZTextData.create(
                                23,
                                text = it.dateItemData?.time,
                                textColorRes = R.color.sushi_grey_400
                        )
                )
                guestsText.bindTextDataWithDefaults(
                        ZTextData.create(
                                23,
                                it.title,
                                textColorAttr = android.R.attr.textColorPrimary
                        )
                )
                // Status label and value take identical style arguments and a darker grey,
                // differing only in which subtitle they show.
                statusLabel.bindTextDataWithDefaults(
                        ZTextData.create(
                                13,
                                it.subtitle1,
                                textColorRes = R.color.sushi_grey_600
                        )
                )
                statusValue.bindTextDataWithDefaults(
                        ZTextData.create(
                                13,
                                it.subtitle2,
                                textColorRes = R.color.sushi_grey_600
                        )
                )
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ReservationTimingViewHolder {
        // The row is inflated against the parent but not attached, so the parent's layout params
        // apply while the recycler view stays in charge of attaching it.
        return ReservationTimingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_res_upcoming_booking, parent, false), interactionListener)
    }
}
