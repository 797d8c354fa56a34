package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData

/**
 * T must be a UniversalRvData. The id is read from either "id" or "identifier". Every field is optional. When these defaults are applied, letterSpacingDisabled is
 * true, which turns letter spacing off, and checkable is false. Nothing here limits itemList to
 * maxCount or checks activePosition against the list size.
 */
data class SnippetItemListResponse<T: UniversalRvData> (
    @SerializedName(
        "id", alternate = ["identifier"]
    ) @Expose val id: String? = null,
    @SerializedName("items") @Expose val itemList: List<T>? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null,
    @SerializedName("right_icon") @Expose val rightIcon: IconData? = null,
    @SerializedName("image") @Expose val titleImage: ImageData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("separator") @Expose val separator: SnippetConfigSeparator? = null,
    @SerializedName("list_action") @Expose val listAction: ZHorizontalListActionData? = null,
    @SerializedName("disable_title_letter_spacing") @Expose val letterSpacingDisabled: Boolean? = true,
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
    @SerializedName("vertical_subtitles") @Expose val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @SerializedName("max_count") @Expose val maxCount: Int? = null,
    @SerializedName("active_position") @Expose val activePosition: Int? = null,
    @SerializedName("is_checkable") @Expose val checkable: Boolean = false,
    @SerializedName("bottom_right_tag")@Expose val bottomRightTag: TagData? = null,
): BaseSnippetData()
