/*
 * Carries the reply to a form submission: status, message and follow-up actions. Gson reads
 * nextAction from either next_action or edition_action, and every property defaults to null.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class EditionGenericFormPostResponse(
        @Expose @SerializedName("status") val status: String? = null,
        @Expose @SerializedName("message") val message: String? = null,
        @Expose @SerializedName(value = "next_action", alternate = ["edition_action"])
        val nextAction: EditionActionItemData? = null,
        @Expose @SerializedName("multi_next_action")
        val multiNextAction: List<EditionActionItemData>? = null
): Serializable
