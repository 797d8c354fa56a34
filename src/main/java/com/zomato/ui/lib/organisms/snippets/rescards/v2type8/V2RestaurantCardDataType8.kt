/*
 * Describes one restaurant card whose fields Gson fills from JSON: each constructor property maps
 * to the key in its @SerializedName. The class takes part in the list, pager, toggle-button and
 * scroll-listener contracts through its supertypes. It also keeps pager and scrolling state in
 * mutable body properties that start as null.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.PagerCardData
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer

/**
 * Every property is nullable, so a missing JSON key leaves it null. The top and bottom tag
 * containers share the ImageTagBottomContainer type, and top_container and bottom_container both
 * use TopContainerData.
 */
data class V2RestaurantCardDataType8(
    @Expose
    @SerializedName("title")
    val title: TextData?,

    @Expose
    @SerializedName("subtitle1")
    val subtitle1: TextData?,

    @Expose
    @SerializedName("subtitle2")
    val subtitle2: TextData?,

    @Expose
    @SerializedName("bottom_bg_image")
    val bottomBgImage: ImageData?,

    @Expose
    @SerializedName("subtitle_image")
    val subtitleImage: ImageData?,

    @Expose
    @SerializedName("subtitle3")
    val subtitle3: TextData?,

    @Expose
    @SerializedName("subtitle4")
    val subtitle4: TextData?,

    @Expose
    @SerializedName("image")
    val imageData: ImageData?,

    @Expose
    @SerializedName("bottom_right_image")
    val bottomRightImage: ImageData?,

    @Expose
    @SerializedName("top_left_tag")
    val topLeftTag: TagData?,

    @Expose
    @SerializedName("image_tag_top_container")
    val imageTagTopContainer: ImageTagBottomContainer? = null,

    @Expose
    @SerializedName("image_tag_bottom_container")
    val imageTagBottomContainer: ImageTagBottomContainer? = null,

    @Expose
    @SerializedName("rating_snippets")
    val ratingSnippetItemData: List<RatingSnippetItemData>? = null,

    @SerializedName("media_carousel")
    @Expose
    val mediaCarousel: List<MediaSnippetType1Data>? = null,

    @Expose
    @SerializedName("right_button")
    val topRightToggleButton: ToggleButtonData? = null,

    @Expose
    @SerializedName("top_container")
    val topContainerData: TopContainerData? = null,

    @Expose
    @SerializedName("bottom_container")
    val bottomContainerData: TopContainerData? = null,

    @Expose
    @SerializedName("price_box_container")
    val priceBoxContainer: PriceBoxContainer? = null,

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null

): BaseSnippetData(), UniversalRvData, PagerCardData, ToggleButtonProvider, CompletelyVisibleScrollListener
{
    // These two override interface members. Being body properties, they are left out of the data
    // class's equals, hashCode, copy and toString, so two cards on different pages still compare
    // equal.
    override var carouselData: ZCarouselGalleryRvData? = null
    override var currentSelectedPage: Int? = null
    // These have no Gson annotations and appear in no constructor, so only code that assigns them
    // gives them a value.
    var enableScrolling: Boolean? = null
    var lastPageDependentDataPosition: Int? = null
    var nextSelectedPage: Int? = null
    var pagerScrollState: Int? = null

    // The key is ignored, so every key returns the same right_button data, or null when the JSON
    // had none.
    override fun getToggleButton(key: String?): ToggleButtonData? = topRightToggleButton
}
