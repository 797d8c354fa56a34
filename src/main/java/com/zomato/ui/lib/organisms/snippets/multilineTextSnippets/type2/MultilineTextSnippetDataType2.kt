/*
 * Holds the JSON-parsed data for a type-2 multiline text snippet: an optional title, a list of
 * MultilineTextItemData entries, and optional top and bottom MultilineTextType2StickyContainer
 * blocks, plus card styling and click actions. Each field marked with @Expose and @SerializedName
 * maps to the JSON key in its annotation, and every one of them may be absent and stay null. The
 * last three constructor fields have no JSON annotations and are meant to be filled in code.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.lib.data.interfaces.CardUIHolder

/**
 * cardBgColor is a var, unlike the other serialized fields, so the card background can be replaced
 * after parsing. The implemented interfaces let shared recycler and card code read the title,
 * click actions, spacing and layout settings through common types.
 */
data class MultilineTextSnippetDataType2(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("items")
    val items: List<MultilineTextItemData>? = null,

    @Expose
    @SerializedName("top_container")
    val topContainer: MultilineTextType2StickyContainer? = null,

    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: MultilineTextType2StickyContainer? = null,

    @Expose
    @SerializedName("bg_color")
    var cardBgColor: ColorData? = null,

    @Expose
    @SerializedName("border_color")
    val cardBorderColor: ColorData? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Int? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,

    override var spacingConfiguration: SpacingConfiguration? = null,
    override var cardUIData: CardUIData? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : InteractiveBaseSnippetData(),
    SpacingConfigurationHolder,
    TitleDataProvider,
    UniversalRvData,
    ClickActionProvider,
    CardUIHolder,
    HasLayoutConfig
