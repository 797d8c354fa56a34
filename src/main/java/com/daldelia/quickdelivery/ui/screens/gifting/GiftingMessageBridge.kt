/*
 * Presents the shared view model's message LiveData as a MessageHolder, so reads and writes go
 * straight through the fragment's commonViewModel.
 */
package com.daldelia.quickdelivery.ui.screens.gifting

import com.daldelia.quickdelivery.ui.screens.gifting.models.MessageHolder
import com.daldelia.quickdelivery.ui.screens.gifting.models.MessagaData

class GiftingMessageBridge(private val fragment: GiftingFragment) : MessageHolder {

    override fun getMessagaData(): MessagaData? {
        return fragment.commonViewModel.messageLd.value
    }

    override fun setMessagaData(value: MessagaData?) {
        // setValue must run on the main thread. A new message may complete the required inputs, so
        // the proceed footer is refreshed once all are present.
        fragment.commonViewModel._messageLd.value = value
        if (fragment.commonViewModel.isProceedEnabled()) {
            fragment.commonViewModel.updateProceedButtonData()
        }
    }
}
