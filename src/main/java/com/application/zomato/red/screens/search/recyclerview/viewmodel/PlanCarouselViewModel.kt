/*
 * Splits a PlanListRVData into at most three fixed slots, each with its own PlanSectionItem and a
 * PlanItemViewModel built for it. The carousel passes itself as each child's PlanItemInteraction,
 * so a tap on a child reaches onItemSelected. That method updates selectedIndex and reruns
 * setItem, which rebuilds every filled slot with fresh isSelected flags. Bindings read the slot
 * fields, so notifyChange is sent to each child first and then to the carousel.
 */
package com.application.zomato.red.screens.search.recyclerview.viewmodel

import com.application.zomato.red.data.PlanSectionItem
import com.application.zomato.red.screens.search.recyclerview.PlanListRVData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class PlanCarouselViewModel(interaction: PlanCarouselInteraction?) : RecyclerItemViewModel<Any?>(), PlanItemViewModel.PlanItemInteraction {
    /**
     * Starts with an empty list. onItemSelected later changes this same instance in place.
     */
    var data = PlanListRVData(arrayListOf(), 0)

    var firstItem: PlanSectionItem? = null

    var secondItem: PlanSectionItem? = null

    var thirdItem: PlanSectionItem? = null

    var firstPlanViewModel: PlanItemViewModel? = null

    var secondPlanViewModel: PlanItemViewModel? = null

    var thirdPlanViewModel: PlanItemViewModel? = null

    override fun setItem(item: Any?) {
        val rvData = item as PlanListRVData?

        rvData?.let {
            data = it

            // Plans past the third are ignored. With fewer plans, the later slots are cleared.
            val count = it.data.size

            if (count >= 1) {
                firstItem = it.data[0]

                firstItem?.let { item ->
                    firstPlanViewModel = PlanItemViewModel(data.selectedIndex == 0, 0, this)
                    firstPlanViewModel?.item = item
                    firstPlanViewModel?.notifyChange()
                }
            } else {
                firstItem = null
                firstPlanViewModel = null
            }

            // Same pattern as the first slot, using list index 1 and position 1.
            if (count >= 2) {
                secondItem = it.data[1]

                secondItem?.let { item ->
                    secondPlanViewModel = PlanItemViewModel(data.selectedIndex == 1, 1, this)
                    secondPlanViewModel?.item = item
                    secondPlanViewModel?.notifyChange()
                }
            } else {
                secondItem = null
                secondPlanViewModel = null
            }

            // Same pattern, using list index 2 and position 2; this is the last slot that is read.
            if (count >= 3) {
                thirdItem = it.data[2]

                thirdItem?.let { item ->
                    thirdPlanViewModel = PlanItemViewModel(data.selectedIndex == 2, 2, this)
                    thirdPlanViewModel?.item = item
                    thirdPlanViewModel?.notifyChange()
                }
            } else {
                thirdItem = null
                thirdPlanViewModel = null
            }

            // Sent only after all three slots are settled, so the binding never sees a mix of old
            // and new children.
            notifyChange()
        }
    }

    /**
     * Records the index and rebinds the plans so each child view model's isSelected matches it.
     */
    override fun onItemSelected(index: Int) {
        // Written into the current data object before rebinding. For example, tapping position 2
        // sets selectedIndex to 2, and the rebuild marks only thirdPlanViewModel as selected.
        data.selectedIndex = index
        setItem(data)
    }

    interface PlanCarouselInteraction {
        fun onAction()
    }
}
