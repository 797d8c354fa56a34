/*
 * Models one section of the review screen as a type key, an optional payload and optional nested
 * sections. Gson deserializes it through ReviewSectionItemParser rather than by reflection. The
 * type string is compared against the companion constants.
 */
package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.ReviewSectionItemParser

import java.io.Serializable

/**
 * Gson applies this adapter wherever a ReviewSectionItem appears, including nested items lists.
 */
@JsonAdapter(ReviewSectionItemParser::class)
class ReviewSectionItem : Serializable {
  @SerializedName(TYPE)
  @Expose
  var type: String? = null

  /**
   * Declared as the ReviewItem interface, which Gson cannot instantiate reflectively, so the
   * concrete payload class must come from the adapter.
   */
  @SerializedName(DATA)
  @Expose
  var data: ReviewItem? = null

  /**
   * Sections can contain sections, so nesting has no fixed depth.
   */
  @SerializedName(ITEMS)
  @Expose
  var items: List<ReviewSectionItem>? = null

  /**
   * Section type values compared against the type field; these are case-sensitive strings.
   */
  companion object {
    const val REVIEW_SECTION_PAGE_HEADER = "PAGE_HEADER"
    const val REVIEW_SECTION_RATING_SCALE = "RATING_SCALE"
    const val REVIEW_SECTION_RATING = "TAP_TO_RATE"
    const val REVIEW_SECTION_LOTTIE_IMAGE = "LOTTIE_IMAGE"
    const val REVIEW_SECTION_LABEL = "LABEL"
    const val REVIEW_SECTION_TAGS = "TAGS"
    const val REVIEW_SECTION_TOGGLE_OBJECTS = "TOGGLE_OBJECTS"
    const val REVIEW_SECTION_MEDIA = "MEDIA"
    const val REVIEW_SECTION_REVIEW_TEXT = "REVIEW_TEXT"
    const val REVIEW_SECTION_SUBMIT_BUTTON = "SUBMIT_BUTTON"
    const val REVIEW_SECTION_ORDER_ITEM = "ORDER_ITEM"
    const val REVIEW_SECTION_UNRATED_O2_ORDERS = "UNRATED_O2_ORDERS"
    const val REVIEW_SECTION_UNRATED_O2_ORDER = "UNRATED_O2_ORDER"
    const val REVIEW_SECTION_TOAST = "TOAST"
    const val REVIEW_SECTION_TAG_QUESTIONS = "TAG_QUESTIONS"
    const val REVIEW_SECTION_TAG_QUESTION = "TAG_QUESTION"
    const val REVIEW_SECTION_TAG = "TAG"
    const val REVIEW_SECTION_REVIEW_CREATION = "REVIEW_CREATION"
    const val REVIEW_SECTION_TOGGLE_OBJECT = "TOGGLE_OBJECT"
    const val REVIEW_SECTION_EMPTY = "EMPTY_REVIEWS_SECTION"

    /**
     * These are the JSON keys bound to the fields above, so changing one renames that key.
     */
    const val TYPE: String = "type"
    const val ITEMS: String = "items"
    const val DATA: String = "data"
  }
}
