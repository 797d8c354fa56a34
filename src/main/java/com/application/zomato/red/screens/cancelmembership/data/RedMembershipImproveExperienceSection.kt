/*
 * Describes the improve-experience item of the cancellation page: a title, a subtitle and a list
 * of buttons, parsed by Gson.
 */
package com.application.zomato.red.screens.cancelmembership.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Chosen for type RED_MEMBERSHIP_IMPROVE_EXPERIENCE_SECTION; a missing "items" key leaves the list
 * null.
 */
class RedMembershipImproveExperienceSection(
    @Expose @SerializedName("type") override val type: String?,
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("subtitle") val subtitle: TextData?,
    @Expose @SerializedName("items") val actionItems: List<ButtonData>?
) : CancelMembershipItem, Serializable
