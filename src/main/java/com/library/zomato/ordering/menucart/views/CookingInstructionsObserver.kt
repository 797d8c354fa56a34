/*
 * Applies newly chosen cooking instructions to the cart. It writes them into the repo, rebuilds
 * the whole cart list from the selected items, posts that list to the view model as a one-shot
 * Event, and tracks the change with the current selected item count.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.zomato.commons.common.Event
import com.zomato.crystal.data.InstructionData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.util.ArrayList

class CookingInstructionsObserver(private val fragment: BaseCartFragment) : (List<InstructionData>) -> Unit {

    override fun invoke(result: List<InstructionData>) {

        // Nothing, including tracking, happens without a view model.
        val vm = fragment.viewModel ?: return
        val cartRepo = vm.cartRepo
        // The identifier comes from the latest calculate-cart response and is null when that
        // response or its instructions are absent.
        val instructionIdentifier =
                cartRepo.calculateCartLiveData.value?.data?.specialInstructions?.itemLevelInstructionsIdentifier
        cartRepo.updateItemInstructions(result, instructionIdentifier)
        val items = ArrayList<UniversalRvData>()

        // curate fills a fresh empty list from the selected items, so the posted list reflects the
        // instructions just written.
        vm.cartDataCurator.curate(cartRepo.selectedItems, items)
        vm.rvListEvent.value = Event(items)

        AnalyticsTracker.track("O2CartCookingInstructionsAdded", "",
                trackingId = cartRepo.resId.toString(),
                trackingLabel =
                MenuCartRepo.MenuCartDefaults.getSelectedCartItemCount(cartRepo).toString(),
                isCartAnalyticsEnabled = CartFragmentViewModel.isCartAnalyticsEnabled(cartRepo))
    }
}
