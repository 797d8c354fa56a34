/*
 * Replaces an add-ons group row with its remaining items, then copies the adapter's items into the
 * view model's item list and emits any pending scroll target.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.zomato.commons.common.Event
import com.zomato.commons.logging.CrashReporter
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class MenuTabFragmentSetupObservers19(val menuTabFragment: MenuTabFragment) : Lambda<Unit>(1), Function1<AddOnsCollapsibleData, Unit> {
    override fun invoke(it: AddOnsCollapsibleData) {
        val existingList = menuTabFragment.universalAdapter?.items
        if (existingList != null) {
            // Matches on groupId, and only the first matching row is replaced.
            val dataSetIndex = existingList.indexOfFirst { data ->
                data is AddOnsCollapsibleData &&
                    data.groupId == it.groupId
            }
            // With no match the adapter is left as is, but the sync below still runs.
            if (dataSetIndex >= 0) {
                menuTabFragment.universalAdapter?.removeAt(dataSetIndex)
                // A null remainingItems removes the row and inserts nothing.
                menuTabFragment.universalAdapter?.insertItems(dataSetIndex, it.remainingItems ?: listOf())
            }
        }
        menuTabFragment.viewModel?.run {
            menuTabFragment.universalAdapter?.items?.let { adapterItems ->
                try {
                    // Clears and refills the existing list in place rather than setting a new
                    // value.
                    itemsLiveData.value?.run {
                        clear()
                        addAll(adapterItems)
                    }
                    // Both pending targets may fire in turn, and the category id is written last;
                    // each is cleared so it is emitted only once.
                    highlightedMenuId?.run {
                        scrollEvents.value = Event(this@run)
                        highlightedMenuId = null
                    }
                    selectedCategory?.run {
                        scrollEvents.value = Event(this@run.id)
                        selectedCategory = null
                    }
                } catch (e: Exception) {
                    // Exceptions are logged and swallowed, so the steps after the failing one are
                    // skipped.
                    CrashReporter.logException(e)
                }
            }
        }
    }
}
