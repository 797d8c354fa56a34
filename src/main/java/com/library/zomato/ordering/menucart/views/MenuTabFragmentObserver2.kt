/*
 * One observer class serves several observed values for a MenuTabFragment, and kind picks how each
 * value is cast and handled: 0 for the menu list, 1 for an order schedule request, 2 for an added
 * linked dish, anything else for a separator payload. A value of the wrong type makes the cast
 * throw.
 */
package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemHideSeparatorPayload
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.zomato.commons.common.Event
import com.zomato.commons.perftrack.PerfTraceManager
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlin.Pair

class MenuTabFragmentObserver2(private val fragment: MenuTabFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (kind) {
            // Menu items rendered: update the adapter and remember the first menu positions
            0 -> {
                val list = o as ArrayList<UniversalRvData>?
                PerfTraceManager.startTrace("MENU_RENDERED")
                // Both trace systems start MENU_RENDERED on every emission, even when the list is
                // null.
                JumboPerfTrace.startTrace("MENU_RENDERED")
                if (list != null) {
                    fragment.universalAdapter?.setItems(list)
                    fragment.recyclerView.scheduleLayoutAnimation()
                }
                // Runs even for a null list, reading whatever the adapter already holds. With no
                // MenuItemData, index is -1 and firstMenuItemPosition becomes -1.
                fragment.universalAdapter?.items?.let { items ->
                    val index = items.indexOfFirst { it is MenuItemData }
                    val menuItem = fragment.universalAdapter?.getItem(index) as? MenuItemData
                    // Only the first menu item gets the shimmer flag and the social onboarding
                    // animation.
                    menuItem?.toShowShimmer = true
                    menuItem?.socialOnBoardingAnimation = fragment.viewModel?.fetchSocialOnBoardingAnimation()
                    fragment.firstMenuItemPosition = index
                }
                // Headers count here too, so a header at 1 before an item at 2 gives 1; it is null
                // when the adapter is null.
                fragment.firstMenuContentPosition =
                    fragment.universalAdapter?.items?.indexOfFirst { it is MenuHeaderData || it is MenuItemData }
                // Scroll resets to position 2 when shouldApplyOffset() is true, otherwise to the
                // top.
                fragment.recyclerView.scrollToPosition(if (fragment.shouldApplyOffset()) 2 else 0)
            }
            // Open the order schedule selector on the hosting activity
            1 -> {
                // A null or differently shaped value throws here.
                val pair = o as Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.ButtonClickListener>
                // Nothing is shown while the fragment has no activity.
                fragment.activity?.let {
                    OrderScheduleSelectorFragment.newInstance(pair.first).apply { listener = pair.second }
                        .show(it.supportFragmentManager, "OrderSchedulingSelectorFragment")
                }
            }
            // A linked dish was added: insert it and scroll to the recommended items after it
            2 -> {
                val model = o as AddedLinkedDishInfoModel
                val viewModel = fragment.viewModel
                // Pages opened from search, in any letter case, never get linked dishes inserted.
                if (viewModel != null && !"search".equals(viewModel.pageOpenedFrom, ignoreCase = true)) {
                    val linkedDishHelper = viewModel.menuRepository.linkedDishHelper
                    val dataCurator = viewModel.cartHelper
                    val curatorModel = viewModel.menuRepository.curatorModel
                    val dataList = viewModel.itemsLiveData
                    // A dish is a duplicate only when its added dish id, actual item id and
                    // category id all match, so the same dish under another category can still be
                    // inserted.
                    val alreadyAdded = linkedDishHelper.addedLinkedDishes.filter {
                        it.addedLinkedDishId == model.addedLinkedDishId &&
                            it.actualItemId == model.actualItemId &&
                            it.categoryId == model.categoryId
                    }
                    // -1 marks both a duplicate and a dish that insertLinkedDishIfFound did not
                    // place; neither is recorded nor scrolled to.
                    val position = if (alreadyAdded.isEmpty()) {
                        linkedDishHelper.insertLinkedDishIfFound(dataList, dataCurator, model, curatorModel)
                    } else {
                        -1
                    }
                    if (position != -1) {
                        // Recording the model makes a second identical event a duplicate.
                        linkedDishHelper.addedLinkedDishes.add(model)
                    }
                    if (position != -1 && viewModel.itemsLiveData.value != null) {
                        // These are up to two entries right after the inserted dish, since the
                        // subList end is exclusive. For position 5 this takes indices 6 and 7.
                        val items = viewModel.itemsLiveData.value!!.subList(
                            position + 1,
                            minOf(position + 3, viewModel.itemsLiveData.value!!.size)
                        )
                        viewModel.recommendedItemScroll.value =
                            Event(RecommendedItemScrollData(true, position, items, true))
                    }
                }
            }
            else -> {
                // Null payloads are ignored.
                val payload = o as MenuItemHideSeparatorPayload?
                if (payload != null) {
                    fragment.updateNestedItems(payload)
                }
            }
        }
    }
}
