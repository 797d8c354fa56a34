/*
 * Gson model for the floating pill as read from JSON, with the subtitle stored under subtitle1 and
 * separate collapsed and expanded color Config blocks. It extends BaseTrackingData, and
 * ZFloatingPillWidgetData.fromWidget turns it into the view-ready data that FloatingPillView
 * binds.
 */
package com.zomato.ui.lib.organisms.snippets.floatingwidget

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class FloatingPillWidget(
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("subtitle1") val subtitle: TextData?,
    @Expose @SerializedName("icon") val icon: IconData?,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData?,
    @Expose @SerializedName("border_color") val borderColor: ColorData?,
    @Expose @SerializedName("collapsed_config") val collapsedConfig: Config?,
    @Expose @SerializedName("expanded_config") val expandedConfig: Config?
) : BaseTrackingData()
