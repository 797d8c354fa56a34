/*
 * Gson model for a nested server reply that reads only response.status.
 */
package com.zomato.notifications.notification.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Generic response class; it succeeds when its status is "success".
 */
class ActionResponse {
    @SerializedName("response")
    @Expose
    private var response: ResponseStatus? = null

    fun isSuccess(): Boolean {
        // A missing response object or a null status yields false, and the comparison is
        // case-sensitive, so "SUCCESS" fails.
        return (response != null) && (response?.run { status } == "success")
    }

    private class ResponseStatus {
        @SerializedName("status")
        @Expose
        var status: String? = null
    }
}
