/*
 * Handles the ticket page popup's two buttons. Neutral clears the view model's upload-waiting flag
 * and dismisses the popup, while positive retries validation and submission.
 */
package com.zomato.chatsdk.activities

import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment

/**
 * Handles popup button callbacks for the new ticket experience.
 */
class TicketPopupListener(val activity: NewTicketActivity) :
    ChatSDKDialogFragment.Listener {

    override fun onNeutralClicked(dialog: ChatSDKDialogFragment) {
        activity.viewModel?.isUploadWaiting = false
        ChatEventTracker.trackEvent("TICKET_PAGE_POPUP_CANCEL_BUTTON_CLICKED")
        dialog.dismiss()
    }

    override fun onPositiveClicked(dialog: ChatSDKDialogFragment) {
        ChatEventTracker.trackEvent("TICKET_PAGE_POPUP_RETRY_BUTTON_CLICKED")
        // The popup is not dismissed here, so it stays open while validateAndSubmit runs.
        activity.viewModel?.validateAndSubmit()
    }
}
