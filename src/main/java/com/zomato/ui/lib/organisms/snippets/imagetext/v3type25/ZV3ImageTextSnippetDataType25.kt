/*
 * Holds the parsed data for one image-and-text snippet. Gson fills each annotated property from
 * its JSON key, and the implemented interfaces expose the title, subtitle, background color,
 * selection state, click actions and id, so shared list and snippet code can read it without
 * knowing this exact type. Every constructor parameter has a default, so keys missing from the
 * JSON keep those defaults.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type25

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.Selectable
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * As a data class, equals and hashCode include the var properties, so changing isSelected or
 * bgColor after parsing changes how two instances compare. isSelected and isInactive are nullable,
 * so an explicit JSON null replaces their false default. Unlike every other property,
 * shouldRemoveStateListAnimator has no Gson annotations and defaults to true.
 */
data class ZV3ImageTextSnippetDataType25(
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("corner_radius") @Expose var cornerRadius: Int? = null,
    @SerializedName("stroke_width") @Expose var strokeWidth: Int? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("top_image") @Expose val topImage: ImageData? = null,
    @SerializedName("top_title") @Expose val topTitle: TextData? = null,
    @SerializedName("is_inactive") @Expose val isInactive: Boolean? = false,
    @SerializedName("is_selected") @Expose override var isSelected: Boolean? = false,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("id") @Expose override val id: String? = null,
    override var shouldRemoveStateListAnimator: Boolean = true
) : InteractiveBaseSnippetData(), DecorationMarker, UniversalRvData, BgColorHolder,
    Identifiable, Selectable, TitleDataProvider, SubtitleDataProvider
