/*
 * Contract between the filter dialog and the screen that hosts it. The show extension stores an
 * implementer as the fragment's filterConfig and displays the dialog through the context from
 * injectDialogContext. The other methods supply filter data, tracking data and sheet-height rules,
 * or receive applied filters and clear-all requests.
 */
package com.library.zomato.ordering.searchv14.filterv14

import android.content.Context
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.ui.atomiclib.data.text.TextData

interface FilterDialogCallbacks {
    fun getFilterInfo(): SearchData.FilterInfo?
    fun getFilterDialogObject(): SearchData.FilterDialogObject?
    fun injectDialogContext(): Context?
    fun getFilterTrackingData(): SearchTrackingHelperData?
    fun onFiltersAppliedFromDialog(filters: Set<String>, commonFilters: Set<String>?, dialogSearchedText: Map<String, TextData?>?)
    fun onFilterDialogClearAllClicked(itemsToBeSkipped: List<FilterObject.FilterItem?>?)
    fun shouldTrackFilterModel(): Boolean
    fun shouldFixSheetHeight(): Boolean
    fun getDialogFixedMaxHeight(): Int
}
