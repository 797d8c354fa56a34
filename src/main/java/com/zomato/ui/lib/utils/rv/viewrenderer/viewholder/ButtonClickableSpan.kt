/*
 * Clickable text span that, when clicked, passes the model's action-button click action (null when
 * there is no button) to the holder's listener, if one is set.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.text.style.ClickableSpan
import android.view.View
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType1Data

class ButtonClickableSpan(val holder: HorizontalListOverlayViewHolder, val model: BGLayoutType1Data) : ClickableSpan() {
    override fun onClick(widget: View) {
        holder.listener?.onBGActionButtonClicked(model.actionButton?.clickAction)
    }
}
