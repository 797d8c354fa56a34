/*
 * Envelope that fetchPermissionScreen returns, holding a status string, the screen payload and a
 * message. All three are nullable, so an absent key leaves null.
 */
package com.application.zomato.user.contactPermissions.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContactPermissionsResponseContainer(
    @SerializedName("status")
    @Expose
    val status: String? = null,

    @SerializedName("response")
    @Expose
    val response: ContactPermissionsResponse? = null,

    @SerializedName("message")
    @Expose
    val message: String? = null
) : Serializable
