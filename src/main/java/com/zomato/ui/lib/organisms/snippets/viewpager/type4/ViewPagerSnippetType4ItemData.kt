package com.zomato.ui.lib.organisms.snippets.viewpager.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerItemData

/**
 * One banner page: an image. Its pages have no button; the only interaction of the snippet is
 * the dismiss cross.
 */
data class ViewPagerSnippetType4ItemData(
    @Expose @SerializedName("image") val imageData: ImageData? = null,
) : BaseViewPagerItemData()
