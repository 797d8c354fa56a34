/*
 * Describes one tag as Gson-parsed JSON: a slug, title, image, disclaimer, background colour, pill
 * data and visibility rules. It can be copied with clone() and serialized.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.social.VisibilityConfig
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class FoodTag(
    @Expose @SerializedName("slug") val slug: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("disclaimer") val disclaimer: TextData? = null,
    @Expose @SerializedName("bg_color") val tagColorData: ColorData? = null,
    @Expose @SerializedName("pill_object") var tagData: TagData? = null,
    var shouldAppendTextWithSlugImage: Boolean = false,
    @Expose @SerializedName("visibility_config") val visibilityConfig: VisibilityConfig? = null
) : Serializable, Cloneable {
    /**
     * Object.clone makes a shallow copy: the new tag shares the same title, image and other
     * objects, but reassigning a var on the copy leaves the original unchanged.
     */
    public override fun clone() = super.clone()
}
