/*
 * Renders a multi-select customisation group in a list: it inflates the choose-many layout and
 * hands each bound holder the selection listener given to the constructor. A full bind fills the
 * holder. The first time a data object is bound, it also reports the group to the group listener,
 * and the isTracked flag on the data carries that once-only state across binds. A partial rebind
 * keeps the holder's content and only syncs collapsed-row visibility and each strip's checked
 * state from the items' isSelected flags.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.CustomisationBottomSheetColorConfig
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseManyCustomisationV2Data
import com.library.zomato.ordering.menucart.rv.viewholders.ChooseManyViewHolder
import com.library.zomato.ordering.order.menucustomization.models.CustomisationSelection
import com.library.zomato.ordering.views.DualImageCheckableStrip
import com.zomato.ui.android.buttonSet.ValidatedCheckboxGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class ChooseManyCustomisationRenderer(
    var chooseManyListener: ValidatedCheckboxGroup.ValidatedSelectionListener<CustomisationSelection>,
    config: CustomisationBottomSheetColorConfig.GroupColorConfig.ItemColorConfig? = null,
    val groupListener: ChooseManyViewHolder.GroupListener? = null
) : ScalableViewRenderer<ChooseManyCustomisationV2Data, ChooseManyViewHolder>(
    ChooseManyCustomisationV2Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): ChooseManyViewHolder {
        return ChooseManyViewHolder(
                itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.menu_custom_choose_many_v2,
                parent,
                false
            ),
            listener = groupListener
        )
    }

    override fun bindView(
        data: ChooseManyCustomisationV2Data,
        holder: ChooseManyViewHolder?
    ) {
        super.bindView(data, holder)
        holder?.bindData(
            data = data,
            callback = chooseManyListener,
        )
        // isTracked lives on the data, not the holder, so a recycled holder bound to
        // already-tracked data stays silent, while a new data object reports again.
        if (!data.isTracked) {
            // Reads the holder's customisationData after bindData has run, so the group and index
            // come from what the holder now holds rather than from the passed data.
            holder?.customisationData?.let {
                holder.listener?.onGroupChanged(
                    group = it.zMenuGroup,
                    index = it.index
                )
            }
            data.isTracked = true
        }

    }

    override fun rebindView(
        data: ChooseManyCustomisationV2Data,
        holder: ChooseManyViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(data, holder, payloads)
        // Null and unselected items are left out, so items [selected, null, selected] yield {0,
        // 2}.
        val selectedIndexes = mutableSetOf<Int>()
        data.zMenuGroup.items?.forEachIndexed { index, item ->
            if (item?.isSelected == true) {
                selectedIndexes.add(index)
            }
        }
        holder?.apply {
            if (data.zMenuGroup.isExpanded) {
                val collapseCount = data.zMenuGroup.collapseData.collapseCount ?: 0
                // collapseCount defaults to 0 when absent; with collapseCount 3 and 5 children the
                // loop shows children 2 to 4, and it does nothing when no child lies past the
                // count.
                if (checkboxGroup.childCount - collapseCount >= 1) {
                    for (i in collapseCount - 1 until checkboxGroup.childCount) {
                        checkboxGroup.getChildAt(i)?.visibility = View.VISIBLE
                    }
                }
            } else {
                holder.hideCollapsedItems(data)
            }

            // Position i in items is matched to child i of checkboxGroup; children that are not
            // DualImageCheckableStrip are skipped, and any child beyond the items list ends up
            // unchecked.
            for (index in 0 until checkboxGroup.childCount) {
                (checkboxGroup.getChildAt(index) as? DualImageCheckableStrip)
                    ?.setChecked(selectedIndexes.contains(index))
            }

        }
    }
}
