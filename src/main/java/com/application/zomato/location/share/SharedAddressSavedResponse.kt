/*
 * Gson body of the create-address call. isSuccess compares status with "success" ignoring case, so
 * a null or any other status counts as failure.
 */
package com.application.zomato.location.share

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.UserAddress
import java.io.Serializable

data class SharedAddressSavedResponse(

    @Expose
    @SerializedName("status")
    val status: String? = null,

    @Expose
    @SerializedName("message")
    val message: String? = null,

    @Expose
    @SerializedName("user_address")
    val userAddress: UserAddress? = null
): Serializable {
    fun isSuccess(): Boolean = "success".equals(status, true)
}
