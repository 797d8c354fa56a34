/*
 * Holds the parsed config response: a nullable success flag and the AppConfigs read from the JSON
 * key "config". Either one may be null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AppConfigResponse(
        @SerializedName("success")
        @Expose
        val success: Boolean?,
        @SerializedName("config")
        @Expose
        val appConfigs: AppConfigs?) : Serializable
