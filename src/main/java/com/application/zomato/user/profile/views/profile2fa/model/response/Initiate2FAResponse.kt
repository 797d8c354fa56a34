/*
 * Gson model of the reply to starting two-factor verification. It holds status and message
 * strings, screen text as TextData, and the JSON "data" object parsed into SFAResults.
 */
package com.application.zomato.user.profile.views.profile2fa.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * No property has a default, so Kotlin callers must pass all seven, while Gson leaves any missing
 * key null.
 */
data class Initiate2FAResponse(
    @SerializedName("status")
    @Expose
    val status: String?,
    @SerializedName("message")
    @Expose
    val message: String?,
    @SerializedName("header")
    @Expose
    val header: SFAHeader?,
    @SerializedName("title")
    @Expose
    val title: TextData?,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData?,
    @SerializedName("button")
    @Expose
    val button: TextData?,
    @SerializedName("data")
    @Expose
    val sfaResults: SFAResults?
) : Serializable
