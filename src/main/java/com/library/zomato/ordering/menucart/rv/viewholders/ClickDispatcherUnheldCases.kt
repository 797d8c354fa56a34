// Kinds 10, 11, 13 and 14 of ClickDispatcher: the EDV cart button, the EDV review button, the
// customisation sheet's back tap and the quick-link filter sheet's clear-all. Nothing in the source
// builds a ClickDispatcher of this package with these kinds (the views package has its own
// ClickDispatcher), and the members they reach are missing (EDVFragmentViewModel itemCount / menuId /
// canProceedToCart / proceedToCart / hasRedirect / getRedirectUrl / openRedirect, EDVReview
// handleCtaClick, MenuCustomizationFragment originalMenuItem / handleBackPress,
// MenuFilterQuickLinksSheet filterCallback), so these cases stay outside the build. ClickDispatcher
// does not call this function; the cases' lines stand here as they stood in its when.
package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.menucart.views.EDVFragment
import com.library.zomato.ordering.menucart.views.EDVReviewFragment
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuFilterQuickLinksSheet
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData

internal fun ClickDispatcher.onUnheldClick() {
        when (this.action) {
            10 -> {
                val receiver = this.target as EDVFragment
                receiver.viewModel?.let { vm ->
                    vm.tracker?.let {
                        // A missing item count is tracked as 0, and a missing pickup flag as
                        // false.
                        val cartItemCount = vm.itemCount.value ?: 0
                        val menuId = CommonExtensions.orEmpty(vm.menuId.value)
                        it.trackCtaClicked(cartItemCount, menuId, vm.repository?.isPickupFlow ?: false)
                    }
                    // Proceeding to the cart takes priority over a redirect; when neither applies,
                    // the tap is only tracked.
                    if (vm.canProceedToCart()) {
                        vm.proceedToCart(true)
                    } else if (vm.hasRedirect()) {
                        val redirectUrl = vm.getRedirectUrl()
                        vm.openRedirect(redirectUrl)
                    }
                }
            }
            11 -> {
                val receiver = this.target as EDVReviewFragment
                receiver.viewModel?.handleCtaClick()
            }
            13 -> {
                val receiver = this.target as MenuCustomizationFragment
                try {
                    if (receiver.getViewModel()?.getSelectedMenuItem() != null) {
                        // The selected item is cloned before the back press so originalMenuItem
                        // holds a separate copy; a failing clone or cast is reported and the back
                        // press still runs.
                        receiver.originalMenuItem = receiver.getViewModel()?.getSelectedMenuItem()?.clone() as ZMenuItem
                    }
                } catch (e: Exception) {
                    CrashReporter.logException(e)
                }
                receiver.handleBackPress()
            }
            14 -> {
                val receiver = this.target as MenuFilterQuickLinksSheet
                receiver.adapter?.let { mAdapter ->
                    val appliedFilters = receiver.viewModel.getAppliedFilterItems(mAdapter.items)
                    val filterIds = receiver.viewModel.extractFilterIds(appliedFilters)
                    // A null searchQuery is tracked as "source_not_found", the same fallback
                    // passed to onClearAllClicked below.
                    MenuTrackingImpl.trackMenuQuickLinksFilterClearAllEvent(receiver.viewModel.sourceTag, receiver.viewModel.searchQuery ?: "source_not_found", filterIds)
                    // Un-apply every applied pill filter and report its (row, column) position
                    val filterViewModel = receiver.viewModel
                    // Positions are (row index, column index) within adapter items: a pill third
                    // in the row at index 2 reports Pair(2, 2), and a standalone pill at index 4
                    // reports Pair(4, -1).
                    mAdapter.items?.forEachIndexed { index, data ->
                        if (data is HorizontalRvData && (data is HorizontalListData && getItemAt(0, data.horizontalListItems) is PillRenderer.PillData)) {
                            data.horizontalListItems?.forEachIndexed { innerIndex, innerData ->
                                if (innerData is PillRenderer.PillData) {
                                    val filterItem = innerData.data as? FilterObject.FilterItem
                                    if (filterItem != null && filterItem.isApplied) {
                                        filterItem.isApplied = false
                                        // The position is published once for each removed filter,
                                        // not once for the whole clear.
                                        filterViewModel.pairLiveData.value = Pair(index, innerIndex)
                                    }
                                }
                            }
                        } else if (data is PillRenderer.PillData) {
                            val filterItem = data.data as? FilterObject.FilterItem
                            if (filterItem != null && filterItem.isApplied) {
                                filterItem.isApplied = false
                                filterViewModel.pairLiveData.value = Pair(index, -1)
                            }
                        }
                    }
                    receiver.filterCallback?.onClearAllClicked(receiver.viewModel.searchQuery ?: "source_not_found")
                }
                // The sheet is dismissed even when the adapter is null and nothing was cleared.
                receiver.dismiss()
            }
        }
}

