/*
 * Gson model of the type-5 multiline text snippet that MultilineTextSnippetType5Renderer binds to
 * MultiLineTextSnippetType5. It carries rows reused from the type-2 MultilineTextItemData, card
 * styling (background, border colour, corner radius, card UI), up to three buttons plus a bottom
 * container, a title, top images with a top gradient, and a spacing configuration that the list
 * reads through SpacingConfigurationHolder.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextItemData

/**
 * Property names do not always match their keys: "left_button" fills button1, "button2" fills
 * button2, and "middle_button" fills button3. radius falls back to 0f when not given. cardBgColor
 * and spacingConfiguration carry no Gson annotations, so neither is tied to a snake_case key like
 * their neighbours.
 */
data class MultilineTextSnippetDataType5(
    @SerializedName("items") @Expose val items: List<MultilineTextItemData>? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
    @SerializedName("corner_radius") @Expose val radius: Float = 0f,
    @SerializedName("card_ui") @Expose var cardUIData: CardUIData? = null,
    @SerializedName("border_color") @Expose val cardBorderColor: ColorData? = null,
    val cardBgColor: ColorData? = null,
    @SerializedName("between_item_spacing") @Expose val betweenItemSpacing: Int? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: MultilineBottomButtonsContainer? = null,
    @SerializedName("left_button") @Expose val button1: ButtonData? = null,
    @SerializedName("button2") @Expose val button2: ButtonData? = null,
    @SerializedName("middle_button") @Expose val button3: ButtonData? = null,
    @SerializedName("layout_config") @Expose val layoutConfigData: LayoutConfigData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("image_top_container") @Expose val imageDataTopContainer: ImageData? = null,
    @SerializedName("image_top") @Expose val imageTopData: ImageData? = null,
    @SerializedName("gradient_top") @Expose val gradientTop: GradientColorData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder
