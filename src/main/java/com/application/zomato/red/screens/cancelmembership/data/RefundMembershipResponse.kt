/*
 * Response for the membership refund page. It carries a status, a message, a page title, a
 * cross-button action, the next feedback page, the page's items and its action buttons, plus
 * tracking data from BaseTrackingData. The companion holds the "type" key and the item type names
 * that CancelMembershipItemDeserializer switches on.
 */
package com.application.zomato.red.screens.cancelmembership.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Only pageTitle and crossButtonClickAction have defaults; the other fields must be passed, though
 * each of them may be null.
 */
class RefundMembershipResponse(
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("message") val message: String?,
    @Expose @SerializedName("page_title") val pageTitle: TextData? = null,
    @Expose @SerializedName("cross_click_action") val crossButtonClickAction: ActionItemData? = null,
    @Expose @SerializedName("next_page_data") val nextPageData: GoldCancellationFeedbackPageData?,
    @Expose @SerializedName("page_items") val sectionItems: List<CancelMembershipItem>?,
    @Expose @SerializedName("action_items") val actionItems: List<ButtonData>?
) : BaseTrackingData() {
    companion object {
        const val TYPE = "type"
        const val RED_MEMBERSHIP_REFUND_INFO_SECTION = "RED_MEMBERSHIP_REFUND_INFO_SECTION"
        /**
         * Items of this type become a RedMembershipSavingsSection whose snippet data is parsed
         * from the whole item JSON.
         */
        const val RED_MEMBERSHIP_SAVINGS_SECTION = "RED_MEMBERSHIP_SAVINGS_SECTION"
        const val RED_MEMBERSHIP_CANCELLATION_PAGE_HEADER = "RED_MEMBERSHIP_CANCELLATION_PAGE_HEADER"
        const val RED_MEMBERSHIP_IMPROVE_EXPERIENCE_SECTION = "RED_MEMBERSHIP_IMPROVE_EXPERIENCE_SECTION"
        const val RED_USER_BANNER_SECTION = "RED_USER_BANNER_SECTION"
    }
}
