package com.daldelia.quickdelivery.ui.screens.gifting.models

/**
 * This is a var, unlike the val in GiftingDetails, so holders can swap the message data.
 */
interface MessageHolder {
    var messagaData: MessagaData?
}
