/*
 * Gson-mapped editorial review payload: header, card, sections, credits, share data, ads metadata
 * and actions, plus several display strings. EditorialReviewSnippetData reads the card first and
 * uses sections[0] when the card's title or body is empty.
 */
package com.application.zomato.newRestaurant.editorialReview.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.restaurantkit.newRestaurant.data.ActionButton
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.zdatakit.restaurantModals.KeyValue
import java.io.Serializable

class EditorialReview : Serializable {
    @Expose
    @SerializedName("header")
    var header: EditorialReviewHeader? = null

    /**
     * The private setter leaves outside code read-only access; Gson fills the field by reflection.
     */
    @Expose
    @SerializedName("card")
    var editorialReviewCard: EditorialReviewCard? = null
        private set

    @Expose
    @SerializedName("know_more_text")
    val knowMoreText: String? = ""

    @Expose
    @SerializedName("title")
    val title: String? = ""

    @Expose
    @SerializedName("subtitle")
    val subtitle: String? = ""

    @Expose
    @SerializedName("footer_text")
    val footerText: String? = ""

    @Expose
    @SerializedName("credits")
    var credits: ArtistCredit? = null

    /**
     * May be null or empty, so readers must check it before taking the first entry, as the snippet
     * data does.
     */
    @Expose
    @SerializedName("sections")
    var sections: ArrayList<EditorialReviewSection>? = null

    @Expose
    @SerializedName("share_data")
    var shareData: ShareData? = null
        private set

    @Expose
    @SerializedName("ads_meta_data")
    var adsMetaData: ArrayList<KeyValue>? = null
        private set

    @Expose
    @SerializedName("actions")
    var actions: List<ActionButton>? = null
}
