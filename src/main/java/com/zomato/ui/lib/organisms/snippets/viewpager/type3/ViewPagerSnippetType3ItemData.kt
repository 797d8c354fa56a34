/*
 * Describes one pager page: a title, a first subtitle, an image and a button read from JSON under
 * the keys shown, plus a local layout flag.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type3

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerItemData

data class ViewPagerSnippetType3ItemData(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    var hasNonScrollableParent: Boolean = false,
) : BaseViewPagerItemData(), HasRightIcon, BgColorHolder, TitleDataProvider, SubtitleDataProvider
