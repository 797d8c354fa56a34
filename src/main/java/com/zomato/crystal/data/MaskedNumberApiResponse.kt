/*
 * Gson-mapped response with one optional masked number, null when the key is absent.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MaskedNumberApiResponse(
    @Expose
    @SerializedName("masked_number")
    val maskedNumber: String? = null
)
