/*
 * Holds one PlanSectionItem plus its slot position and selection flag. PlanCarouselViewModel
 * creates it and sets item directly, while setItem does the same update through the
 * RecyclerItemViewModel path and skips null input.
 */
package com.application.zomato.red.screens.search.recyclerview.viewmodel

import com.application.zomato.red.data.PlanSectionItem
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class PlanItemViewModel(isSelected: Boolean = false, val position: Int, var interaction: PlanItemInteraction) : RecyclerItemViewModel<Any?>() {
    var item: PlanSectionItem? = null

    var isSelected = isSelected

    interface PlanItemInteraction {
        fun onItemSelected(index: Int)
    }

    override fun setItem(item: Any?) {
        val rvData = item as PlanSectionItem?

        rvData?.let {
            this.item = it
            notifyChange()
        }
    }
}
