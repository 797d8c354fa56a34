/*
 * Reply to a delete request: an optional action for the app to run, and a status string.
 */
package com.application.zomato.user.genericlisting.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData

data class GenericResponseAction(
        @Expose
        @SerializedName("response_action")
        val actionData: ActionItemData?,
        @Expose
        @SerializedName("status")
        val status: String?
)
