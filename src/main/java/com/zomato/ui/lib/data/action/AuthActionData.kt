/*
 * Wraps the action to run after a successful auth step, parsed from success_action.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData

data class AuthActionData(
    @SerializedName("success_action")
    @Expose
    val successAction: ActionItemData?
) : ActionData {
    /**
     * It sits outside the constructor, so equals, hashCode and copy ignore it.
     */
    var ignorePostLoginLambda: Boolean? = null
}
