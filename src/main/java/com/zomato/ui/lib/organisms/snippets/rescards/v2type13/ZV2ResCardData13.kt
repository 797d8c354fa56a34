/*
 * Holds the view data of a type 13 restaurant card, filled in place by setFromNetworkData from
 * V2RestaurantCardDataType13. Every field is a var, and the Gson keys match the network model's,
 * so the same keys serialise either class.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.RatingContainerData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.snippets.SnippetResponseData

data class ZV2ResCardData13(
    @SerializedName("image") @Expose var imageData: ImageData? = null,
    @SerializedName("bg_media") @Expose var bgMedia: Media? = null,
    @SerializedName("rating_container") @Expose var ratingContainerData: RatingContainerData? = null,
    @SerializedName("bottom_items_config") @Expose var bottomItemsConfigData: BottomItemsConfigData? = null,
    @SerializedName("bottom_items") @Expose var bottomItems: List<SnippetResponseData>? = null,
    @SerializedName("info_items") @Expose var infoItems: List<ZInfoItemData>? = null,
    @SerializedName("bottom_container_width") @Expose var bottomContainerWidth: Int? = null,
    @SerializedName("corner_radius") @Expose var cornerRadius: Int? = null
) : BaseSnippetData(), UniversalRvData {

    /**
     * Reads the network card into this one. Info items become ZInfoItemData with their title as
     * ZTextData; bottomItems are left as they are (the network items are InfoItemData).
     */
    fun setFromNetworkData(data: V2RestaurantCardDataType13) {
        imageData = data.imageData
        bgMedia = data.bgMedia
        ratingContainerData = data.ratingContainerData
        bottomItemsConfigData = data.bottomItemsConfigData
        // A null info list stays null. Each item keeps its image, icon and border colour, and only
        // its title is wrapped by ZTextData.create with no style arguments besides the text.
        infoItems = data.infoItems?.map { ZInfoItemData(ZTextData.create(textData = it.titleData), it.imageData, it.iconData, it.borderColor) }
        // The width is read as it stands on the network card, so the curator must measure it
        // before this call; otherwise null is copied.
        bottomContainerWidth = data.bottomContainerWidth
        cornerRadius = data.cornerRadius
        extractAndSaveBaseTrackingData(data)
    }
}
