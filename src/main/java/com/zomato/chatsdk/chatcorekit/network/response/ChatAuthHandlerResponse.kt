/*
 * Holds the access and refresh Token objects from an auth response. Each is nullable and read from
 * the camelCase keys accessTokenObj and refreshTokenObj.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.chat.models.Token
import java.io.Serializable

data class ChatAuthHandlerResponse(
    @SerializedName("accessTokenObj") @Expose val accessTokenObj: Token?,
    @SerializedName("refreshTokenObj") @Expose val refreshTokenObj: Token?
): Serializable
