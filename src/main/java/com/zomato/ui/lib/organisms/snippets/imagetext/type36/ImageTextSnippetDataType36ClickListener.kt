/*
 * Handles a tap on a type-36 item by first reporting the tracking data, then handing the stored
 * action and snippet to the view's interaction callback.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type36

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction

class ImageTextSnippetDataType36ClickListener(
    trackingData: BaseSnippetData?,
    val interaction: ImageTextSnippetType36View,
    val actionItem: ActionItemData?,
    val snippetData: ImageTextSnippetDataType36,
) : View.OnClickListener {
    /**
     * This assignment compiles only because BaseSnippetData is an AtomicTrackingInteraction.
     */
    val trackingData: AtomicTrackingInteraction? = trackingData

    override fun onClick(v: View?) {
        // Report the click to the tracking provider, if one is registered
        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(trackingData)
        // If the view holds no interaction, the click is still tracked but goes no further.
        interaction.interaction?.onType36ItemClicked(actionItem, snippetData, false)
    }
}
