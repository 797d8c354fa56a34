/*
 * Action payload holding a list of per-field entries and an action item to run on success, read
 * from the JSON keys fields and success_action.
 */
package com.application.zomato.language.sideProfile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData

data class ConfirmAndSubmitActionData (
    @Expose
    @SerializedName("fields")
    val fields: ArrayList<FieldActionData>? = null,

    @Expose
    @SerializedName("success_action")
    val successAction: ActionItemData? = null
): ActionData
