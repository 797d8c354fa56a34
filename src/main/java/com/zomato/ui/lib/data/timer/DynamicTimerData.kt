/*
 * Holds a timer model read from JSON: a title, a primary and a secondary color, a click action and
 * a time limit, all nullable.
 */
package com.zomato.ui.lib.data.timer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The JSON key time_limit maps to maxTime, and this code states no unit for it. Because the class
 * is Serializable, it can go through Java serialization.
 */
data class DynamicTimerData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("primary_color") @Expose val primaryColor: ColorData? = null,
    @SerializedName("secondary_color") @Expose val secondaryColor: ColorData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("time_limit") @Expose val maxTime: Int? = null
): Serializable
