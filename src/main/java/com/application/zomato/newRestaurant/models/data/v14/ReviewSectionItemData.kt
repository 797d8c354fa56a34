/*
 * Holds the reviews section of a restaurant page as a single Gson-mapped record: each property
 * reads the JSON key named in its @SerializedName, and @Expose marks it for a Gson instance that
 * excludes unannotated fields. The payload splits into rating data, fake-review advisories,
 * highlight blocks, the review lists and the review counts. Because the class implements both
 * UniversalRvData and RestaurantSectionItem, one parsed object can be placed directly as a row in
 * a recycler adapter's list and also handled as a restaurant section.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.application.zomato.data.RecommendationStatus
import com.application.zomato.newRestaurant.editorialReview.model.data.EditorialReview
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem
import com.zomato.restaurantkit.newRestaurant.data.FakeReviewAdvisoryData
import com.zomato.restaurantkit.newRestaurant.data.FamousReviewers
import com.zomato.restaurantkit.newRestaurant.data.HighlightedReviews
import com.zomato.restaurantkit.newRestaurant.data.ResRatingMeta
import com.zomato.restaurantkit.newRestaurant.data.RestaurantKitRestaurant
import com.zomato.restaurantkit.newRestaurant.data.ReviewSectionText
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.restaurantModals.FakeReviewsHeaderBanner
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.ReviewHighlights
import com.zomato.zdatakit.userModals.UserRating

import java.util.ArrayList

/**
 * Kotlin callers must pass hasFakeReviews, showRatingFlow, showReviewFlow, famousReviewers,
 * highlightReview, expertReviewContainers, reviewContainers and highlights, because they have no
 * defaults; the other properties fall back to null, or to 0 for the counts. Three lists share the
 * Review.Container type: expert_reviews, reviews and my_review, and only my_review is nullable.
 * The count properties are renamed from their keys, so all_reviews_count, for example, lands in
 * userReviewCount. The flags arrive as Int rather than Boolean, and the var properties can be
 * reassigned after parsing. The data class equality and copy cover every constructor property.
 */
data class ReviewSectionItemData(
    @SerializedName("reviews_section_text")
    @Expose
    var reviewSectionText: ReviewSectionText? = null,
    @SerializedName("res_rating_meta")
    @Expose
    var resRatingMeta: ResRatingMeta? = null,
    @SerializedName("rating")
    @Expose
    val ratingData: UserRating? = null,
    @SerializedName("has_fake_reviews")
    @Expose
    val hasFakeReviews: Int,
    @SerializedName("fake_reviews_header_banner")
    @Expose
    val fakeReviewsHeaderBanner: FakeReviewsHeaderBanner? = null,
    @SerializedName("fake_review_card")
    @Expose
    val fakeReviewAdvisory: FakeReviewAdvisoryData? = null,
    @SerializedName("highlighted_reviews")
    @Expose
    var highlightedReviews: HighlightedReviews? = null,
    @SerializedName("trusted_reviews_image")
    @Expose
    var trustedReviewImageUrl: String? = null,

    @SerializedName("show_rating_flow")
    @Expose
    var showRatingFlow: Int?,

    @SerializedName("show_review_flow")
    @Expose
    var showReviewFlow: Int?,

    @SerializedName("famous_reviewers")
    @Expose
    var famousReviewers: FamousReviewers,

    @SerializedName("review_highlights")
    @Expose
    var reviewHighlights: ReviewHighlights? = null,

    @SerializedName("highlight_review")
    @Expose
    var highlightReview :String,

    @SerializedName("expert_reviews")
    @Expose
    var expertReviewContainers: ArrayList<Review.Container>,

    @SerializedName("reviews")
    @Expose
    var reviewContainers: ArrayList<Review.Container>,

    @SerializedName("blog_posts_count")
    @Expose
    var blogPostCount: Int = 0,

    @SerializedName("my_review")
    @Expose
    var myReviewsContainer: ArrayList<Review.Container>? = null,

    @SerializedName("highlights")
    @Expose
    var highlights: RestaurantKitRestaurant.HighlightItems,

    @SerializedName("all_reviews_count")
    @Expose
    var userReviewCount: Int = 0,

    @SerializedName("my_reviews_count")
    @Expose
    var userMyReviewCount: Int = 0,

    @SerializedName("top_reviews_count")
    @Expose
    var userTopReviewCount: Int = 0,

    @SerializedName("network_reviews_count")
    @Expose
    var userNetworkReviewCount: Int = 0,

    @SerializedName("recommendation_status")
    @Expose
    val recommendationStatus: RecommendationStatus? = null,

    @Expose
    @SerializedName("editorial_review")
    val editorialReview: EditorialReview? = null

) : UniversalRvData, RestaurantSectionItem
