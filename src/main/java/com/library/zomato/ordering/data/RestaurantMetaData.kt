/*
 * Gathers restaurant page metadata filled by Gson, from rating and contact data to location,
 * photos and a click action. Java serialization of an instance also needs each nested object it
 * holds to be Serializable.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.zdatakit.common.AppIndexInfo
import com.zomato.zdatakit.userModals.UserRating
import java.io.Serializable

/**
 * Only the implicit no-arg constructor exists, so each field starts at its initializer before Gson
 * sets the keys present in the JSON.
 */
class RestaurantMetaData : Serializable {

    @SerializedName("rating")
    @Expose
    var rating: UserRating? = null
        /**
         * The private setter stops outside Kotlin code from assigning it, while Gson still fills
         * it by reflection.
         */
        private set

    @SerializedName("res_phone")
    @Expose
    var resPhoneNumbers: String? = null
        private set

    @SerializedName("bookmark")
    @Expose
    var bookmarkData: BookmarkData? = null
        private set

    /**
     * Unlike rating, share has a public setter, so callers may replace it after parsing.
     */
    @SerializedName("share")
    @Expose
    var share: ShareData? = null

    @SerializedName("status")
    @Expose
    var status: String? = null
        private set

    @SerializedName("header_subtitle")
    @Expose
    var headerSubtitle: String? = null
        private set

    @SerializedName("app_indexing_info")
    @Expose
    var appIndexingInfo: AppIndexInfo? = null
        private set

    @SerializedName("photos_meta")
    @Expose
    var photosMetaData: RestaurantPhotoMetadata? = null

    @SerializedName("location")
    @Expose
    var location: RestaurantMapLocationData? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("table_category_details")
    @Expose
    var tableCategoryDetails: TableCategoryDetails? = null
        private set

    @SerializedName("click_action")
    @Expose
    var button: ActionItemData? = null
    
    /**
     * Gson can still overwrite this val reflectively; Int.MIN_VALUE remains when user_review_id is
     * absent.
     */
    @SerializedName("user_review_id")
    @Expose
    val userReviewId: Int = Int.MIN_VALUE
}
