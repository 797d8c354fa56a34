/*
 * Gson-mapped dialog and feedback state for a first visit, Serializable so it can travel in an
 * Intent or Bundle.
 */
package com.application.zomato.zomatoPay.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.AlertActionData
import java.io.Serializable

data class FirstTimeVisitData(
    @SerializedName("dialog_data")
    @Expose
    var dialogData: AlertActionData? = null,
    @SerializedName("feedback_submitted")
    @Expose
    var feedbackSubmitted: String? = null
) : Serializable
