/*
 * Renders a single bookable time slot as a button whose color and clickability depend on whether
 * the slot is disabled. createViewHolder inflates the timing layout and passes the interaction
 * listener into TimingActionViewHolder. bindView sets the time text, attaches a click dispatcher
 * only to enabled slots, then applies teal or grey colors and a grey stroke.
 */
package com.application.zomato.newRestaurant.viewrenderers

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.brandreferral.view.ClickDispatcher
import com.application.zomato.data.AppUtils
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.TableBookingTimingItemData
import com.application.zomato.newRestaurant.viewholders.TimingActionViewHolder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class TableBookingTimingRenderer(val restaurantInteractionListener: RestaurantAdapterInteractionImpl) :
    ScalableViewRenderer<TableBookingTimingItemData, TimingActionViewHolder>(TableBookingTimingItemData::class.java) {
    override fun createViewHolder(parent: ViewGroup): TimingActionViewHolder =
        TimingActionViewHolder(
            AppUtils.inflateLayout(
                parent, "parent", R.layout.item_res_timings, parent, false
            ),
            restaurantInteractionListener
        )

    override fun bindView(item: TableBookingTimingItemData, holder: TimingActionViewHolder?) {
        super.bindView(item, holder)

        // A null isSlotDisabled counts as enabled.
        val isDisable = item.isSlotDisabled ?: false

        // With a null holder, nothing beyond the base bind happens.
        holder?.run {
            timingActionButton.text = item.time
            if (!isDisable) {
                // The dispatcher receives this holder and code 16; disabled slots get no new
                // listener here.
                timingActionButton.setOnClickListener(ClickDispatcher(this, 16))
            }
            // Disabled slots are greyed and made non-clickable, and enabled slots are teal and
            // clickable. Both branches set both properties, so a recycled holder never keeps the
            // other state's color.
            if (isDisable) {
                timingActionButton.setButtonColor(ResourceHelper.getColor(R.color.sushi_grey_400))
                timingActionButton.isClickable = false
            } else {
                timingActionButton.setButtonColor(ResourceHelper.getColor(R.color.sushi_teal_500))
                timingActionButton.isClickable = true
            }
            // The stroke color is the same grey in both states.
            timingActionButton.strokeColor = ColorStateList.valueOf(ResourceHelper.getColor(R.color.sushi_grey_200))
        }
    }
}
