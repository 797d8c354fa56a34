/*
 * Carries the header data for a sub-order, which DineSubOrderSection holds as headerData. Gson
 * reads it from the keys named in @SerializedName: a pre-title, a title, four numbered subtitles,
 * an image, an icon and a tag. It is Identifiable by its id and Serializable so it can travel
 * inside its parent section.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * All fields are val, nullable and default to null, so an absent key leaves its field null and the
 * header cannot change after being built.
 */
data class DineSuborderHeader(
    @SerializedName("pre_title")
    @Expose
    val preTitle: TextData? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3: TextData? = null,
    @SerializedName("subtitle4")
    @Expose
    val subtitle4: TextData? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("icon")
    @Expose
    val icon: IconData? = null,
    @SerializedName("tag")
    @Expose
    val tag: TagData? = null,
    @SerializedName("id")
    @Expose
    override val id: String? = null
): Identifiable, Serializable
