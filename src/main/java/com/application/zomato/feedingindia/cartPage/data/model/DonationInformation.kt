/*
 * Holds a titled list of title rows for the donation information section, read from the "title"
 * and "items" keys; either may be null.
 */
package com.application.zomato.feedingindia.cartPage.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.TitleRvData

import java.io.Serializable

data class DonationInformation(

    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("items")
    val itemsList: List<TitleRvData>? = null

): Serializable
