package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/**
 * Action "remove_bookmark": removes the restaurant (resId) from the user's bookmarks.
 */
class RemoveBookmarkActionData(
    @SerializedName("res_id") @Expose val resId: String? = null
) : ActionData, Serializable
