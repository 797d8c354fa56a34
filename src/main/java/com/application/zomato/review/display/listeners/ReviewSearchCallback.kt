/*
 * Contract between a review search bar and its host. The host says whether search is on and gives
 * the current text, and it receives text changes and searchable tags.
 */
package com.application.zomato.review.display.listeners

import com.application.zomato.review.display.model.SearchableTag
import java.util.ArrayList

interface ReviewSearchCallback {

    fun isSearchEnabled(): Boolean
    fun getSearchText() : String?
    fun onSearchTextChanged(searchText: String)
    fun onSearchableTagsReceived(searchableTags: ArrayList<SearchableTag>)

}
