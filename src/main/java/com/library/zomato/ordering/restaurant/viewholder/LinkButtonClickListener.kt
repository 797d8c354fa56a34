/*
 * Sends a tap to the basic-info holder's listener: type 0 reports a rating trailing block click.
 * Other types read the header's link button click action from the holder's current renderer data
 * and pass it, with that data, to the listener.
 */
package com.library.zomato.ordering.restaurant.viewholder

import android.view.View

class LinkButtonClickListener(private val holder: RestaurantBasicInfoViewHolder, private val type: Int) :
    View.OnClickListener {

    override fun onClick(p0: View?) {
        when (type) {
            0 -> holder.listener?.onRatingTrailingBlockClicked()
            else -> {
               holder.let {
                   it.rendererData?.let { data ->
                       val actionData = data.restaurantBasicInfoData?.headerData?.data?.let {
                                    it.linkButtonData?.clickAction
                               }
                      actionData?.let {
                          holder.listener?.onLinkButtonClicked(actionData, holder.rendererData)
                      }
                   }

               }
            }
        }
    }
}
