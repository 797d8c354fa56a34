package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.MenuBrandingData
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class MenuTabFragmentSetupObservers40(val menuTabFragment: MenuTabFragment) : Lambda<Unit>(1), Function1<List<UniversalRvData>?, Unit> {
    /**
     * The items go in at the last MenuBranding index, so they sit just above it and the branding
     * item moves down.
     */
    override fun invoke(items: List<UniversalRvData>?) {
        // check for null or empty
        if (CommonExtensions.isNullOrEmpty(items)) return

        // find menu branding data item index
        val menuBrandingDataIndex = menuTabFragment.universalAdapter?.items?.indexOfLast { it is MenuBrandingData } ?: return
        // Without a branding item nothing is inserted.
        if (menuBrandingDataIndex == -1) return

        // insert items at the menu branding data index
        menuTabFragment.universalAdapter?.insertItems(menuBrandingDataIndex, items!!)

        // sync view model items with adapter items
        menuTabFragment.viewModel?.run {
            // Copies the adapter list into itemsLiveData so both keep the same order.
            val adapterItems = menuTabFragment.universalAdapter?.items ?: return
            itemsLiveData.value?.run {
                clear()
                addAll(adapterItems)
            }
        }
    }
}
