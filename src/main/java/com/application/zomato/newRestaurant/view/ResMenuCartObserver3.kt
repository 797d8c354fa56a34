/*
 * Reacts to updates from the activity's LiveData in one of three ways, chosen by mode: 0 marks
 * every known story as clicked, 1 loads list items into the recycler, and any other mode runs
 * blocker items. Mode 1 also sets padding on the info tab, records the restaurant card and starts
 * the story animation. All the state it reads and writes lives on the activity, and the observer
 * itself holds only the activity and mode.
 */
package com.application.zomato.newRestaurant.view

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.application.zomato.R
import com.library.zomato.ordering.utils.OrderingUtils
import com.library.zomato.ordering.zStories.StoriesHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// One observer class shared by several of the activity's LiveData sources; [mode] selects which one is handled.
class ResMenuCartObserver3(
    private val cartActivity: ResMenuCartActivity,
    private val mode: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                // The emitted value is ignored in this mode; each id in StoriesHelper.storyIds is
                // set to CLICKED in the adapter, with false as the final argument.
                StoriesHelper.storyIds.forEach {
                    StoriesHelper.updateStoryState(cartActivity.universalAdapter,
                        ProgressiveImageView.Status.CLICKED, it, false
                    )
                }
            }
            1 -> {
                (value as? List<UniversalRvData>)?.let {
                    // The nano spacing is used only as the new bottom padding, and the zero
                    // spacing is used only as a fallback when a padding read returns null.
                    val spacingNano = cartActivity.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                    val spacingZero = cartActivity.resources.getDimensionPixelOffset(R.dimen.dimen_0)

                    // An empty list hides the recycler and goes to clearItems, so old rows are not
                    // left behind; a non-empty list shows it and replaces its items.
                    cartActivity.recyclerView?.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                    if (it.isNotEmpty()) {

                        cartActivity.universalAdapter?.replaceItems(it)

                        // The padding change is made only while the pager's current tab has the id
                        // "info".
                        if (cartActivity.tabs?.tabList?.let { getItemAt(cartActivity.binding?.viewPager?.currentItem!!, it) }?.id == "info") {
                            // Only the last item is checked: if it is a horizontal rail whose
                            // first element is InfoRailType4Data, the bottom padding becomes the
                            // nano spacing and the other sides keep their values.
                            val data = it.last() as? HorizontalRvData
                            if (data?.horizontalListItems?.getOrNull(0) is InfoRailType4Data) {
                                cartActivity.recyclerView?.let { view ->
                                    view.setPadding(
                                        view.paddingLeft,
                                        cartActivity.recyclerView?.paddingTop ?: spacingZero,
                                        cartActivity.recyclerView?.paddingRight ?: spacingZero,
                                        spacingNano
                                    )
                                }
                            }
                        }
                        // Picks the first V2RestaurantCardDataType4 that has progressiveImageData,
                        // or null if there is none, and overwrites the stored card on every
                        // non-empty update.
                        cartActivity.restaurantCardData = it.firstOrNull { data ->
                            (data as? V2RestaurantCardDataType4)?.progressiveImageData != null
                        } as? V2RestaurantCardDataType4
                        // This runs after the items are in place, on every non-empty emission, so
                        // the first-time story loader animation can be started more than once (it
                        // caps itself at five runs).
                        cartActivity.lifecycleScope.launch(Dispatchers.Main) {
                            ResMenuCartActivity.animateStoriesFirstTime(cartActivity)
                        }
                    } else {
                        cartActivity.universalAdapter?.clearItems()
                    }
                }
            }
            else -> {
                (value as? List<BlockerItemData>)?.forEach {
                    // Blocker types are matched by exact string and any other type is skipped;
                    // items are handled in list order, so one update can trigger several actions.
                    if (it.blockerConfig?.type == "open_generic_bottom_sheet") {
                        // blockerData becomes null here if it is not a GenericBottomSheetData; if
                        // orderingHost is null, the safe call makes this do nothing.
                        val item = ActionItemData("open_generic_bottom_sheet", it.blockerData as? GenericBottomSheetData)
                        OrderingUtils.orderingHost?.handleItemAction(cartActivity, item, null)
                    } else if (it.blockerConfig?.type == "click_action") {
                        // A blockerData that is not an ActionItemData is passed on as null.
                        cartActivity.handleClickAction(it.blockerData as? ActionItemData)
                    }
                }
            }
        }

    }

}
