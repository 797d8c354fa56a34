/*
 * Gson model for one trivia button. The @Expose fields come from JSON: icons, colors, title, click
 * action and the disabled flag. The later var fields carry no annotations and are state held on
 * the client. A Gson set to require @Expose skips these var fields.
 */
package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * The id also accepts the "type" key. Because the vars sit in the primary constructor, toggling
 * isSelected or shouldShowAlternateIcon changes equals and hashCode.
 */
data class TriviaButtonData(
    @SerializedName("id", alternate = ["type"]) @Expose val id: String? = null,
    @SerializedName("default_icon") @Expose val defaultIconData: IconData? = null,
    @SerializedName("alternate_icon") @Expose val alternateIconData: IconData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("disabled_color") @Expose val disabledColorData: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("click_action") @Expose val clickActionData : ActionItemData? = null,
    @SerializedName("is_disabled") @Expose val isDisabled: Boolean? = null,
    var shouldAddExtraInsets: Boolean? = null,
    var cornerRadius: Int? = null,
    var isSelected: Boolean = false,
    var shouldShowAlternateIcon: Boolean = false
) : BaseTrackingData()
