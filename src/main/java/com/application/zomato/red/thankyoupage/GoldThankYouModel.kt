/*
 * Gson model for the thank-you page payload. Every field is nullable and read under the snake_case
 * name in its SerializedName, and the two optional action buttons share the nested ActionButton
 * shape. As data classes, both compare by all their constructor fields, which
 * GoldThankYouModelContainer relies on for its own equality. The activity reads crossClickDeepLink
 * for back navigation.
 */
package com.application.zomato.red.thankyoupage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class GoldThankYouModel(
    @SerializedName("action_button") @Expose val actionButton: ActionButton?,
    @SerializedName("action_button2") @Expose val actionButton2: ActionButton?,
    @SerializedName("banner_image_url") @Expose val bannerImageUrl: String?,
    @SerializedName("greeting_subtext") @Expose val greetingSubText: String?,
    @SerializedName("greeting_text") @Expose val greetingText: String?,
    @SerializedName("plan_text") @Expose val planText: String?,
    @SerializedName("profile_image_url") @Expose val profileImageUrl: String?,
    @SerializedName("validity_text") @Expose val validityText: String?,
    @SerializedName("footer_text") @Expose val footerText: String?,
    @SerializedName("cross_click_deeplink") @Expose val crossClickDeepLink: String?,
) : BaseTrackingData() {
    data class ActionButton(
        @SerializedName("deeplink") @Expose val deeplink: String?,
        @SerializedName("icon") @Expose val icon: String?,
        @SerializedName("title") @Expose val title: String?,
    ) : BaseTrackingData()
}
