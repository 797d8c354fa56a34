/*
 * Holds card data that carries only the action from the JSON key click_action.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if clickAction's value is serializable too.
 */
data class OrderItemsCardData(
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : Serializable
