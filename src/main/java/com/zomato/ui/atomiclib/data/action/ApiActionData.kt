/*
 * Describes an API call action with optional id, url, params and body, each parsed by Gson; the id
 * fulfils Identifiable.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable

/**
 * completionListener has no Gson annotations and, like postBody, is mutable.
 */
open class ApiActionData constructor(
    @Expose
    @SerializedName("id") override val id: String? = null,
    @Expose
    @SerializedName("url") val url: String? = null,
    @Expose
    @SerializedName("post_params") val params: String? = null,
    @Expose
    @SerializedName("post_body") var postBody: String? = null,
    var completionListener: ApiCallResultHandler? = null
) : ActionData, Identifiable
