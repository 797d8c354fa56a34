/*
 * Routes a tap on a type 6 image-text snippet to the shared verification listener, passing the
 * host activity and the snippet's click action.
 */
package com.zomato.library.editiontsp.reward

import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetType6Interaction

class RewardImageTextType6ClickListener(
    val fragment: EditionRewardFragment
) : ImageTextSnippetType6Interaction {

    override fun onImageTextType6Click(imageTextSnippetDataType6: ImageTextSnippetDataType6?) {
        // Returns silently if the listener is unset, the fragment has no activity, or the snippet
        // or its action is null.
        val verificationListener = EditionDialogHelper.verificationListener ?: return
        val activity = fragment.activity ?: return
        val clickAction = imageTextSnippetDataType6?.clickAction ?: return
        verificationListener.performAction(activity, clickAction, true)
    }
}
