/*
 * Request description for an API call whose response carries several action lists; Gson fills it,
 * also accepting "post_body" for body and "type" for request_type.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class APICallMultiActionData(
    @Expose
    @SerializedName("url")
    val url: String? = null,
    @Expose
    @SerializedName(value = "body", alternate = ["post_body"])
    val body: String? = null,
    @Expose
    @SerializedName(value = "request_type", alternate = ["type"])
    val type: String? = null,
    @Expose
    @SerializedName("postback_params")
    val postbackParams: String? = null,
    @Expose
    @SerializedName("should_not_use_v2")
    val shouldNotUseV2: Boolean? = null,
): ActionData {
    /**
     * Mutable, unannotated class object, initially APICallMultiActionResponse.
     */
    var clazz : Class<APICallMultiActionResponse> = APICallMultiActionResponse::class.java
}
