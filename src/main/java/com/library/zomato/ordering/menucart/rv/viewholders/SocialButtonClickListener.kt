/*
 * Handles a tap on a social share button. It swaps the header's share button for a progress view,
 * then passes the button data to the header holder's interaction callback.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.menucart.helpers.ActionCallback

class SocialButtonClickListener(private val viewHolder : MenuCustomisationHeaderViewHolder,private val socialData: SocialButtonData) : ActionCallback{

    override fun onAction() {
        viewHolder.shareProgress.visibility = View.VISIBLE
        viewHolder.shareButton.visibility = View.GONE
        viewHolder.interaction.onSocialButtonClicked(socialData)
    }

}
