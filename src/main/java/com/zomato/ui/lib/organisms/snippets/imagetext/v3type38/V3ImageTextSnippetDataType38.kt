/*
 * Carries the content for one type 38 image-text snippet, which V3ImageTextSnippetType38View
 * binds. Gson fills the title, subtitle, image and tap action from their JSON keys, and the
 * overridden fields satisfy the title, subtitle and click-action provider interfaces the class
 * implements.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type38

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * Only secondaryClickActions has no JSON key annotation and no default, so Kotlin code that builds
 * this class must always pass it; the other four fields fall back to null.
 */
data class V3ImageTextSnippetDataType38(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>?,
) : InteractiveBaseSnippetData(), HasRightIcon, UniversalRvData, BgColorHolder, DecorationMarker, TitleDataProvider, SubtitleDataProvider
