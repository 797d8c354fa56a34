/*
 * Gson-mapped, serializable model of one tip pill: its title, selection flag and tap action, each
 * nullable.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class DineTipPillData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("selected")
    @Expose
    val isSelected: Int? = null,
    @SerializedName("click_action")
    @Expose
    val tipClickAction: ActionItemData? = null
) : Serializable
