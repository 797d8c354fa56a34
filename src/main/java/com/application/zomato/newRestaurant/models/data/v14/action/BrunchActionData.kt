/*
 * Gson-mapped action payload holding one optional description text from the JSON key
 * "description"; it is null when that key is absent.
 */
package com.application.zomato.newRestaurant.models.data.v14.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.text.TextData

data class BrunchActionData(@Expose @SerializedName("description") val description: TextData? = null) : ActionData {

    override fun toString(): String {
        return "BrunchActionData(" +
                "description=$description)"
    }

}
