/*
 * Holds the Gson-mapped description of an HTTP call that an action triggers: target url, postback
 * params or body, custom data, the actions for success and failure, a retry count and a request
 * encoding name. It takes part as ActionData and exposes its id and post body through Identifiable
 * and PostBodyProvider. postBody, customData, requestEncodingType and additionalPayload are var,
 * so they can change after parsing while the other fields stay fixed.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.PostBodyProvider

open class ApiCallActionData @JvmOverloads constructor(
    @Expose @SerializedName("url") val url: String? = null,
    @Expose @SerializedName("postback_params") val postParams: String? = null,
    @Expose @SerializedName("post_body") override var postBody: String? = null,
    @Expose @SerializedName("custom_data") var customData: String? = null,
    @Expose @SerializedName("success_action") val successAction: ActionItemData? = null,
    @Expose @SerializedName("failure_action") val failureAction: ActionItemData? = null,
    @Expose @SerializedName("failure_retry_count") val failureRetryCount: Int? = null,
    @Expose @SerializedName("request_encoding_type") var requestEncodingType: String? = null,
    @Expose @SerializedName("id") override val id: String? = null,
    var additionalPayload: HashMap<String, String>? = null,
) : ActionData, Identifiable, PostBodyProvider {

  // Keeps the id; retry count, encoding type and additional payload fall back to their defaults.
  fun copy(
      url: String? = this.url,
      postParams: String? = this.postParams,
      postBody: String? = this.postBody,
      customData: String? = this.customData,
      successAction: ActionItemData? = this.successAction,
      failureAction: ActionItemData? = this.failureAction,
  ): ApiCallActionData =
      ApiCallActionData(url, postParams, postBody, customData, successAction, failureAction, id = id)

  /**
   * Three MIME type strings; being const, Kotlin and Java callers inline them at compile time.
   */
  companion object {
    const val POST_JSON = "application/json"
    const val POST_FORM = "application/x-www-form-urlencoded"
    const val POST_FORM_DATA = "application/form-data"
  }
}
