/*
 * Handles the dialog opened by the call button. Neutral dismisses it, and positive asks
 * CallbackActivity's view model to request the call again.
 */
package com.zomato.chatsdk.activities

import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment

class CallbackRetryDialogListener(private val activity: CallbackActivity) : ChatSDKDialogFragment.Listener {
    override fun onNeutralClicked(chatSDKDialogFragment: ChatSDKDialogFragment) {
        chatSDKDialogFragment.dismiss()
    }

    override fun onPositiveClicked(chatSDKDialogFragment: ChatSDKDialogFragment) {
        activity.viewModel?.requestCallAgain()
    }
}
