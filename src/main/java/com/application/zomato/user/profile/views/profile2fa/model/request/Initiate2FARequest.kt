/*
 * Gson body for starting two-factor verification. Each property maps to the snake_case JSON key in
 * its @SerializedName, and Gson omits null properties by default.
 */
package com.application.zomato.user.profile.views.profile2fa.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Initiate2FARequest(
    @SerializedName("message_uuid")
    @Expose
    val messageUUID: String? = null,
    @SerializedName("make_call")
    @Expose
    val makeCall: Boolean? = null,
    @SerializedName("entity")
    @Expose
    val entity: String?
) : Serializable
