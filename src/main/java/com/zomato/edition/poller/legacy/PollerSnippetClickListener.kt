/*
 * Forwards taps on the type-45 snippet to the verification listener, ignoring taps once the
 * activity is finishing or destroyed.
 */
package com.zomato.edition.poller.legacy

import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.type45.ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.type45.ZImageTextSnippetType45

class PollerSnippetClickListener(private val activity: EditionLegacyPollerActivity) : ZImageTextSnippetType45.Interaction {
    override fun onItemClick(type: ImageTextSnippetDataType45) {
        if(activity.isFinishing || activity.isDestroyed) return
        // Nothing happens when the tapped data has no click action or no listener is set.
        type?.clickAction?.let { action ->
            EditionDialogHelper.verificationListener?.performAction(activity, action, true)
        }
    }
}
