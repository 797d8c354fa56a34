/*
 * Pairs an action type string with its parsed payload and tracking fields, and supplies the JSON
 * keys that ActionItemJsonDeserializer reads when Gson builds instances through @JsonAdapter.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * This class provides a wrapper around the actionType and its respective actionData.
 */
@JsonAdapter(ActionItemJsonDeserializer::class)
open class ActionItemData(
    @Expose
    @SerializedName("type")
    val actionType: String? = null,

    @Expose
    @SerializedName(value= "data")
    val actionData: Any? = null,

    var actionIdentifier: Int = Int.MIN_VALUE,

    val postBackParams: String? = null,

    var interactionId: String? = null,

    val maxTriggerCount: Int = Int.MAX_VALUE
) : Serializable {
    /**
     * Optional free-form identifier that the creator of the action can attach.
     */
    var snippetIdentifier : String? = null

    /**
     * Builds a new instance from the six constructor values only, so snippetIdentifier on the copy
     * starts null, and actionData is the same object reference.
     */
    fun copy(
        actionType: String? = this.actionType,
        actionData: Any? = this.actionData,
        actionIdentifier: Int = this.actionIdentifier,
        postBackParams: String? = this.postBackParams,
        interactionId: String? = this.interactionId,
        maxTriggerCount: Int = this.maxTriggerCount
    ): ActionItemData = ActionItemData(actionType, actionData, actionIdentifier, postBackParams, interactionId, maxTriggerCount)

    companion object {
        const val TYPE_REMOVE_SNIPPET = "remove_snippet"
        const val TYPE_DEEPLINK = "deeplink"

        // JSON keys looked up by ActionItemJsonDeserializer; the payload itself is read from a key
        // equal to the type value, or from "data".
        const val TYPE = "type"
        const val POSTBACK_PARAMS = "postback_params"
        const val INTERACTION_ID = "interaction_id"
        const val MAX_TRIGGER_COUNT = "max_trigger_count"
    }
}
