/*
 * Pairs a field identifier (JSON key id) with an optional confirm action item;
 * ConfirmAndSubmitActionData holds a list of these in its fields.
 */
package com.application.zomato.language.sideProfile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData

data class FieldActionData (
    @Expose
    @SerializedName("id")
    val fieldID: String? = null,

    @Expose
    @SerializedName("confirm_action")
    val confirmAction: ActionItemData? = null
): ActionData
