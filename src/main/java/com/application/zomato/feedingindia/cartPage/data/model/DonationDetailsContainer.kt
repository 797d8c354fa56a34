/*
 * Groups the donation detail input rows under a title, with an error text for empty fields.
 */
package com.application.zomato.feedingindia.cartPage.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class DonationDetailsContainer(

    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("empty_fields_error_text")
    val error : String? = null,

    @Expose
    @SerializedName("items")
    val itemsList: List<DonationDetails>? = null

) : Serializable
