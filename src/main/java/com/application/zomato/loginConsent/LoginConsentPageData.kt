/*
 * Top-level Gson wrapper for the consent page API, holding a status string and the page response;
 * the setters are private, so values arrive only through deserialization.
 */
package com.application.zomato.loginConsent

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LoginConsentPageData : Serializable {
    @SerializedName("response")
    @Expose
    var response: LoginConsentPageResponse? = null
        private set

    @SerializedName("status")
    @Expose
    var status: String? = null
        private set
}
