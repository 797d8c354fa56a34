package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * ActionData payload with only an optional quantity; as a plain class, two instances compare by
 * identity.
 */
class AddRemoveDonationData(
        @Expose @SerializedName("quantity") val quantity : Int? = null) : ActionData
