package com.daldelia.quickdelivery.ui.screens.gifting.models

/**
 * Read and write, unlike the read-only GiftingDetails, so holders can swap the message data.
 */
interface MessageHolder {
    fun getMessagaData(): MessagaData?

    fun setMessagaData(value: MessagaData?)
}
