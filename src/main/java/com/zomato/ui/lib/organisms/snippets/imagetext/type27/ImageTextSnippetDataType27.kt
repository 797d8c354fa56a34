/*
 * Data model for image-text snippet type 27, filled from JSON by Gson, which maps each property
 * from the key in its SerializedName annotation. The class takes its base behaviour from
 * InteractiveBaseSnippetData and declares several marker and provider interfaces so shared list
 * and snippet code can treat it generically.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type27

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * Every property defaults to null, so a missing JSON key leaves it null; border is the only var
 * and can be changed after parsing.
 */
data class ImageTextSnippetDataType27(
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("border") @Expose override var border: Border? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    ) : InteractiveBaseSnippetData(), UniversalRvData, HasRightIcon, BgColorHolder, DecorationMarker, SubtitleDataProvider, TitleDataProvider
