package com.zomato.chatsdk.activities

import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment

class CallbackRetryDialogListener(private val activity: CallbackActivity) : ChatSDKDialogFragment.PopupListener {
    override fun onCancelClicked(chatSDKDialogFragment: ChatSDKDialogFragment) {
        chatSDKDialogFragment.dismiss()
    }

    /**
     * The dialog is not dismissed here; the call is requested again only if a view model exists.
     */
    override fun onRetryClicked(chatSDKDialogFragment: ChatSDKDialogFragment) {
        activity.viewModel?.requestCallAgain()
    }
}
