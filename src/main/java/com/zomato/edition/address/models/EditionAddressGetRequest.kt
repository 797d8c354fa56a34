/*
 * Request body naming the address type to fetch, sent under address_type.
 */
package com.zomato.edition.address.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EditionAddressGetRequest(
    @SerializedName("address_type")
    @Expose
    val addressType: String,
) : Serializable
