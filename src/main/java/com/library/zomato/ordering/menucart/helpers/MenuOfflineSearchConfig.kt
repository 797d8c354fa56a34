/*
 * Holds the offline menu search settings as a tree that Gson can map and Java can serialize. The
 * root stores a version string and one V2Config. V2Config stores two searchability flags and one
 * config for each data set: categories, menu items, keywords and aliases. Every field at every
 * level has a default, and the companion constants feed those defaults, so a config built without
 * arguments still has full matcher lists and weights.
 */
package com.library.zomato.ordering.menucart.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.offlineSearchManager.models.QueryMatcherNetworkConfigData
import com.library.zomato.ordering.utils.SearchTextUtils
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable
import java.util.Locale

/**
 * The JSON key for v2Config is the VERSION_2 string itself, so a payload such as {"version":
 * "v2_search", "v2_search": {...}} names the version and holds its settings under the same string.
 * Because every parameter has a default, Kotlin also emits a no-argument constructor.
 */
class MenuOfflineSearchConfig(
    @Expose
    @SerializedName("version")
    val version: String = VERSION_1,
    @Expose
    @SerializedName(VERSION_2)
    val v2Config: V2Config = MenuOfflineSearchConfig.V2Config()
) : Serializable {

    /**
     * Both flags default to true. Built without arguments, this holds a default instance of each
     * of the four nested configs rather than null.
     */
    data class V2Config(
        @Expose
        @SerializedName("is_category_searchable")
        val isCategorySearchable: Boolean = true,
        @Expose
        @SerializedName("is_subcategory_searchable")
        val isSubcategorySearchable: Boolean = true,
        @Expose
        @SerializedName("category_data")
        val categoryDataSetConfig: CategoryDataSetConfig = CategoryDataSetConfig(),
        @Expose
        @SerializedName("menu_item_data")
        val menuItemDataSetConfig: MenuItemDataSetConfig = MenuItemDataSetConfig(),
        @Expose
        @SerializedName("keywords_data")
        val keywordDataSetConfig: MenuOfflineSearchConfig.KeywordDataSetConfig = MenuOfflineSearchConfig.KeywordDataSetConfig(),
        @Expose
        @SerializedName("alias_item_data")
        val aliasDataSetConfig: AliasDataSetConfig = AliasDataSetConfig()
    ) : Serializable

    /**
     * The default matchers are prefix with 1f and 100.0, partial with 0.8f and the 65.0 constant,
     * and fuzzy with 0.6f and the 70.0 constant. Each name is lowercased with the default locale.
     */
    data class CategoryDataSetConfig(
        @Expose
        @SerializedName("header_singular")
        val headerSingular: TextData? = null,
        @Expose
        @SerializedName("header_plural")
        val headerPlural: TextData? = null,
        @Expose
        @SerializedName("max_lines_of_result")
        val maxLinesOfResult: Int = 2,
        @Expose
        @SerializedName("matchers")
        val queryMatcherNetworkConfigDataList: List<QueryMatcherNetworkConfigData> = listOf(
            QueryMatcherNetworkConfigData(
                "PREFIX_MATCHER".lowercase(Locale.getDefault()), 1f, 100.0
            ),
            QueryMatcherNetworkConfigData(
                "PARTIAL_MATCHER".lowercase(Locale.getDefault()),
                0.8f,
                CATEGORY_SUBCATEGORY_PARTIAL_QUERY_MATCHER_THRESHOLD
            ),
            QueryMatcherNetworkConfigData(
                "FUZZY_MATCHER".lowercase(Locale.getDefault()), 0.6f, CATEGORY_SUBCATEGORY_FUZZY_MATCHER_THRESHOLD
            )
        )
    ) : Serializable

    /**
     * The weights default to the companion constants: 1.0 for names, 0.5 for sub-restaurant names,
     * 0.4 for aliases and 0.25 for descriptions. The matcher list comes from SearchTextUtils each
     * time a default instance is built.
     */
    data class MenuItemDataSetConfig(
        @Expose
        @SerializedName("good_match_header_singular")
        val goodMatchHeaderSingular: TextData? = null,
        @Expose
        @SerializedName("good_match_header_plural")
        val goodMatchHeaderPlural: TextData? = null,
        @Expose
        @SerializedName("recommendation_title")
        val recommendationTitle: TextData? = null,
        @Expose
        @SerializedName("item_name_weight")
        val itemNameWeight: Float = MENU_ITEM_NAME_FIELD_WEIGHT,
        @Expose
        @SerializedName("item_description_weight")
        val itemDescWeight: Float = MENU_ITEM_DESC_FIELD_WEIGHT,
        @Expose
        @SerializedName("sub_res_name_weight")
        val subResNameWeight: Float = SUB_RES_NAME_FIELD_WEIGHT,
        @Expose
        @SerializedName("item_alias_weight")
        val itemAliasWeight: Float = MENU_ITEM_ALIAS_FIELD_WEIGHT,
        @Expose
        @SerializedName("boosting_weight")
        val boostingWeight: Float = 0.2f,
        @Expose
        @SerializedName("good_match_min_result_limit")
        val goodMatchMinResultLimit: Int = FUZZY_MATCH_MENU_ITEM_LIST_MIN_RESULT_LIMIT,
        @Expose
        @SerializedName("matchers")
        val queryMatcherNetworkConfigDataList: List<QueryMatcherNetworkConfigData> = SearchTextUtils.getFuzzyMatcherConfigs()
    ) : Serializable

    /**
     * By default this uses one complete matcher with 1f and 0.0, plus the same 0.2f boosting
     * weight as menu items.
     */
    data class AliasDataSetConfig(
        @Expose
        @SerializedName("boosting_weight")
        val boostingWeight: Float = 0.2f,
        @Expose
        @SerializedName("matchers")
        val queryMatcherNetworkConfigDataList: List<QueryMatcherNetworkConfigData> = listOf(
            QueryMatcherNetworkConfigData("COMPLETE_MATCHER".lowercase(Locale.getDefault()), 1f, 0.0)
        )
    ) : Serializable

    data class KeywordDataSetConfig(
        @Expose
        @SerializedName("matchers")
        val queryMatcherNetworkConfigDataList: List<QueryMatcherNetworkConfigData> = SearchTextUtils.getPrefixMatcherConfigs()
    ) : Serializable

    /**
     * These are compile-time constants, so they can serve as parameter defaults and as the
     * annotation key used above.
     */
    companion object {
        const val CATEGORY_SUBCATEGORY_PARTIAL_QUERY_MATCHER_THRESHOLD = 65.0
        const val CATEGORY_SUBCATEGORY_FUZZY_MATCHER_THRESHOLD = 70.0
        const val FUZZY_MATCH_MENU_ITEM_LIST_MIN_RESULT_LIMIT = 3
        /**
         * A payload with no version key reports v1_search, even though a V2Config is still
         * present.
         */
        const val VERSION_1 = "v1_search"
        const val VERSION_2 = "v2_search"

        /* Weightage given to menu item names for scoring */
        const val MENU_ITEM_NAME_FIELD_WEIGHT = 1.0f

        /* Weightage given to menu item descriptions for scoring */
        const val MENU_ITEM_DESC_FIELD_WEIGHT = 0.25f

        /* Weightage given to sub-restaurant names for scoring */
        const val SUB_RES_NAME_FIELD_WEIGHT = 0.5f

        /* Weightage given to menu item alias for scoring */
        const val MENU_ITEM_ALIAS_FIELD_WEIGHT = 0.4f
    }
}
