/*
 * Serializable request model that carries an address hash, which may be null, under the JSON key
 * hash.
 */
package com.application.zomato.location.share

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SaveSharedAddressFieldRequest(
        @Expose
        @SerializedName("hash")
        val addressHash: String?
) : Serializable
