/*
 * Holds a Gson-mapped quantity cap ("max_quantity") and an action item ("max_limit_action"); both
 * stay null when the JSON omits them.
 */
package com.zomato.ui.atomiclib.data.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class BaseLimitConfigData(
    @Expose
    @SerializedName("max_quantity")
    val maxQuantity: Int? = null,

    @Expose
    @SerializedName("max_limit_action")
    val clickAction: ActionItemData? = null
) : Serializable
