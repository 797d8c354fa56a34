/*
 * Defines an auto-suggest card with a title and a list of action buttons, whose JSON fields Gson
 * fills by their SerializedName keys.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardRatingHolder

/**
 * Implements the list, decoration, background, span and button interfaces so that code typed
 * against any of them can take this card; the override properties supply their members.
 */
data class AutoSuggestActionButtonCard(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("should_wrap")
    @Expose
    val shouldWrap: Boolean? = null,

    @SerializedName("action_buttons")
    @Expose
    override val actionButtons: List<ButtonData>? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null,

    override var bgColor: ColorData? = null
) : BaseSnippetData(),
UniversalRvData,
DecorationMarker,
BgColorAware,
SpanLayoutHolder,
HasRightButton,
ResCardRatingHolder,
AutoSuggestData.TypeData.AutoInterface
