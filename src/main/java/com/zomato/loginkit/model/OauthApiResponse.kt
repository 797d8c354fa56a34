package com.zomato.loginkit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An oauth step answer that points at the next step through redirectUrl.
 */
class OauthApiResponse : OauthApiBaseResponse() {

    @SerializedName("redirect_to")
    @Expose
    var redirectUrl: String? = null
}
