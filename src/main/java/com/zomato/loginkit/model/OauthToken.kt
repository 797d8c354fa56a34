package com.zomato.loginkit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Tokens issued by the oauth token endpoint; OauthManager stores each field as given.
 */
class OauthToken(
    @SerializedName("access_token")
    @Expose
    var accessToken: String? = null,

    @SerializedName("refresh_token")
    @Expose
    var refreshToken: String? = null,

    @SerializedName("expires_at")
    @Expose
    var expiresAt: String? = null,

    @SerializedName("token_type")
    @Expose
    var type: String? = null
) : Serializable
