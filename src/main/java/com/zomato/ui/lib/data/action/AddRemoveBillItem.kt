/*
 * ActionData payload pairing an item identifier with a quantity, each taken from its JSON key and
 * left null when absent.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

class AddRemoveBillItem(
        @Expose @SerializedName("identifier") val identifier : String? = null,
        @Expose @SerializedName("quantity") val quantity : Int? = null) : ActionData
