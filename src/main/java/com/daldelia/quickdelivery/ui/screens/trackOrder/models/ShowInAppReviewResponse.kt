/*
 * Gson model that says whether to show an in-app review, with a delay that may be absent.
 */
package com.daldelia.quickdelivery.ui.screens.trackOrder.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ShowInAppReviewResponse(
    @SerializedName("show_in_app_review")
    @Expose
    val showInAppReviewResponse: Boolean,
    @SerializedName("delay")
    @Expose
    val delay: Long?
)
