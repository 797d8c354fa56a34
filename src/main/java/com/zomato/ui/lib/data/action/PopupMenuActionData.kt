/*
 * Describes a popup menu, with its options, background and border colors, anchor flag and tooltip
 * config, all read from JSON.
 */
package com.zomato.ui.lib.data.action

import com.application.zomato.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.tooltip.ToolTipConfigData

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson calls,
 * which keeps the layoutConfigData default after deserializing.
 */
data class PopupMenuActionData(
        @SerializedName("id") @Expose val id: String? = null,
        @SerializedName("options") @Expose val items: List<PopupMenuItemData>? = null,
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
        @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
        var layoutConfigData: LayoutConfigData = LayoutConfigData(marginBottom = R.dimen.dimen_12, marginEnd = R.dimen.dimen_12),
        @SerializedName("show_anchor") @Expose val showAnchor: Boolean? = null,
        @SerializedName("config") @Expose val config: ToolTipConfigData? = null
) : BaseTrackingData(), ActionData
