/*
 * Read-only gift message, contact and address, each of which may be null.
 */
package com.daldelia.quickdelivery.ui.screens.gifting.models

import com.calvizo.calvizoCommonsKit.models.LocationAndAddress

interface GiftingDetails {
    val messagaData: MessagaData?
    val contactData: ContactData?
    val address: LocationAndAddress?
}
