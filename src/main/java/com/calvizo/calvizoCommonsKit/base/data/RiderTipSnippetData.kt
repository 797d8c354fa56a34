/*
 * Describes a rider tip snippet parsed by Gson: title, subtitle, a bottom button, a list of tip
 * pill choices and a left image. It implements UniversalRvData and DecorationMarker, so it can be
 * placed in a recycler list that uses those markers. Its toString is put together from shared
 * helpers.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import unnamed.CommonHelpers

import java.util.ArrayList

/**
 * Every field is nullable and defaults to null, so tipButtons can be null as well as empty. The
 * subtitle comes from the "subtitle1" key.
 */
data class RiderTipSnippetData(

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    val subtitle: TextData? = null,

    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData? = null,

    @SerializedName("tip_buttons")
    @Expose
    val tipButtons: ArrayList<ZTipPillViewData>? = null,

    @SerializedName("left_image")
    @Expose
    val leftImage: ImageData? = null

   ) : BaseSnippetData(), UniversalRvData, DecorationMarker {

    /**
     * concatTextData starts the builder with the labels and the two text values. The button, the
     * tip list and their labels follow. buildImageDataString then appends leftImage and the
     * closing parenthesis.
     */
    override fun toString(): String =
        CommonHelpers.buildImageDataString(
            CommonHelpers
                .concatTextData("RiderTipSnippetData(title=", title, ", subtitle=", subtitle, ", bottomButton=")
                .append(bottomButton)
                .append(", tipButtons=")
                .append(tipButtons)
                .append(", leftImage="), leftImage,")")

}
