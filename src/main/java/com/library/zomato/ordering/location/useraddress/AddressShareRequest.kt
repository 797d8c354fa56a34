/*
 * Request body for generating a share link, which Gson serializes as a single address_id field.
 */
package com.library.zomato.ordering.location.useraddress

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddressShareRequest(
        @SerializedName("address_id")
        @Expose
        val addressId: Int? = null
) : Serializable
