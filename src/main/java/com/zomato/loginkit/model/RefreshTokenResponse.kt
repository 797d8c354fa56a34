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

    /**
     * Error details of a refused refresh (401).
     */
    @SerializedName("data")
    @Expose
    var data: Data? = null

    class Data : java.io.Serializable {
        @SerializedName("refresh_token_invalid")
        @Expose
        var refreshTokenInvalid: Boolean? = null
    }
}
