/*
 * Request body that sends an address id and an address type, plus an is_new_address flag marking
 * the address as new.
 */
package com.zomato.edition.address.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EditionAddressPostRequest(
    @SerializedName("address_id") @Expose val addressID: Int,
    @SerializedName("address_type") @Expose val addressType: String,
    @SerializedName("is_new_address") @Expose val isNewAddress: Boolean,
) : Serializable
