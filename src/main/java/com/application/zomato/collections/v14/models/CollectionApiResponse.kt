/*
 * Holds the Gson-parsed details of one user collection and compares responses by value across
 * every field. Each property is bound to a JSON key by @SerializedName and carries @Expose for
 * Gson builders that skip fields without it. Defaults are null, except gaText and shareUrl, which
 * start as empty strings. Private fields such as url, type and gaText are still read by toString,
 * equals and hashCode, so a new property has to be added to all three by hand.
 */
package com.application.zomato.collections.v14.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.zdatakit.common.AppIndexInfo
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import com.zomato.zdatakit.userModals.UserCompact

/**
 * This is a plain class, not a data class, so the private properties have no getters and outside
 * code sees them only through toString or equality.
 */
class CollectionApiResponse(
    @SerializedName("app_horizontal_tile_url")
    @Expose
    private val appHorizontalTileUrl: String? = null,
    @SerializedName("app_long_tile_url")
    @Expose
    private val appLongTileUrl: String? = null,
    @SerializedName("collection_type")
    @Expose
    private val collectionType: String? = null,
    @SerializedName("description")
    @Expose
    val description: String? = null,
    @SerializedName("image_url")
    @Expose
    val imageUrl: String? = null,
    @SerializedName("is_bookmarked")
    @Expose
    private val isBookmarked: Int? = null,
    @SerializedName("name")
    @Expose
    val name: String? = null,
    @SerializedName("num_bookmarks")
    @Expose
    private val numBookmarks: Int? = null,
    @SerializedName("num_restaurants")
    @Expose
    val numRestaurants: Int? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: String? = null,
    @SerializedName("tags")
    @Expose
    private val tags: String? = null,
    @SerializedName("user_collection_id")
    @Expose
    private val userCollectionId: Int? = null,
    @SerializedName("collection_items")
    @Expose
    val collectionItems: List<SnippetResponseData>? = null,
    @SerializedName("app_indexing_info")
    @Expose
    private val appIndexInfoSection: AppIndexInfo.AppIndexInfoSection? = null,
    @SerializedName("user")
    @Expose
    private val user: UserCompact? = null,
    @SerializedName("restaurant")
    @Expose
    private val restaurant: RestaurantCompact? = null,
    @SerializedName("url")
    @Expose
    private val url: String? = null, // the webview url
    @SerializedName("type")
    @Expose
    private val type: String? = null, // to identify type for events
    @SerializedName("GAText")
    @Expose
    private val gaText: String? = "", // the title to be used in GA
    @SerializedName("share_url")
    @Expose
    val shareUrl: String? = "",
    @SerializedName("deeplink")
    @Expose
    val deeplink: String? = null
) {
    // The text labels the class CollectionApiResponseV2 and prints user, url, type and gaText
    // under the keys mUser, mWebViewUrl, mCollectionTypeForEvents and gaTitle, so logged keys do
    // not match the property names.
    override fun toString(): String {
        // A null field prints as the word null, and collectionItems prints through the list's own
        // toString.
        return "CollectionApiResponseV2(appHorizontalTileUrl=" + appHorizontalTileUrl + ", appLongTileUrl=" + appLongTileUrl + ", collectionType=" + collectionType + ", description=" + description + ", imageUrl=" + imageUrl + ", isBookmarked=" + isBookmarked + ", name=" + name + ", numBookmarks=" + numBookmarks + ", numRestaurants=" + numRestaurants + ", subtitle=" + subtitle + ", tags=" + tags + ", userCollectionId=" + userCollectionId + ", collectionItems=" + collectionItems + ", appIndexInfoSection=" + appIndexInfoSection + ", mUser=" + user + ", restaurant=" + restaurant + ", mWebViewUrl=" + url + ", mCollectionTypeForEvents=" + type + ", gaTitle=" + gaText + ", shareUrl=" + shareUrl + ", deeplink=" + deeplink + ")"
    }

    // Two responses are equal only when all 21 properties match under Kotlin ==, which handles
    // null on either side and defers to the nested types' own equals for user, restaurant and the
    // indexing section.
    override fun equals(o: Any?): Boolean {
        if (o === this) return true
        // The class is final, so this is-check admits only CollectionApiResponse instances and
        // keeps equals symmetric.
        if (o !is CollectionApiResponse) return false
        if (appHorizontalTileUrl != o.appHorizontalTileUrl) return false
        if (appLongTileUrl != o.appLongTileUrl) return false
        if (collectionType != o.collectionType) return false
        if (description != o.description) return false
        if (imageUrl != o.imageUrl) return false
        if (isBookmarked != o.isBookmarked) return false
        if (name != o.name) return false
        if (numBookmarks != o.numBookmarks) return false
        if (numRestaurants != o.numRestaurants) return false
        if (subtitle != o.subtitle) return false
        if (tags != o.tags) return false
        if (userCollectionId != o.userCollectionId) return false
        // List equality is ordered, so the same snippets in a different order make two responses
        // unequal.
        if (collectionItems != o.collectionItems) return false
        if (appIndexInfoSection != o.appIndexInfoSection) return false
        if (user != o.user) return false
        if (restaurant != o.restaurant) return false
        if (url != o.url) return false
        if (type != o.type) return false
        if (gaText != o.gaText) return false
        if (shareUrl != o.shareUrl) return false
        if (deeplink != o.deeplink) return false
        return true
    }

    // Folds each field's hash in the same order as equals, multiplying the running value by 31
    // each step and using 0 for null, so equal responses always get equal hashes. Int overflow
    // wraps around silently. For example, if only appHorizontalTileUrl is non-null with hash h,
    // the result is h times 31 to the 20th power, wrapped to Int.
    override fun hashCode(): Int {
        var result = if (appHorizontalTileUrl == null) 0 else appHorizontalTileUrl.hashCode()
        result = result * 31 + if (appLongTileUrl == null) 0 else appLongTileUrl.hashCode()
        result = result * 31 + if (collectionType == null) 0 else collectionType.hashCode()
        result = result * 31 + if (description == null) 0 else description.hashCode()
        result = result * 31 + if (imageUrl == null) 0 else imageUrl.hashCode()
        result = result * 31 + if (isBookmarked == null) 0 else isBookmarked.hashCode()
        result = result * 31 + if (name == null) 0 else name.hashCode()
        result = result * 31 + if (numBookmarks == null) 0 else numBookmarks.hashCode()
        result = result * 31 + if (numRestaurants == null) 0 else numRestaurants.hashCode()
        result = result * 31 + if (subtitle == null) 0 else subtitle.hashCode()
        result = result * 31 + if (tags == null) 0 else tags.hashCode()
        result = result * 31 + if (userCollectionId == null) 0 else userCollectionId.hashCode()
        // List.hashCode combines element hashes in order, which matches the ordered list
        // comparison in equals.
        result = result * 31 + if (collectionItems == null) 0 else collectionItems.hashCode()
        result = result * 31 + if (appIndexInfoSection == null) 0 else appIndexInfoSection.hashCode()
        result = result * 31 + if (user == null) 0 else user.hashCode()
        result = result * 31 + if (restaurant == null) 0 else restaurant.hashCode()
        result = result * 31 + if (url == null) 0 else url.hashCode()
        result = result * 31 + if (type == null) 0 else type.hashCode()
        result = result * 31 + if (gaText == null) 0 else gaText.hashCode()
        result = result * 31 + if (shareUrl == null) 0 else shareUrl.hashCode()
        result = result * 31 + if (deeplink == null) 0 else deeplink.hashCode()
        return result
    }
}
