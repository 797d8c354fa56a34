/*
 * Describes an error snippet whose title, subtitle, button and image are read by Gson from the
 * keys "title", "subtitle", "button" and "image". imageDrawable has no Gson annotations, unlike
 * the other four fields. As a data class, its equality and copy cover only the five constructor
 * fields and not state inherited from BaseSnippetData.
 */
package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

data class ErrorType1Data(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    var imageDrawable: Int? = null
) : BaseSnippetData(), BgColorHolder, HasRightIcon, TitleDataProvider, SubtitleDataProvider
