/*
 * Gson model of the "data" object in Initiate2FAResponse, carrying the hash, message UUID, call
 * flag, entity and verification type.
 */
package com.application.zomato.user.profile.views.profile2fa.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only hash has a default. authVerificationType is a var, so code may overwrite it after parsing.
 */
data class SFAResults(
    @SerializedName("hash")
    @Expose
    val hash: String? = null,
    @SerializedName("message_uuid")
    @Expose
    val messageUUID: String?,
    @SerializedName("make_call")
    @Expose
    val makeCall: Boolean?,
    @SerializedName("entity")
    @Expose
    val entity: String?,
    @SerializedName("auth_verification_type")
    @Expose
    var authVerificationType: String?
) : Serializable
