package com.zomato.ui.android.nitro.images

import com.zomato.ui.android.nitro.CaptionImageView
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

/**
 * One photo of an image list (a carousel page or a grid cell), with its caption colours.
 */
open class ImageItemData(
    override val photoDetails: ZPhotoDetails,
    override val captionTextColor: String? = null,
    override val captionBgColor: String? = null
) : CaptionImageView.PhotoData
