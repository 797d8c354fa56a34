/*
 * Gson-mapped model holding a title, subtitle, click action and icon. It is a UniversalRvData list
 * item that also carries BaseTrackingData.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Only clickAction and icon are var, so they can be replaced after parsing, while title and
 * subtitle stay fixed.
 */
class ActionSheetButtonData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    @Expose @SerializedName("icon") var icon: IconData? = null

) : BaseTrackingData(), UniversalRvData
