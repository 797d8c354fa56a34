package com.zomato.ui.lib.organisms.snippets.imagetext.type33

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ActionFireListener
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.interactions.DeeplinkInteraction

/**
 * Callbacks for the snippet. Cross and top-right callbacks fire before their optional
 * performActions call.
 */
interface ImageTextSnippetType33Interaction : DeeplinkInteraction{
    fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33)
    fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33)
    fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33)
    fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33)

    // Runs a button's own action. An implementer that fires actions (ActionFireListener, as the
    // snippet interaction providers are) gets it; for others it does nothing.
    fun performActions(actionItemData: ActionItemData?, trackingData: BaseTrackingData?) {
        (this as? ActionFireListener)?.fireAction(actionItemData, trackingData)
    }
}
