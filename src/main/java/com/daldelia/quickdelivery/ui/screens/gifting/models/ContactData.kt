/*
 * Phone number read from the JSON key "number"; stays null when the key is absent.
 */
package com.daldelia.quickdelivery.ui.screens.gifting.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContactData(

    @SerializedName("number")
    @Expose
    val phoneNumber: String? = null

) : Serializable
