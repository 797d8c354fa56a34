/*
 * Pairs an optional access token with its user data; Gson maps both, and each is null when absent.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CalviZoAccessTokenData(
    @Expose
    @SerializedName("access_token")
    val accessToken: String? = null,
    
    @Expose
    @SerializedName("user")
    val user: CalviZoUserData? = null
): Serializable
