/*
 * Holds the reply of the verify endpoints as Gson maps it by the serialized names. Every field is
 * nullable, so a missing key leaves null, and the class is Serializable so it can be put in an
 * Intent or Bundle.
 */
package com.application.zomato.user.profile.views.profile2fa.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The results property is filled from the JSON key "data", not "results".
 */
data class Verify2FAResponse(
    @Expose
    @SerializedName("status") val status: String?,

    @Expose
    @SerializedName("message") val message: String?,

    @Expose
    @SerializedName("header") val header: SFAHeader?,

    @Expose
    @SerializedName("title") val title: TextData?,

    @Expose
    @SerializedName("subtitle") val subtitle: TextData?,

    @Expose
    @SerializedName("button") val button: TextData?,

    @Expose
    @SerializedName("data") val results: SFAResults?,

    @Expose
    @SerializedName("alert") val alert: AlertData?,

    @Expose
    @SerializedName("is_completed") val isCompleted: Boolean?,
) : Serializable
