package com.zomato.ui.atomiclib.data.radiobutton

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder

/**
 * One radio option as the server sends it: title, subtitle, tint of the button, whether it is
 * selected at first or disabled, its click action, the ids of the snippets shown while it is
 * selected, and the error shown when the choice is wrong.
 */
open class RadioButtonData(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("icon_color") @Expose var iconColor: ColorData? = null,
    @SerializedName("default_selected") @Expose var isDefaultSelected: Boolean? = null,
    @SerializedName("is_disabled") @Expose val isDisabled: Boolean? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("snippet_children_ids") @Expose val snippetChildrenIDs: List<String>? = null,
    @SerializedName("error_text") @Expose val errorText: TextData? = null
) : BaseTrackingData(), RadiusHolder, BgColorAware {
    // Set by the list curator from the response (background) and the snippet config (radii), then
    // copied onto the radio row.
    override var bgColor: ColorData? = null
    override var topRadius: Float? = null
    override var bottomRadius: Float? = null
}
