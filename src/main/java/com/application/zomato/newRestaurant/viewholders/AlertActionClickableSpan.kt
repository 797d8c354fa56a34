/*
 * Makes a run of text tappable and styles it. A tap opens an alert dialog through the holder's
 * listener, but only when the alert data's button carries alert action data; drawing sets the
 * span's colour and removes the underline.
 */
package com.application.zomato.newRestaurant.viewholders

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.application.zomato.location.LocationHelpers
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.TitleSubtitleButtonAltertRendererData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.getTextColorSecondary
import com.zomato.ui.lib.data.action.AlertActionData

class AlertActionClickableSpan(
    private val holder: OfferLogoViewHolder,
    private val alertRendererData: TitleSubtitleButtonAltertRendererData?,
    private val colorData: ColorData?
) : ClickableSpan() {
    override fun onClick(widget: View) {
        val buttonActionData = alertRendererData?.titleSubtitleImageAlertData?.button?.clickAction?.actionData
        // Any other action type, or a null anywhere along the chain, makes the tap do nothing.
        if (buttonActionData is AlertActionData) {
            holder.interactionListener.getActivityContract()?.showAlertDialog(buttonActionData)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        colorData?.let {
            // Falls back to the secondary text colour when the helper gives null; with no
            // colorData the paint keeps its current colour.
            ds.color = LocationHelpers.getColorFromView(holder.itemView, "itemView.context", it)
                ?: getTextColorSecondary(holder.itemView.context)
        }
        ds.isUnderlineText = false
    }
}
