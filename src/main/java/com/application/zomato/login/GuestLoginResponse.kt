/*
 * Gson model of the guest login reply. LoginManager.fetchGuestLogin accepts it only when the
 * nested status is exactly "success" and the uuid is non-empty.
 */
package com.application.zomato.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GuestLoginResponse {

    /**
     * Setters are private, so these fields are filled only by Gson's reflective field writes.
     */
    @SerializedName("response")
    @Expose
    var response: GuestLoginResult? = null
        private set

    class GuestLoginResult {

        @SerializedName("status")
        @Expose
        var status: String? = null
            private set

        @SerializedName("uuid")
        @Expose
        var uuid: String? = null
            private set
    }
}
