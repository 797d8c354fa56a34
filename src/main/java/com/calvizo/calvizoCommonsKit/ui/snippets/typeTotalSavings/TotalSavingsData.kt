/*
 * Gson-mapped list item for the savings row, holding optional title, subtitle and value texts and
 * a full-width flag. It also holds the background colour required by BgColorAware, which carries
 * no Gson annotations.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeTotalSavings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Only an explicit true for isFullWidth selects the square style; false and null both give the
 * rounded card.
 */
data class TotalSavingsData(
    @SerializedName("title")
    @Expose
    val title: ZTextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: ZTextData? = null,
    @SerializedName("value")
    @Expose
    val value: ZTextData? = null,
    @SerializedName("is_full_width")
    @Expose
    val isFullWidth: Boolean? = false,
    override var bgColor: ColorData? = null,
) : UniversalRvData, BgColorAware
