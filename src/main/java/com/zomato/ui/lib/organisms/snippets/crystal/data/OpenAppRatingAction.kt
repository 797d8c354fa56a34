/*
 * Holds a primary success action and optional secondary success actions, read by Gson.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData

import java.util.ArrayList

/**
 * The property updateSectionAction maps to JSON key success_action; neither property has a
 * default.
 */
data class OpenAppRatingAction(
    @SerializedName("success_action") @Expose val updateSectionAction: ActionItemData?,
    @SerializedName("secondary_success_actions") @Expose val secondarySuccessActions: ArrayList<ActionItemData>?
)
