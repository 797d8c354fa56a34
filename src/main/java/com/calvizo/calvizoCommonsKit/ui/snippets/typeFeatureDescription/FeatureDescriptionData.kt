/*
 * Gson-mapped model for a feature block, shown as one recycler list item: an image, a title and a
 * list of detail lines, each of which may be null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeFeatureDescription

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class FeatureDescriptionData(
    @SerializedName("img_url")
    @Expose
    val img: ZImageData?,
    @SerializedName("title")
    @Expose
    val title: ZTextData?,
    @SerializedName("details")
    @Expose
    val details: List<ZTextData>?
) : UniversalRvData {
    /**
     * Prints the three fields in data-class style; a null details list prints as "null".
     */
    override fun toString(): String = "FeatureDescriptionData(img=$img, title=$title, details="+details+")"
}
