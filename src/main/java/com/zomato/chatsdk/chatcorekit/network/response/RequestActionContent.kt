/*
 * Holds a request description parsed by Gson: a request type, a URL, string-to-string parameters
 * and a body kept as a raw JsonElement rather than a typed object.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, so a key missing from the payload leaves that field null instead of
 * failing the parse, and callers must check each one before using it to build a request.
 */
data class RequestActionContent(
                                @SerializedName("requestType")
                                @Expose
                                val requestType: String?,
                                @SerializedName("url")
                                @Expose
                                val url: String?,
                                @SerializedName("params")
                                @Expose
                                val params: HashMap<String, String>?,
                                @SerializedName("body")
                                @Expose
                                val body: JsonElement?): Serializable {
    override fun toString(): String {
        return "RequestActionContent(requestType=$requestType, url=$url, params=$params, body=$body)"
    }
}
