/*
 * Holds the optional title and subtitle for the page header. Gson reads them from the JSON keys
 * "title" and "subtitle", and both default to null.
 */
package com.application.zomato.trBookingFlowV2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TrHeaderData(
        @Expose @SerializedName("title")
        override val titleData: TextData? = null,
        @Expose @SerializedName("subtitle")
        override val subtitleData: TextData? = null,
): BgColorHolder, Serializable
