package com.zomato.ui.android.nitro.imagecard

import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.ui.android.nitro.NitroItems
import com.zomato.ui.android.nitro.images.ImageItemData
import com.zomato.ui.atomiclib.data.interfaces.SpanSizeProvider
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

/**
 * A photo card of a grid list, drawn by CaptionImageView (view type [TYPE]); it takes [span]
 * columns of the grid.
 */
class NitroImageCardData(
    photoDetails: ZPhotoDetails,
    captionTextColor: String?,
    captionBgColor: String?,
    private val span: Int
) : ImageItemData(photoDetails, captionTextColor, captionBgColor), RecyclerItem, SpanSizeProvider, NitroItems.NitroOverlayItem {

    override fun getType(): Int = TYPE

    override fun getSpanSize(): Int = span

    companion object {
        const val TYPE = 1000
    }
}
