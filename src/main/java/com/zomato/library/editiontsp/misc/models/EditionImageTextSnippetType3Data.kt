/*
 * Holds parsed content for a snippet with title, subtitle, background image, button and alignment,
 * which Gson maps from the annotated JSON keys. Three of its properties override members declared
 * by its supertypes.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * "bg_image" fills imageData, and alignment stays a raw string rather than an enum. Every property
 * is a val, so an instance cannot change once built.
 */
data class EditionImageTextSnippetType3Data(

    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData?,
    @SerializedName("bg_image") @Expose override val imageData: ImageData?,
    @SerializedName("button") @Expose val buttonData: ButtonData?,
    @SerializedName("alignment") @Expose val alignment: String?

) : BaseSnippetData(), HasRightIcon, BgColorHolder, UniversalRvData, DecorationMarker
