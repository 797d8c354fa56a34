/*
 * Describes one feature row: title, subtitle and left icon for display, plus the button data that
 * PrintIntroductionView forwards on tap.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData

import java.io.Serializable

data class FeatureData(
    @SerializedName("title")
    @Expose
    val title: ZTextData?,
    @SerializedName("subtitle")
    @Expose
    val subtitle: ZTextData?,
    @SerializedName("left_icon")
    @Expose
    val leftIcon: ZImageData?,
    @SerializedName("bottom_button")
    @Expose
    val bottomSheetKnowMore: BottomSheetKnowMoreData?
) : Serializable
