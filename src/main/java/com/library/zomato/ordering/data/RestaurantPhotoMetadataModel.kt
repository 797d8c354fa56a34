/*
 * Describes one photo category by its id, name and total photo count, with every field mutable and
 * null until Gson sets it.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class RestaurantPhotoMetadataModel : Serializable {

    @Expose
    @SerializedName("category_id")
    var categoryId: String? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("total_photo_count")
    var totalPhotoCount: Int? = null

    /**
     * Read separately from totalPhotoCount, and nothing here keeps the two values in step.
     */
    @Expose
    @SerializedName("total_photo_str")
    var totalPhotoStr: String? = null
}
