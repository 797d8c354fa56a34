package com.zomato.loginkit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the token refresh call; a usable answer carries the new tokens in oauthToken.
 */
class RefreshTokenResponse : OauthApiBaseResponse() {

    @SerializedName("token")
    @Expose
    var oauthToken: OauthToken? = null
}
