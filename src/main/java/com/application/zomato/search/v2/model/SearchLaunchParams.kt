/*
 * Collects search launch inputs: type, query, title, source, table finder and filter data, a
 * chosen suggestion, search params, and tracking and entity values. These come either as
 * constructor arguments or from a Bundle, which is read through the key constants in the companion
 * object.
 */
package com.application.zomato.search.v2.model

import android.os.Bundle
import com.application.zomato.search.nitrosearchsuggestions.model.data.model.SearchSuggestion
import com.library.zomato.ordering.data.FilterData
import com.zomato.android.book.models.TableFinderData

/**
 * The parameters default mostly to empty strings. The Bundle constructor passes every argument
 * explicitly, so a null bundle turns each value into null rather than its default. With a bundle,
 * a missing string key yields the given fallback: "" for most keys and null for source and title.
 * A missing entity_id yields 0, and the title is trimmed, so "  pizza " becomes "pizza".
 */
class SearchLaunchParams(
        type: String? = "",
        query: String? = "",
        title: String? = "",
        mSource: String? = "",
        tableFinderInfo: TableFinderData? = null,
        filterData: FilterData? = null,
        selectedFilters: FilterData? = null,
        searchSuggestion: SearchSuggestion? = null,
        searchParams: String? = "",
        surgeAdsSource: String? = "",
        trigger_page: String? = "",
        trigger_identifier: String? = "",
        generic_params: String? = "",
        entity_id: Int? = null,
        entity_type: String? = null
) {

    // Both filter arguments are read from the same bundle key.
    constructor(bundle: Bundle?) : this(
            bundle?.getString(TYPE_KEY, ""),
            bundle?.getString(SEARCH_QUERY_KEY, ""),
            bundle?.getString(SEARCH_TITLE_KEY)?.trim(),
            bundle?.getString(SOURCE_KEY),
            bundle?.getSerializable(TABLE_FINDER_INFO_KEY) as? TableFinderData,
            bundle?.getSerializable(FILTER_DATA_KEY) as? FilterData,
            bundle?.getSerializable(FILTER_DATA_KEY) as? FilterData,
            bundle?.getSerializable(SEARCH_SUGGESTION_KEY) as? SearchSuggestion,
            bundle?.getString(SEARCH_PARAMS_KEY, ""),
            bundle?.getString("SURGE_ADS_SOURCE", ""),
            bundle?.getString("trigger_page", ""),
            bundle?.getString("trigger_identifier", ""),
            bundle?.getString("generic_params", ""),
            bundle?.getInt("entity_id", 0),
            bundle?.getString("entity_type", "")
    )


    /**
     * These key names must match whatever fills the launch Bundle. The surge ads, trigger, generic
     * params and entity keys are written inline in the Bundle constructor instead.
     */
    companion object {
        const val TYPE_KEY = "type"
        const val SEARCH_QUERY_KEY = "search_query"
        const val SEARCH_TITLE_KEY = "search_title"

        const val SOURCE_KEY: String = "BUNDLE_KEY_SOURCE"
        const val TABLE_FINDER_INFO_KEY: String = "TABLE_FINDER_INFO"
        const val FILTER_DATA_KEY: String = "BUNDLE_KEY_FILTER_DATA"
        const val SEARCH_SUGGESTION_KEY: String = "BUNDLE_KEY_SEARCH_SUGGESTION "
        const val SEARCH_PARAMS_KEY: String = "EXTRA_SEARCH_PARAMS"
    }
}
