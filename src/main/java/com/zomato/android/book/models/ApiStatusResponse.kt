/*
 * Gson-parsed status and message of a booking API reply, readable outside but set only by the
 * parser.
 */
package com.zomato.android.book.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class ApiStatusResponse {
    @SerializedName("status")
    @Expose
    var status: String? = null
        private set
    @SerializedName("message")
    @Expose
    var message: String? = null
        private set

    /**
     * True for "pending" as well as "success", in any letter case; a null status gives false.
     */
    val isSuccess: Boolean
        get() = "success".equals(status, ignoreCase = true) || "pending".equals(status, ignoreCase = true)
}
