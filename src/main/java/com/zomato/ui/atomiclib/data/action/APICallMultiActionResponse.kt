/*
 * Extends ApiCallActionResponse with four optional action lists, primary and secondary, for
 * success and failure, each read by Gson from its own key.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class APICallMultiActionResponse : ApiCallActionResponse() {
    @Expose
    @SerializedName("failure_action_list")
    var failureActionList: List<ActionItemData>? = null
        /**
         * Each list has a private setter, so only this class or Gson reflection assigns it; a list
         * stays null when its key is absent.
         */
        private set

    @Expose
    @SerializedName("secondary_failure_action_list")
    var secondaryFailureActionList: List<ActionItemData>? = null
        private set

    @Expose
    @SerializedName("secondary_success_action_list")
    var secondarySuccessActionList: List<ActionItemData>? = null
        private set

    @Expose
    @SerializedName("success_action_list")
    var successActionList: List<ActionItemData>? = null
        private set
}
