/*
 * Carries an auto-dismiss rule from JSON: a dismiss action type string and a duration read from
 * the "time" key, both null when absent.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AutoDismissData(
   @SerializedName("dismiss_action_type")
   @Expose
    var dismissActionType: String? = null,
   @SerializedName("time")
   @Expose
    var timeInSeconds: Int? = null
) : Serializable {
    /**
     * The property name is printed, so the JSON "time" value shows as timeInSeconds.
     */
    override fun toString(): String {
        return "AutoDismissData(dismissActionType=$dismissActionType, timeInSeconds=$timeInSeconds)"
    }
}
