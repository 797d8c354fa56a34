package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.RatingContainerData

/**
 * Network model of the V2 restaurant card type 13. The curator measures [bottomItems] and writes
 * [bottomContainerWidth]; [ZV2ResCardData13.setFromNetworkData] then reads it into the card data.
 */
data class V2RestaurantCardDataType13(
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("bg_media") @Expose val bgMedia: Media? = null,
    @SerializedName("rating_container") @Expose val ratingContainerData: RatingContainerData? = null,
    @SerializedName("bottom_items_config") @Expose val bottomItemsConfigData: BottomItemsConfigData? = null,
    @SerializedName("bottom_items") @Expose val bottomItems: List<InfoItemData>? = null,
    @SerializedName("info_items") @Expose val infoItems: List<InfoItemData>? = null,
    @SerializedName("bottom_container_width") @Expose var bottomContainerWidth: Int? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null
) : BaseSnippetData(), UniversalRvData
