/*
 * Gson model for a header: title and subtitle are overrides of the BgColorHolder contract,
 * alongside a scrolled-state title and an optional list of right-side icons.
 */
package com.application.zomato.zomatoPayV3.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * All four fields are nullable, so absent JSON keys become null rather than causing a parse
 * failure.
 */
data class ZomatoPayV3HeaderData(

    @SerializedName("title")
    @Expose
    override val titleData: TextData?,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData?,

    @SerializedName("scrolled_state_title")
    @Expose
    val scrolledTitleData: TextData?,

    @SerializedName("right_icons")
    @Expose
    val icons: List<IconData>?

) : BgColorHolder, Serializable
