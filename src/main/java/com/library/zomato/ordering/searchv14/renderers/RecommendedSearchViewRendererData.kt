/*
 * Wraps recommended-search data as a list item.
 */
package com.library.zomato.ordering.searchv14.renderers

import com.library.zomato.ordering.searchv14.data.AutoSuggestData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class RecommendedSearchViewRendererData(val data: AutoSuggestData.RecommendedSearchData): UniversalRvData {
    /**
     * Prints as Data(data=...) rather than under the class name.
     */
    override fun toString(): String = "Data(data=$data)"
}
