/*
 * Holds the content of a scratch-card snippet, which Gson fills from the keys named in the
 * @SerializedName annotations and which ScratchCardSnippetType1View binds. Every field is nullable
 * and defaults to null, so any key may be absent. The nested data object goes whole to the
 * embedded image-text snippet, and bgColor only takes effect when cardUIData is set.
 */
package com.zomato.ui.lib.organisms.snippets.scratchcard.type1

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvMarker
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.lib.data.interfaces.CardUIHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40

/**
 * spacingConfiguration and cardUIData have no Gson annotations, unlike the other fields. They,
 * like bgColor, are var, so they can be reassigned after parsing. The overridden members satisfy
 * the implemented interfaces and InteractiveBaseSnippetData.
 */
data class ScratchCardSnippetDataType1(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("data") val data: V2ImageTextSnippetDataType40? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var cardUIData: CardUIData? = null
) : InteractiveBaseSnippetData(), BgColorHolder, SpacingConfigurationHolder,
    UniversalRvData, RvMarker, CardUIHolder, TitleDataProvider, SubtitleDataProvider
