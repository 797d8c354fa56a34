/*
 * Holds a Serializable response made of a status string, a message and a next action item. Each
 * field is null when its JSON key is absent.
 */
package com.zomato.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class EditionOnboardingAcceptResponse(
    @Expose
    @SerializedName("status")
    val status: String?,
    @Expose
    @SerializedName("message")
    val message: String?,
    @Expose
    @SerializedName("next_action")
    val nextAction: ActionItemData?
) : Serializable
