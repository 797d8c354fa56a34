/*
 * Models the status page's collapsed header as Gson parses it: title, subtitle, background color
 * and a list of icons. It fills the title, subtitle and bgColor members of HasRightButton,
 * BgColorAware and SubtitleDataProvider, and bgColor stays mutable. Unlike the other fields, icons
 * has no default, so Kotlin callers must pass it explicitly, though it may still be null.
 */
package com.application.zomato.zomatoPayV2.statusPage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ZPayDiningStatusCollapsedHeader(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("icons")
    @Expose
    val icons: List<IconData>?,

    ): HasRightButton, BgColorAware, Serializable, SubtitleDataProvider
