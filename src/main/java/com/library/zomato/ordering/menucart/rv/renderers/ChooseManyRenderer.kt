/*
 * Renders a multi-select customisation group into a section view holder and keeps the holder in
 * step with the group's model. A full bind hands the data, the selection listener and the optional
 * item colours to the holder, and reports the group once. A partial rebind reads the selected
 * items and the expanded flag from the same zMenuGroup. It then updates the existing child views
 * in place instead of rebuilding them, matching child position i in the checkbox group to item
 * index i.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.ordering.data.CustomisationBottomSheetColorConfig
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseManyCustomisationData
import com.library.zomato.ordering.menucart.rv.viewholders.ChooseManySectionVH
import com.library.zomato.ordering.order.menucustomization.models.CustomisationSelection
import com.library.zomato.ordering.views.DualImageCheckableStrip
import com.zomato.ui.android.buttonSet.ValidatedCheckboxGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class ChooseManyRenderer(
    var chooseManyListener: ValidatedCheckboxGroup.ValidatedSelectionListener<CustomisationSelection>,
    val itemColorConfig: CustomisationBottomSheetColorConfig.GroupColorConfig.ItemColorConfig? = null,
    val sectionListener: ChooseManySectionVH.GroupClickListener? = null
) : ScalableViewRenderer<ChooseManyCustomisationData, ChooseManySectionVH>(
    ChooseManyCustomisationData::class.java
) {
    override fun bindView(
        data: ChooseManyCustomisationData,
        holder: ChooseManySectionVH?
    ) {
        super.bindView(data, holder)
        holder?.bindData(data, chooseManyListener, itemColorConfig)

        // The isTracked flag lives on the data object, so the group click is reported only on its
        // first bind, not on every recycle or scroll back into view.
        if (!data.isTracked) {
            holder?.let {
                it.customisationData?.apply {
                    // Takes zMenuGroup and index from the holder's customisationData rather than
                    // from data, so nothing is reported if that field is null.
                    it.clickListener?.onGroupClick(zMenuGroup, index)
                }
            }

            data.isTracked = true
        }
    }

    override fun createViewHolder(parent: ViewGroup): ChooseManySectionVH {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.menu_custom_choose_many,
            parent,
            false
        )
        return ChooseManySectionVH(view, sectionListener)
    }

    override fun rebindView(
        data: ChooseManyCustomisationData,
        holder: ChooseManySectionVH?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(data, holder, payloads)
        if (holder == null) return

        // Holds the indices of items whose isSelected is true; null items and null or false flags
        // are left out.
        val selectedItemPositions = mutableSetOf<Int>()
        data.zMenuGroup.items?.forEachIndexed { index, item ->
            if (item != null && item.isSelected == true) {
                selectedItemPositions.add(index)
            }
        }
        //Updating the collapsed state
        if (data.zMenuGroup.isExpanded == true) {
            // Example: a collapseCount of 3 with 5 children gives 5 - 3 = 2, so children 2 to 4
            // are made visible; with fewer than collapseCount + 1 children nothing changes.
            if (holder.checkboxGroup.childCount - (data.zMenuGroup.collapseData.collapseCount
                    ?: 0) >= 1
            ) {
                for (i in ((data.zMenuGroup.collapseData.collapseCount
                    ?: 0) - 1)..<holder.checkboxGroup.childCount) {
                    holder.checkboxGroup.getChildAt(i)?.visibility = View.VISIBLE
                }
            }
        } else {
            holder.hideCollapsedItems(data)
        }

        // syncing the checked state of each child with the selected items
        for (i in 0..<holder.checkboxGroup.childCount) {
            (holder.checkboxGroup.getChildAt(i) as? DualImageCheckableStrip)?.setChecked(
                selectedItemPositions.contains(
                    i
                )
            )
        }
    }
}
