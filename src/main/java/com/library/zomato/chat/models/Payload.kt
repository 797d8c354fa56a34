/*
 * Gson-mapped user details nested in a Token: "uid" becomes userId, "client_id" the integer
 * clientId, "display_name" displayName.
 */
package com.library.zomato.chat.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Payload (
    @Expose @SerializedName("uid") val userId: String?,
    @Expose @SerializedName("client_id") val clientId: Int?,
    @Expose @SerializedName("display_name") val displayName: String?
) : Serializable
