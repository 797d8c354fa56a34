/*
 * Gson model of one toggle: its text, a mutable selected state, a click action, a toast, a tour,
 * accessibility text and a ToggleUIConfig for colours and icons. No field has a default, so Kotlin
 * callers must pass every argument, while Gson leaves any missing key null.
 */
package com.library.zomato.ordering.searchv14.goldtoggle

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.tour.TourData
import java.io.Serializable

data class ToggleData(
    @Expose
    @SerializedName("title")
    val toggleBottomText: TextData?,
    @Expose
    @SerializedName("is_selected")
    var isSelected: Boolean?,
    @Expose
    @SerializedName("is_action_disabled")
    val isActionDisabled: Int?,
    @Expose
    @SerializedName("subtab_visibility")
    val subTabVisibilityList: List<String>?,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData?,
    @Expose
    @SerializedName("toast")
    val toast: TagData?,
    @Expose
    @SerializedName("id")
    val id: String?,
    @Expose
    @SerializedName("accessibility_text")
    val accessibilityText: TextData?,
    @Expose
    @SerializedName("tour")
    val tourData: TourData?,
    @Expose
    @SerializedName("config")
    val uiConfig: ToggleUIConfig?

) : Serializable
