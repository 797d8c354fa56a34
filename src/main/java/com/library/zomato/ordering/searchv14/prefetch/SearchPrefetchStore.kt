/*
 * Declares the prefetch state a search screen works with: the selected tab, which tabs are
 * prefetched, applied filter keys, extra params and headers. It exposes the prefetched result
 * directly and as LiveData, and saves and restores its state through a Parcelable.
 */
package com.library.zomato.ordering.searchv14.prefetch

import android.os.Parcelable
import androidx.lifecycle.LiveData
import com.library.zomato.ordering.home.prefetch.HomeListPrefetchHelper
import com.library.zomato.ordering.home.prefetch.PrefetchedResultModel
import com.zomato.android.zcommons.baseClasses.RequestType
import kotlin.Pair

interface SearchPrefetchStore {
    fun setPrefetchParamsProvider(listener: HomeListPrefetchHelper.PrefetchParamsProvider?)

    val prefetchHelper: HomeListPrefetchHelper

    fun getHeaders(): HashMap<String?, String?>?

    val extraParams: HashMap<String?, String?>

    /**
     * Filter keys are added and removed as sets, and both methods accept null.
     */
    fun removeFilters(removedKeys: Set<String>?)

    val tabToIdsMap: HashMap<String, MutableSet<String>>?

    fun isTabPrefetched(tabId: String?, restId: String?): Boolean

    val selectedTabInfo: Pair<String?, String?>?

    fun setBookmarkStatus(id: String?, isSelected: Boolean)

    val selectedTabId: String?

    fun selectTab(tabId: String?)

    fun addFilters(appliedKeys: Set<String>?)

    fun isPrefetchEnabled(): Boolean

    fun prefetchTab(requestType: RequestType?, id: String?, source: String?)

    val prefetchKey: String

    val prefetchedResult: PrefetchedResultModel?

    fun setRefreshing(refreshed: Boolean?)

    /**
     * getSavedState may return null, and restoreState takes a nullable Parcelable, so a restore
     * must handle null.
     */
    fun getSavedState(): Parcelable?

    fun getPrefetchResultLiveData(): LiveData<PrefetchedResultModel?>?

    fun restoreState(parcelable: Parcelable?)

    fun clearFilters()

    fun trackUntrackedResults()
}
