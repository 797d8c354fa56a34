/*
 * Carries a credit limit card read from JSON by Gson: an image, a title, a subtitle, a name,
 * cardSinceData from the "member" key, an info block, a background colour, an error model and an
 * elevation flag. It serves as a tracked recycler item with a layout config.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Each parameter defaults to null except layoutConfigData, which gets a new LayoutConfigData. With
 * everything defaulted, Kotlin emits a no-argument constructor, so when Gson uses it that default
 * survives JSON with no matching field. A null showElevation is kept apart from an explicit false.
 */
data class EditionCreditLimitData(
        @SerializedName("image")
        @Expose
        val imageData: ImageData? = null,
        @SerializedName("title")
        @Expose
        val titleData: TextData? = null,
        @SerializedName("subtitle")
        @Expose
        val subTitle: TextData? = null,
        @SerializedName("name")
        @Expose
        val nameData: TextData? = null,
        @SerializedName("member")
        @Expose
        val cardSinceData: TextData? = null,
        @SerializedName("info")
        @Expose
        val infoDetails: EditionCreditLimitInfoData? = null,
        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null,
        @SerializedName("error")
        @Expose
        val errorModel: EditionDashboardErrorModel? = null,
        @SerializedName("elevation")
        @Expose
        val showElevation: Boolean? = null,
        override var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : BaseTrackingData(), UniversalRvData, HasLayoutConfig
