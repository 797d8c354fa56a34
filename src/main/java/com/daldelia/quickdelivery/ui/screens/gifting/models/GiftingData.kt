/*
 * Gift payload built from the JSON keys "contact", "message" and "address"; each part is nullable
 * and stays null when its key is absent.
 */
package com.daldelia.quickdelivery.ui.screens.gifting.models

import com.calvizo.calvizoCommonsKit.models.LocationAndAddress
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GiftingData(

    @SerializedName("contact")
    @Expose
    val contactData: ContactData? = null,

    @SerializedName("message")
    @Expose
    val messagaData: MessagaData? = null,

    @SerializedName("address")
    @Expose
    val address: LocationAndAddress? = null

) : Serializable
