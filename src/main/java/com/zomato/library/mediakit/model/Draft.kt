/*
 * Holds a review in progress as a serializable bean: a restaurant, a rating, text, chosen photos,
 * tag maps and tag items, plus display details of the restaurant. The no-argument constructor
 * leaves every number at 0 and every reference null. The second constructor fills only name,
 * restaurant id, friendly, rating and text. copy builds a new Draft carrying the same values.
 */
package com.zomato.library.mediakit.model

import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * A review being written, saved so it can be resumed: restaurant, rating, text, photos and tags.
 */
class Draft() : Serializable {

    var resid: Int = 0
    var revId: Int = 0
    var timestamp: Long = 0
    var name: String? = null
    var friendly: String? = null
    var reviewUniqueKey: String? = null
    var text: String? = null
    var rating: Float = 0f
    var locality: String? = null
    var ratingColor: String? = null
    var ratingColorData: ColorData? = null
    var restaurantCityId: Int = 0
    var selectedPhotos: ArrayList<SelectedPhoto>? = null
    var tagReviewMap: Map<Int, String>? = null
    var tagWithUserMap: Map<Int, String>? = null
    var resThumbUrl: String? = null
    var reviewTags: HashMap<String, ArrayList<ReviewTagItemData>>? = null
    var experience: String? = null

    constructor(name: String?, resId: Int, friendly: String?, rating: Float, text: String?) : this() {
        this.name = name
        this.resid = resId
        this.friendly = friendly
        this.rating = rating
        this.text = text
    }

    /** A field-by-field (shallow) copy, kept to tell later whether the draft was edited. */
    fun copy(): Draft = Draft().also {
        // The lists, maps and ColorData are shared, not duplicated. Adding a photo to
        // selectedPhotos of either object shows in both, so only fields that are reassigned differ
        // between the two.
        it.resid = resid
        it.revId = revId
        it.timestamp = timestamp
        it.name = name
        it.friendly = friendly
        it.reviewUniqueKey = reviewUniqueKey
        it.text = text
        it.rating = rating
        it.locality = locality
        it.ratingColor = ratingColor
        it.ratingColorData = ratingColorData
        it.restaurantCityId = restaurantCityId
        it.selectedPhotos = selectedPhotos
        it.tagReviewMap = tagReviewMap
        it.tagWithUserMap = tagWithUserMap
        it.resThumbUrl = resThumbUrl
        it.reviewTags = reviewTags
        it.experience = experience
    }
}
