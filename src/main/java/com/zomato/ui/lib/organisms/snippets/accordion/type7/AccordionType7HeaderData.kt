/*
 * Describes the header row of the accordion, mapping the JSON keys "title", "subtitle",
 * "right_title", "right_icon", "left_image" and "should_toggle_left_image" onto nullable fields
 * that default to null.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type7

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * subtitleData alone is a var, so it can be replaced after parsing. Serializable lets the header
 * travel where Java serialization is used, and BgColorHolder has no member overridden here.
 */
data class AccordionType7HeaderData(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    override var subtitleData: TextData? = null,

    @Expose
    @SerializedName("right_title")
    val rightTitle: TextData? = null,

    @Expose
    @SerializedName("right_icon")
    val rightIcon: IconData? = null,

    @Expose
    @SerializedName("left_image")
    val leftImage: ImageData? = null,

    @Expose
    @SerializedName("should_toggle_left_image")
    val shouldToggleLeftImage: Boolean? = null
) : BgColorHolder, Serializable, TitleDataProvider, SubtitleDataProvider
