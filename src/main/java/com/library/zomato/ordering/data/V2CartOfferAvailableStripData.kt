/*
 * Holds the display data for one cart offer strip. This includes title and subtitle text, left and
 * right images, an icon, buttons, the dish's dietary tag image URL, its prices and currency, and
 * its colours, gradient and corner radii. It is Serializable, and it fills the
 * BaseCartOfferAvailableStripData, BgColorAware and GradientDataProvider contracts through its
 * override properties.
 */
package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.GradientDataProvider

import java.io.Serializable

/**
 * Every field defaults to null except hideBottomSeparator, which is false. Only bgColor,
 * gradientColorData, the two radii and hideBottomSeparator are var, so only these can change after
 * construction. Note that dishOriginalPrice is a Double while dishFinalPrice is a String.
 */
data class V2CartOfferAvailableStripData(
    val isMultiFlow: Boolean? = null,
    override val title: TextData? = null,
    val rightIcon: IconData? = null,
    val resultantDietaryTagImageUrl: String? = null,
    val dishOriginalPrice: Double? = null,
    val dishFinalPrice: String? = null,
    val currency: String? = null,
    override var bgColor: ColorData? = null,
    val borderColor: ColorData? = null,
    val bottomButton: ButtonData? = null,
    val rightImageData: ImageData? = null,
    val rightButton: ButtonData? = null,
    val subtitle1Data: TextData? = null,
    val leftImageData: ImageData? = null,
    var hideBottomSeparator: Boolean = false,
    override var gradientColorData: GradientColorData? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    val actionData: ActionItemData? = null
) : Serializable,
    BaseCartOfferAvailableStripData,
    BgColorAware,
    GradientDataProvider
