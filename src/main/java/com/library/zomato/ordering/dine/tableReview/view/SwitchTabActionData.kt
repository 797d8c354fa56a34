package com.library.zomato.ordering.dine.tableReview.view

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * Action payload that moves the table review pager to the tab at [position].
 */
data class SwitchTabActionData(
    @SerializedName("position") @Expose val position: Int = 0
) : ActionData
