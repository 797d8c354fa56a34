/*
 * Stores the user's recent search queries as a JSON list in the preferences database under the key
 * search_history, and builds the "recently searched" widget from them. Writing reads the stored
 * list first, drops entries that the new query covers, appends the new query and saves the whole
 * list back. Reading parses the list, sorts it newest first, keeps the display names and trims
 * them to the size from remote config. The two TypeToken classes at the bottom give Gson the list
 * type for writing and for reading.
 */
package com.daldelia.quickdelivery.ui.screens.searchListing.utils

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.models.WidgetMeta
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.service.database.preferences.PreferencesItem
import com.daldelia.quickdelivery.ui.screens.searchListing.models.RecentSearches
import com.daldelia.quickdelivery.ui.screens.searchListing.models.SearchType
import com.daldelia.quickdelivery.ui.widgets.BType220Data
import com.daldelia.quickdelivery.ui.widgets.common.models.HeaderConfig
import com.daldelia.quickdelivery.ui.widgets.common.models.Tracking
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import java.util.Date

object SearchUtils {

    /**
     * Example: stored ["pizza"] and the new query "pizza hut" leave only "pizza hut", because the
     * new query contains "pizza".
     */
    suspend fun addToSearchHistory(query: String, searchType: SearchType?) {
        // Entries without a keyword or whose keyword is found in the new query are dropped
        var searchHistoryList = getSearchHistoryFromPref()?.mapNotNullTo(mutableListOf()) { recentSearchItem ->
            recentSearchItem.takeIf { !query.contains(recentSearchItem.keyword.orEmpty()) }
        }

        // The new entry is appended at the end, so stored order is insertion order and sorting
        // happens only when the list is read.
        searchHistoryList = searchHistoryList.orEmpty().toMutableList().apply {
            add(
                RecentSearches(
                    searchType,
                    query,
                    query,
                    Date().time
                )
            )
        }

        // The full list is written with no length cap, and trimming to RECENT_SEARCHES_SIZE
        // happens only in getSearchHistoryStringsForSLP.
        QuickDeliveryLib.preferencesDBManager.preferencesDao.insertItem(
            PreferencesItem(
                "search_history",
                Gson().toJson(
                    searchHistoryList,
                    SearchHistoryListType().type
                )
            )
        )
    }

    /**
     * Returns null when nothing is stored or the stored string is empty; otherwise it returns the
     * list that Gson parses.
     */
    suspend fun getSearchHistoryFromPref(): List<RecentSearches>? {
        val searchHistoryListType = SearchHistoryWildcardListType().type
        val searchHistoryString =
            QuickDeliveryLib.preferencesDBManager.preferencesDao.getItem("search_history")?.value
        return if (searchHistoryString.isNullOrEmpty()) null
        else {
            val list = Gson().fromJson<List<RecentSearches>>(searchHistoryString, searchHistoryListType)
            list
        }
    }

    suspend fun getSearchHistoryStrings(): List<String>? {
        // Sorts first and then drops entries with a null displayName, so the result stays newest
        // first.
        return getSearchHistoryFromPref()?.sortedWith(RecentSearchesNewestFirstComparator())?.mapNotNull {
            it.displayName
        }
    }

    suspend fun getSearchHistoryStringsForSLP(): List<String>? {
        return getSearchHistoryStrings()?.let {
            when {
                // Example: with 8 stored names and a size of 5, indices 0 to 4 are kept, which are
                // the five newest; with 3 names, all 3 are kept.
                it.size >= SearchConfig.RECENT_SEARCHES_SIZE -> {
                    it.slice(0 until SearchConfig.RECENT_SEARCHES_SIZE)
                }
                else -> it
            }
        }
    }

    /**
     * Returns null only when no history is stored, so an empty name list still produces a type-220
     * widget with its header and clear button.
     */
    suspend fun getSearchHistoryWidget(): WidgetModel<BaseWidgetData>? {
        return getSearchHistoryStringsForSLP()?.let {
            WidgetModel(
                220,
                BType220Data(
                    searchHistory = it,
                ),
                headerConfig = HeaderConfig(
                    true,
                    titleData = TextData(
                        "\u0020\u0020".plus(ResourceHelper.getString(R.string.qd_recently_searched)),
                        ColorData("black", "900"),
                        TextSizeData("bold", "400"),
                        IconData(ResourceHelper.getString(R.string.qd_icon_font_history))
                    ),
                    showButton = true,
                    buttonText = ResourceHelper.getString(R.string.qd_clear)
                ),
                tracking = Tracking(
                    widgetMeta = WidgetMeta(
                        title = ResourceHelper.getString(R.string.qd_recently_searched),
                        name = ResourceHelper.getString(R.string.qd_recently_searched)
                    )
                )
            )
        }
    }

    /**
     * Used when writing, while reads use the List token below; both describe the same JSON array.
     */
    class SearchHistoryListType : TypeToken<MutableList<RecentSearches>>()
    class SearchHistoryWildcardListType : TypeToken<List<RecentSearches>>()

}
