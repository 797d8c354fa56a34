/*
 * Routes taps on the menu search pills to the search fragment's view model. The quick_links
 * container opens a quick-links sheet after tracking the tap. Other containers open through the
 * menu tab view model. Tapping an applied or suggested pill flips its applied flag and passes it
 * to removeFilter.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.filterv14.show
import com.library.zomato.ordering.searchv14.viewholders.PillView
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction

class MenuSearchPillListener(val fragment: MenuSearchFragment) : PillView.PillListener {
    override fun onFilterPillClicked(containerID: String?, baseActionData: AtomicTrackingInteraction?) {
        // Only this container ID gets the sheet. Any other ID, including null, goes to the tab
        // view model's show.
        if (containerID == "quick_links") {
            // Returns without tracking when the view model is not a MenuFragmentViewModelImpl.
            val vm = fragment.viewModel as? MenuFragmentViewModelImpl ?: return
            // The first container whose modelID matches is used. With no match, null is passed and
            // the sheet gets no container.
            val filterContainer = vm.getFilterDialogObject()?.filterContainerList?.firstOrNull { it.modelID == containerID }
            // The tap is tracked before the sheet opens, tagged with menu_search so it can be told
            // apart from other entry points.
            UIKitDataTrackerProviderImpl.trackAll(baseActionData, "tap", mapOf("var7" to "menu_search"), null, null)
            MenuFilterQuickLinksSheet.show(
                fragment.activity,
                vm,
                filterContainer,
                vm.menuRepository.menuFilter?.filterDTOs,
                "menu_search",
                vm.menuRepository.resId.toString()
            )
        } else {
            fragment.viewModel?.getMenuTabViewModel()?.show(containerID)
        }
    }

    override fun onSuggestedPillClicked(pillAppliedData: FilterObject.FilterItem) {
        // The flag is flipped before removeFilter is called, so removeFilter sees the new state.
        // This is a hard cast, so a view model of another type throws here.
        pillAppliedData.isApplied = !pillAppliedData.isApplied
        (fragment.viewModel as MenuFragmentViewModelImpl).removeFilter(pillAppliedData)
    }

    override fun onPillClickListener(data: ActionItemData?, item: FilterObject.FilterItem?) {

    }

    override fun onAppliedPillClicked(pillAppliedData: FilterObject.FilterItem) {
        pillAppliedData.isApplied = !pillAppliedData.isApplied
        (fragment.viewModel as MenuFragmentViewModelImpl).removeFilter(pillAppliedData)
    }

    override fun onBottomSheetPillClicked(filterDialog: SearchData.FilterDialogObject) {
        // A null container ID is passed, so no specific container is requested.
        fragment.viewModel?.getMenuTabViewModel()?.show(null)
    }
}
