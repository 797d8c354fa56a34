/*
 * Sends a LEFT_ICON_POPUP_DISMISSED tracking event with the bound bubble's message id each time it
 * is invoked, and never reads the button argument.
 */
package com.zomato.chatsdk.activities.fragments

import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.ui.atomiclib.data.button.ButtonData

internal class OnBubbleLeftIconClickedLambda(private val chatBubble: BaseBubbleData) : Function1<ButtonData?, Unit> {
    override fun invoke(data: ButtonData?) {
        ChatEventTracker.trackEvent("LEFT_ICON_POPUP_DISMISSED",
            chatBubble.messageId, null, null, 26)
    }
}
