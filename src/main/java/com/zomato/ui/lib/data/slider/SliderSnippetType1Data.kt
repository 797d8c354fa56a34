/*
 * Data model for one slider snippet row, filled by Gson from JSON. The title, left icon, tag and a
 * nested SliderValueModel come from their serialized keys, and the class joins the shared snippet
 * base and list row types.
 */
package com.zomato.ui.lib.data.slider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * Every property defaults to null, so any key missing from the JSON leaves its field null rather
 * than failing parsing.
 */
data class SliderSnippetType1Data(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("left_icon") val leftIcon: IconData? = null,
    @Expose @SerializedName("tag") val tagData: TagData? = null,
    @Expose @SerializedName("slider") val sliderValueModel: SliderValueModel? = null
) : BaseSnippetData(), HasRightButton, UniversalRvData, DecorationMarker
