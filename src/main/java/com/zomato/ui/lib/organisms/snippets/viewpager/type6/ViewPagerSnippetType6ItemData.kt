/*
 * One type-6 pager item: an image, a title and a tag, mapped from JSON by Gson. As a data class,
 * its equality and hashCode compare exactly these three properties.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerItemData

data class ViewPagerSnippetType6ItemData(
    @Expose
    @SerializedName("image")
    val imageData: ImageData? = null,
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,
    @Expose
    @SerializedName("tag")
    val tag: TagData? = null,
) : BaseViewPagerItemData() {
}
