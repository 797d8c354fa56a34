/*
 * Handles the resolve dialog on CallbackActivity. Neutral dismisses it, and positive asks the view
 * model to retry the callback request with the RESOLVED restart type.
 */
package com.zomato.chatsdk.activities

import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.viewmodels.CallbackActivityVM

class CallbackResolveDialogListener(private val activity: CallbackActivity) : ChatSDKDialogFragment.Listener {
    override fun onNeutralClicked(chatSDKDialogFragment: ChatSDKDialogFragment) {
        chatSDKDialogFragment.dismiss()
    }

    override fun onPositiveClicked(chatSDKDialogFragment: ChatSDKDialogFragment) {
        activity.viewModel?.retryCallbackRequest(CallbackActivityVM.RestartCallbackType.RESOLVED)
    }
}
