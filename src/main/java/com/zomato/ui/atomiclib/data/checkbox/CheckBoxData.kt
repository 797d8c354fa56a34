package com.zomato.ui.atomiclib.data.checkbox

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * A check box as the server sends it: its title and subtitle, checked state, and the action to run
 * when it is toggled. Shown through ZCheckboxData.createFromCheckBoxData.
 */
data class CheckBoxData(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("is_checked") @Expose var isChecked: Boolean? = null,
    @SerializedName("title") @Expose val text: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("click_action") @Expose val clickActionData: ActionItemData? = null,
    @SerializedName("is_disabled") @Expose val isDisabled: Boolean? = null,
    @SerializedName("action_ids") @Expose val actionIds: ActionIds? = null,
    @SerializedName("should_animate_checkbox") @Expose val shouldAnimateCheckbox: Boolean? = null,
    @SerializedName("animation_data") @Expose val animationData: AnimationData? = null,
    @SerializedName("color") @Expose val color: ColorData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null
) : BaseTrackingData() {
    /** Set once the check animation has played, so a rebind does not replay it. */
    var isCheckboxAnimated: Boolean = false

    /** The action id sent for each state of the box. */
    data class ActionIds(
        @SerializedName("checked") @Expose val checked: String? = null,
        @SerializedName("unchecked") @Expose val unchecked: String? = null
    ) : java.io.Serializable
}
