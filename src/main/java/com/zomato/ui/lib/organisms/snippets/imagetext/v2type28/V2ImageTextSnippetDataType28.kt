/*
 * Holds the data model for the type 28 image-text snippet. Gson fills the image, title, subtitle
 * and click actions from their JSON keys, while background colour and span layout are mutable
 * fields set outside that mapping. Its interfaces let list adapters treat it as a generic row with
 * background, span and decoration support.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type28

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

/**
 * The subtitle comes from the "subtitle1" key. `bgColor` and `spanLayoutConfig` carry no Gson
 * annotations, unlike the fields above them.
 */
data class V2ImageTextSnippetDataType28(
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle: TextData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    override var bgColor: ColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    ): InteractiveBaseSnippetData(), UniversalRvData, BgColorAware, SpanLayoutHolder, DecorationMarker
