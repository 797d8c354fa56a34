/*
 * Handles the quit dialog on CallbackActivity. Neutral only dismisses it, and positive asks the
 * view model to cancel the callback request.
 */
package com.zomato.chatsdk.activities

import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment

class CallbackQuitDialogListener(private val activity: CallbackActivity) : ChatSDKDialogFragment.Listener {
    override fun onNeutralClicked(chatSDKDialogFragment: ChatSDKDialogFragment) {
        chatSDKDialogFragment.dismiss()
    }

    override fun onPositiveClicked(chatSDKDialogFragment: ChatSDKDialogFragment) {
        activity.viewModel?.cancelCallbackRequest()
    }
}
