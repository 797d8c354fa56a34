/*
 * Merchant post of the generic kind. It adds an id, a markdown description, photos, tag styling, a
 * timing string and a title to the share data that MerchantPost supplies. Every added field is
 * read-only and starts as null, so values only come from deserialization.
 */
package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class GenericPost : MerchantPost() {
    @SerializedName("post_id")
    @Expose
    val postId: String? = null

    /**
     * Holds markdown text, read from the description_mark_down key rather than a plain description
     * key.
     */
    @SerializedName("description_mark_down")
    @Expose
    val description: String? = null

    @SerializedName("photos")
    @Expose
    val photos: ArrayList<ZPhotoDetails>? = null

    @SerializedName("tag_title")
    @Expose
    val tagTitle: String? = null

    @SerializedName("tag_bg_color")
    @Expose
    val tagBgColor: String? = null

    @SerializedName("tag_text_color")
    @Expose
    val tagTextColor: String? = null

    @SerializedName("friendly_timing_str")
    @Expose
    val friendlyTimingStr: String? = null

    @SerializedName("title")
    @Expose
    val title: String? = null

    companion object {
        /**
         * Constant string naming this post type, readable without an instance.
         */
        const val POST_TYPE = "generic"
    }
}
