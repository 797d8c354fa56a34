/*
 * Gson-mapped reply to a notify-me call, carrying the saved entry and a message.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.models

import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Unlike data and message, state has no SerializedName or Expose annotation and is mutable. It
 * holds a LoadingErrorState alongside the parsed fields.
 */
data class ProductNotifyMeResponseModel(
    @SerializedName("data")
    @Expose
    val data: ProductNotifyMeDataModel?  = null,

    @SerializedName("message")
    @Expose
    val message: String? = null,

    var state: LoadingErrorState? = null,
) : Serializable
