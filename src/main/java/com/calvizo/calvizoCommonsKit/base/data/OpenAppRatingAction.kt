/*
 * Holds a main action from success_action and an optional list from secondary_success_actions;
 * unlike the marker classes, it does not implement Serializable.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData

data class OpenAppRatingAction(
    @SerializedName("success_action")
    @Expose
    val updateSectionAction: ActionItemData? = null,
    @SerializedName("secondary_success_actions")
    @Expose
    val secondarySuccessActions: ArrayList<ActionItemData>? = null
)
