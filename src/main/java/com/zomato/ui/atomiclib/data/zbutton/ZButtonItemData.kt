package com.zomato.ui.atomiclib.data.zbutton

import android.view.Gravity
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.UnderlineButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * A full-width (or wrapped) button row. widthType / heightType are layout-param sizes;
 * buttonType and buttonDimension are the button type and size names; staticColor and
 * staticStrokeColor are colour ints used when buttonColor / strokeColor are not given;
 * cornerRadius is a dimen resource.
 */
data class ZButtonItemData(
    val id: String? = null,
    val widthType: Int? = null,
    val heightType: Int? = null,
    val buttonType: String? = null,
    val buttonDimension: String? = null,
    val text: TextData? = null,
    val prefixIcon: IconData? = null,
    var suffixIcon: IconData? = null,
    val clickAction: ActionItemData? = null,
    val fontTextColour: ColorData? = null,
    var buttonColor: ColorData? = null,
    val strokeColor: ColorData? = null,
    val subtext: TextData? = null,
    val staticColor: Int? = null,
    var gravity: Int = Gravity.CENTER,
    val isEnabled: Boolean? = null,
    var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    val cornerRadius: Int? = null,
    val underlineButtonData: UnderlineButtonData? = null,
    val gradientColorData: GradientColorData? = null,
    val staticStrokeColor: Int? = null,
    val isIconContinuous: Boolean = false,
    val isMarkdown: Boolean = false,
    val identifier: ZButtonItemDataIdentifier? = null
) : BaseTrackingData()
