/*
 * Turns an EditorialReview into a snippet recycler item of type 137. Title and description come
 * from the review card, and each falls back to the first section when it is empty. The item also
 * carries image URLs, button and tag text, and ads metadata. Tracking goes through the
 * RestaurantPageRepository behind trackingIndex: shouldTrack asks it whether this type is enabled,
 * and trackImpression reports the ads metadata and records the type in the repository's flag map.
 */
package com.application.zomato.newRestaurant.editorialReview.model

import android.text.TextUtils
import com.application.zomato.newRestaurant.editorialReview.model.data.EditorialReview
import com.application.zomato.newRestaurant.repository.RestaurantPageRepository
import com.application.zomato.tracking.TrackingHelper
import com.zomato.commons.helpers.ListUtils
import com.zomato.restaurantkit.newRestaurant.listeners.TrackingIndex
import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData
import com.zomato.ui.atomiclib.markdown.MarkdownParser
import com.zomato.ui.atomiclib.utils.rv.data.TrackableData
import com.zomato.zdatakit.restaurantModals.KeyValue

class EditorialReviewSnippetData(editorialReview: EditorialReview,
                                 private val trackingIndex: TrackingIndex?): CustomRecyclerViewData(), CustomRestaurantData, TrackableData {

    var title: String? = null
    var description: CharSequence? = null
    var backgroundImageUrl: String? = null
    var buttonText: String? = null
    var tagText: String? = null
    private val adsMetaData: ArrayList<KeyValue>?
    var productImageUrl: String?

    init {
        type = 137
        title = editorialReview.editorialReviewCard?.title
        // The fallback runs only when the card title is null or empty and sections has at least
        // one entry. For example, a card title of "" with two sections takes
        // sections[0].sectionHeader.title, which may itself be null.
        if(TextUtils.isEmpty(title) && !ListUtils.isNullOrEmpty(editorialReview.sections)) {
            title = editorialReview.sections?.get(0)?.sectionHeader?.title
        }
        // A missing card or body text parses the empty string, so the emptiness check below still
        // triggers the section fallback.
        description = MarkdownParser.parse(editorialReview?.editorialReviewCard?.bodyText?:"", false)
        if(TextUtils.isEmpty(description) && !ListUtils.isNullOrEmpty(editorialReview.sections)) {
            description = MarkdownParser.parse(editorialReview.sections?.get(0)?.description?:"", false)
        }
        backgroundImageUrl = editorialReview.editorialReviewCard?.imageUrl
        buttonText = editorialReview.editorialReviewCard?.buttonText
        tagText = editorialReview.editorialReviewCard?.tagText
        adsMetaData = editorialReview.adsMetaData
        productImageUrl = editorialReview.header?.productImageUrl
    }

    override fun shouldTrack(): Boolean {
        // A null trackingIndex yields false through the safe call and elvis; otherwise the
        // repository decides by the type string, here "137".
        return (trackingIndex as RestaurantPageRepository?)?.isTrackingEnabled(type.toString()) ?:false
    }

    override fun trackImpression(position: Int) {
        // The ads impression is reported even when trackingIndex is null; only the flag
        // bookkeeping below needs the repository.
        TrackingHelper.trackImpression(adsMetaData)
        if (trackingIndex != null) {
            // This is the same string that shouldTrack passes to isTrackingEnabled, so both use
            // one key per snippet type.
            val trackId = "${type}"
            val repository = trackingIndex as RestaurantPageRepository
            // Marks this snippet's type as already tracked
            if (repository.trackingFlags == null) {
                // The map is created on first need, so the put below always has a map to write
                // into.
                repository.trackingFlags = HashMap()
            }
            repository.trackingFlags?.put(trackId, true)
        }
    }

}
