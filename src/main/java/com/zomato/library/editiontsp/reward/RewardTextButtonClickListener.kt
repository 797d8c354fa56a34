package com.zomato.library.editiontsp.reward

import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.ui.atomiclib.data.textbutton.ZTextButton1Data
import com.zomato.ui.atomiclib.snippets.TextButton1View

class RewardTextButtonClickListener(
    val fragment: EditionRewardFragment
) : TextButton1View.Interaction {

    /**
     * Forwards the click action found at textButton1Data.buttonData.clickAction to the shared
     * verification listener. Does nothing when the listener, the host activity or the action is
     * missing.
     */
    override fun onButtonClicked(zTextButton1Data: ZTextButton1Data) {
        val verificationListener = EditionDialogHelper.verificationListener ?: return
        val activity = fragment.activity ?: return
        val clickAction = zTextButton1Data.textButton1Data.buttonData?.clickAction ?: return
        verificationListener.performAction(activity, clickAction, true)
    }
}
