/*
 * Describes one section of a restaurant page: its type string, header, footer, separator flag, the
 * parsed items and a count of them. The @JsonAdapter sends Gson's reading through
 * RestaurantSectionModelParser, which sets all six fields and derives sectionItemCount. The
 * companion holds the JSON key names that the annotations and the parser use, and the section type
 * strings that "section_type" values are matched against.
 */
package com.library.zomato.ordering.restaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(RestaurantSectionModelParser::class)
class RestaurantSectionModel : Serializable {

    /**
     * Set by the parser from sectionType and the item list size, not read from the "item_count"
     * key; see getSectionItemsCount.
     */
    @SerializedName(SECTION_ITEMS_COUNT)
    @Expose
    var sectionItemCount: Int? = null

    /**
     * Null when the "section_items" key is absent from the section JSON.
     */
    @SerializedName(SECTION_ITEMS)
    @Expose
    var sectionItems: List<BaseRestaurantSectionItemData>? = null

    /**
     * Always set by the parser, which requires the "section_type" key; a known section matches one
     * of the type constants below exactly, case included.
     */
    @SerializedName(SECTION_TYPE)
    @Expose
    var sectionType: String? = null

    @SerializedName(HEADER)
    @Expose
    var header: RestaurantSectionHeader? = null

    @SerializedName(FOOTER)
    @Expose
    var footer: RestaurantSectionFooter? = null

    /**
     * The parser overwrites this false default and leaves null when the key is absent.
     */
    @SerializedName(HIDE_SEPARATOR)
    @Expose
    var hideSectionSeparator: Boolean? = false

    companion object {
        /**
         * The fixed count the parser reports for daily-menu, brunch, buffet, events and posts
         * sections, whatever their list size.
         */
        const val SECTION_ITEMS_LIMIT = 2
        const val SECTION_CATEGORY_ITEMS_LIMIT = 1
        const val OTHER_INFO_LINEAR_LIST_LIMIT = 1
        const val SECTION_ITEMS_COUNT = "item_count"
        const val SECTION_ITEMS = "section_items"
        const val SECTION_TYPE = "section_type"
        const val HEADER = "header"
        const val FOOTER = "footer"
        const val HIDE_SEPARATOR = "hide_section_separator"


        /**
         * Values of the "section_type" string; a match needs the same spelling and case as the
         * JSON.
         */
        const val SECTION_RES_REVIEWS = "RES_REVIEW"
        const val SECTION_RES_PHOTOS = "RES_PHOTOS"
        const val SECTION_RES_USER_ACTION = "RES_USER_ACTION"
        const val SECTION_RES_HIGHLIGHT_REVIEW = "RES_HIGHLIGHT_REVIEW"

        const val SECTION_RES_OBP = "RES_OBP"
        const val SECTION_RES_BANNER_SECTION = "RES_BANNER_SECTION"
        /**
         * The constant's name and its string differ here: the value is "RES_RATING_SECTION_V2".
         */
        const val SECTION_RES_RATING_V2 = "RES_RATING_SECTION_V2"
        const val SECTION_RES_RATING = "RES_RATING"
        const val SECTION_RES_RATING_META = "RES_RATING_META"
        const val SECTION_RES_OTHER_INFO = "RES_OTHER_INFO"
        const val SECTION_RES_TURING_HIGHLIGHTS = "RES_TURING_HIGHLIGHTS"
        const val SECTION_RES_INFO = "RES_INFO"
        const val SECTION_RES_DETAILS = "RES_DETAILS"
        const val SECTION_RES_FEATURES = "RES_FEATURES"
        const val SECTION_RES_POPULAR_TAGS = "RES_POPULAR_TAGS"
        const val SECTION_RES_CONTACT = "RES_CONTACT"
        const val SECTION_RES_FOOTER = "RES_FOOTER"
        const val SECTION_RES_ABOUT = "RES_ABOUT"
        const val SECTION_RES_DINING_DETAILS = "RES_DINING_DETAILS"

        const val SECTION_RES_ORDER = "RES_ORDER"
        const val SECTION_RES_GOLD = "RES_GOLD"
        const val SECTION_RES_EVENTS = "RES_EVENTS"
        const val SECTION_RES_POSTS = "RES_POSTS"
        const val SECTION_RES_BRUNCH = "RES_BRUNCH"
        const val SECTION_RES_BUFFET = "RES_BUFFET"
        const val SECTION_RES_ADS = "RES_ADS"
        /**
         * The name and value differ: SECTION_RES_MENUS holds "RES_IMAGE_MENU".
         */
        const val SECTION_RES_MENUS = "RES_IMAGE_MENU"
        const val SECTION_RES_SNEAKPEEK = "RES_SNEAKPEEK"
        const val SECTION_RES_PHOTOS_V2 = "RES_PHOTOS_V2"
        const val RES_FUNCTION_BOOKING = "RES_FUNCTION_BOOKING"
        const val SECTION_RES_ZOMATO_DINING = "RES_ZOMATO_DINING"
        const val SECTION_RES_INFINITY_DINING = "RES_INFINITY_DINING"
        const val SECTION_RES_TAKEAWAY = "RES_TAKEAWAY"
        const val SECTION_RES_DAILY_MENU = "RES_DAILY_MENU"
        const val SECTION_RES_COLLECTION = "RES_COLLECTION"
        const val SECTION_RES_TEXT_MENU = "RES_TEXT_MENU"
        const val SECTION_RES_UPCOMING_BOOKING = "RES_UPCOMING_BOOKING"
        const val SECTION_RES_SIMILAR = "RES_SIMILAR"

        const val SECTION_RES_GENERIC_SNIPPET = "RES_GENERIC_SNIPPET"

        const val SECTION_RES_TABLE_RESERVATION = "RES_TABLE_RESERVATION"

        /**
         * The value carries a "_SECTION" suffix that the constant's name lacks.
         */
        const val SECTION_RES_FOOD_DELIVERY = "RES_FOOD_DELIVERY_SECTION"
        const val SECTION_RES_REVIEWS_TAGS = "RES_REVIEWS_TAGS"
    }

}
