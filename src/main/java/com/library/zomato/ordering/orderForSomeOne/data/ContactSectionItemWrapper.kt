/*
 * Gson envelope for a single contact result, plus a message and a status.
 */
package com.library.zomato.ordering.orderForSomeOne.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ContactSectionItemWrapper {

    @SerializedName("response")
    @Expose
    val contactSectionItem: ContactSectionItem? = null

    @SerializedName("message")
    @Expose
    val message: String? = null

    @SerializedName("status")
    @Expose
    val status: String? = null

    /**
     * The check ignores case, so "SUCCESS" gives true, while a null or any other status gives
     * false.
     */
    val isSuccess: Boolean
        get() = "success".equals(status, ignoreCase = true)
}
