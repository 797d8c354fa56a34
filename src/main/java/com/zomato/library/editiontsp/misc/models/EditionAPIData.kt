/*
 * Holds a request description parsed with Gson: url, id, body, request type and an optional
 * preloaded response, all defaulting to null.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The body value is read from either a body or a post_body key, and Gson writes it back out as
 * body.
 */
open class EditionAPIData(@Expose @SerializedName("url") val url: String? = null,
                          @Expose @SerializedName("id") val id: String? = null,
                          @Expose @SerializedName(value = "body", alternate = ["post_body"]) val body: String? = null,
                          @Expose @SerializedName("type") val requestType: String? = null,
                          @Expose @SerializedName("preloaded_data") val preLoadedData: EditionGenericListResponse? = null) : Serializable
