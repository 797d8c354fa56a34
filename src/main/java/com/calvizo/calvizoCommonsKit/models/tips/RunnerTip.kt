/*
 * Holds a runner's tip settings as decoded from JSON, with each property bound to its snake_case
 * key through SerializedName. Titles come both as plain strings and as TextData objects. The
 * tip_amount key gives the preset amounts as integers. Nested types carry the popup, the save-tip
 * checkbox, the clear button and the pill buttons.
 */
package com.calvizo.calvizoCommonsKit.models.tips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetDataType1

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; when
 * Gson builds through it, a missing key leaves the property at its default, e.g. 0 for
 * default_tip_amount or false for should_allow_increment. Only tip_image, should_allow_increment
 * and tip_buttons are val; every other property can be reassigned after creation.
 */
data class RunnerTip(
    @Expose
    @SerializedName("currency")
    var currency: Currency2? = null,
    @Expose
    @SerializedName("default_tip_amount")
    var defaultTipAmount: Int = 0,
    @Expose
    @SerializedName("header_sub_title")
    var headerSubTitle: String? = null,
    @Expose
    @SerializedName("header_title")
    var headerTitle: String? = null,
    @Expose
    @SerializedName("invalid_method")
    var invalidMethod: Int = 0,
    @Expose
    @SerializedName("sub_title")
    var subTitle: String? = null,
    @Expose
    @SerializedName("tip_amount")
    var tipAmount: List<Int>? = null,
    @Expose
    @SerializedName("tip_popup")
    var tipPopup: TipPopup2? = null,
    @Expose
    @SerializedName("title")
    var title: String? = null,
    @Expose
    @SerializedName("title_obj")
    var titleObject: TextData? = null,
    @Expose
    @SerializedName("subtitle1_obj")
    var subtitle1: TextData? = null,
    @Expose
    @SerializedName("subtitle2_obj")
    var subtitle2: TextData? = null,
    @Expose
    @SerializedName("tip_image")
    val image: String? = null,
    @Expose
    @SerializedName("save_tip_checkbox")
    var saveTipCheckBox: TipsSnippetDataType1.SaveTipCheckBox? = null,
    @Expose
    @SerializedName("clear_button")
    var clearButton: ButtonData? = null,
    @Expose
    @SerializedName("should_allow_increment")
    val shouldAllowIncrement: Boolean = false,
    @Expose
    @SerializedName("tip_buttons")
    val tipButtons: List<ZTipPillViewData>? = null,
)
