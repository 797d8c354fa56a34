/*
 * Gson model of the share-link reply, holding a status string and an optional message for display.
 */
package com.library.zomato.ordering.location.useraddress

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddressShareResponse(
    @SerializedName("status")
    @Expose
    val status: String? = null,
    @SerializedName("address_sharing_message")
    @Expose
    val sharingMsg: String? = null
) : Serializable {

    /**
     * The comparison ignores case, and a null status gives false.
     */
    fun isSuccess(): Boolean = "success".equals(status, true)

}
