/*
 * Describes a feedback page: its title, the action for the cross button and a list of feedback
 * items, where every field defaults to null.
 */
package com.application.zomato.red.screens.cancelmembership.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Parsed from the "next_page_data" key of RefundMembershipResponse.
 */
class GoldCancellationFeedbackPageData(
    @Expose @SerializedName("page_title") val pageTitle: String? = null,
    @Expose @SerializedName("cross_click_action") val crossButtonClickAction: ActionItemData? = null,
    @Expose @SerializedName("page_items") val sectionItems: List<SubmitGoldCancellationFeedbackItems>? = null
) : Serializable
