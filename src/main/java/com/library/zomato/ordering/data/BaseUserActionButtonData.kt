/*
 * Button data read from JSON for a user action. It extends BaseTrackingData with a click action,
 * border flag, title, subtitle, background color, enabled value, text flag and code.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

open class BaseUserActionButtonData : BaseTrackingData() {

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null

    @SerializedName("should_show_round_border")
    @Expose
    val shouldShowRoundBorder: Boolean? = false

    @SerializedName("title")
    @Expose
    var title: TextData? = null

    @SerializedName("subtitle")
    @Expose
    var subTitle: TextData? = null

    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null

    /**
     * Read as an Int, not a Boolean. An absent key leaves it null.
     */
    @SerializedName("is_enabled")
    @Expose
    var isEnabled: Int? = null

    @SerializedName("should_show_text")
    @Expose
    var shouldShowText: Boolean? = null

    @SerializedName("code")
    @Expose
    var code: String? = null

    var color: Int? = null
    var showTitleVertically = false
}
