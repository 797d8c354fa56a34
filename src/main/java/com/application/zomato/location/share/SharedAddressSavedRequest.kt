/*
 * Body of the create-address request, sending the hash and the chosen tag text under their JSON
 * keys.
 */
package com.application.zomato.location.share

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SharedAddressSavedRequest(
    @Expose @SerializedName("hash") val addressHash: String?,
    @Expose @SerializedName("tag_text") val tagText: String?,
) : Serializable
