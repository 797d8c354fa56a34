/*
 * Holds the data for a crystal type 2 snippet, which Gson reads from JSON. Each exposed field maps
 * to the snake_case key in its SerializedName. Every field defaults to null, so a key missing from
 * the JSON leaves its field null. As BaseSnippetData and UniversalRvData, it can sit in a recycler
 * list.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type2

import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The click_action key fills actionItemData. clickAction has no annotations, so that key never
 * reaches it. ratingSnippet is the only var and can be replaced after parsing.
 */
data class CrystalSnippetDataType2(
    @SerializedName("bottom_description") @Expose val bottomDescription: TextData? = null,
    @SerializedName("click_action") @Expose val actionItemData: ActionItemData? = null,
    @SerializedName("header_data") @Expose val headerData: TextData? = null,
    val clickAction: ActionItemData? = null,
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null,
    @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
    @SerializedName("middle_button") @Expose val middleButton: ButtonData? = null,
    @SerializedName("left_button") @Expose val leftButton: ButtonData? = null,
    @SerializedName("rating_snippet") @Expose var ratingSnippet: RatingSnippetItemData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null,
    @SerializedName("show_button_separator") @Expose val showButtonSeparator: Boolean? = null,
    @SerializedName("bg_image") @Expose val bgImage: ImageData? = null,
    @SerializedName("right_image") @Expose val rightImage: ImageData? = null,
    @SerializedName("title_tag") @Expose val titleTag: TagData? = null,
    @SerializedName("right_icon") @Expose val rightIconData: IconData? = null
) : BaseSnippetData(), UniversalRvData
