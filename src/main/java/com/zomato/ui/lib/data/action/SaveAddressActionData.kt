/*
 * Action payload carrying a temporary address id from "temp_id".
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class SaveAddressActionData (
    @SerializedName("temp_id")
    @Expose
    val tempId: String? = "PlaceHolder"
) : ActionData
