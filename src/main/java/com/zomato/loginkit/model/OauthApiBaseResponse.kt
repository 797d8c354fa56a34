package com.zomato.loginkit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Common part of oauth responses. status false marks a failed step; a failed step may carry the
 * current oauth switch in oauthEnabled.
 */
open class OauthApiBaseResponse : Serializable {

    @SerializedName("status")
    @Expose
    var status: Boolean? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("error")
    @Expose
    var error: String? = null

    @SerializedName("error_description")
    @Expose
    var errorDescription: String? = null

    @SerializedName("is_oauth_enabled")
    @Expose
    var oauthEnabled: Boolean? = null
}
