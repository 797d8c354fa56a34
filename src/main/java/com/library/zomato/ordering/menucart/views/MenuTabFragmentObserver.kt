/*
 * Sends LiveData emissions to MenuTabFragment by the kind number: kind 0 acts on each visible
 * MenuCarouselViewHolder, kind 1 passes blocker items from a successful menu load to the view
 * model, and other kinds hand non-null items to updateNestedItems.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.viewholders.MenuCarouselViewHolder
import androidx.lifecycle.Observer
import com.library.zomato.ordering.data.ZMenuInfo
import com.zomato.commons.helpers.isNullOrEmpty
import com.zomato.commons.network.Resource

class MenuTabFragmentObserver(val fragment: MenuTabFragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (this.kind) {
            0 -> {
                // The emitted value is not read; only visible carousel view holders are acted on.
                this.fragment.forEachVisibleItemViewHolder { position, vh, view -> if (vh is MenuCarouselViewHolder) MenuCustomSheetOpenedListener(position, vh, view) }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val menuInfoResource = it as Resource<ZMenuInfo>
                // Loading and error statuses are ignored, and a successful load without blocker
                // items leaves the view model's blocker list as it was.
                if (menuInfoResource.status == Resource.Status.SUCCESS) {
                    if (!menuInfoResource.data?.blockerItems.isNullOrEmpty()) {
                        this.fragment.viewModel?.setBlockerListData(menuInfoResource.data?.blockerItems)
                    }
                }
            }
            else -> {
                if (it != null) {
                    this.fragment.updateNestedItems(it)
                }
            }
        }
    }
}
