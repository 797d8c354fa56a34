package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Reply of the guest login call: "success" in status with the guest uuid.
 */
data class GsonGenericAccessUuidResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("uuid") val uuid: String? = null
) : Serializable
