/*
 * Holds the data for one type-52 image-text snippet: title, subtitle, description, main image,
 * rating, extra images and click actions, each read from the JSON key named in its SerializedName
 * annotation. V2ImageTextSnippetView.setData reads this object field by field to build the card.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type52

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * The vars without Gson annotations are view settings rather than JSON fields.
 * descriptionLineCount (default 2) is how many lines the description is cut to. bottomSpace
 * becomes the bottom spacer's height in pixels. dummyDescription fills an invisible text that
 * still takes up layout space. dummyData is not read by the view.
 */
data class V2ImageTextSnippetDataType52(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("description")
    val descriptionData: TextData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("rating_snippet")
    val ratingData: RatingSnippetItemData? = null,
    @Expose
    @SerializedName("images")
    val images: List<ImageData>? = null,
    var dummyData: V2ImageTextSnippetDataType52? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    var bottomSpace: Int = 0,
    var dummyDescription: TextData? = null,
    var descriptionLineCount: Int = 2,
) : InteractiveBaseSnippetData(), BgColorHolder, HasRightIcon, UniversalRvData, DecorationMarker, TitleDataProvider, SubtitleDataProvider
