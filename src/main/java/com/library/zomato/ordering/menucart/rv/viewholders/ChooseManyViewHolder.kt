/*
 * Builds a multi-select customisation list. bindData clears the group and applies the menu group's
 * min and max. For each item it adds an optional tag view, then an image strip whose checkable id
 * is the item's index. Collapsed groups then hide their trailing items. Check changes are mapped
 * back to items by that index and forwarded to the callback. Reaching the max notifies the
 * GroupListener with the adapter position.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseManyCustomisationV2Data
import com.library.zomato.ordering.utils.OrderUtils
import com.library.zomato.ordering.utils.ZUtilKT
import com.library.zomato.ordering.views.ImageCheckableStrip
import com.library.zomato.ordering.order.menucustomization.models.CustomisationSelection
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.buttonSet.ValidatedCheckboxGroup
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageFilter
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.molecules.ZCheckableStripGroupV2
import com.zomato.ui.atomiclib.molecules.ZCheckableStripV2
import com.zomato.ui.atomiclib.utils.parseMarkdownTextWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults

class ChooseManyViewHolder(itemView: View, val listener: GroupListener?) : RecyclerView.ViewHolder(itemView) {

    val checkboxGroup: ZCheckableStripGroupV2 = itemView.findViewById(R.id.checkbox_group)

    /**
     * Holds the data from the most recent bindData call.
     */
    var customisationData: ChooseManyCustomisationV2Data? = null

    fun bindData(data: ChooseManyCustomisationV2Data, callback: ValidatedCheckboxGroup.ValidatedSelectionListener<CustomisationSelection>?) {
        customisationData = data

        val items = data.zMenuGroup.items
        // Recycled holders still carry the previous item's strips, so the group is emptied before
        // rebuilding. The child order built below is what hideCollapsedItems walks.
        checkboxGroup.removeAllViews()
        checkboxGroup.setMaxChecked(data.zMenuGroup.max)
        checkboxGroup.setMinChecked(data.zMenuGroup.min)
        items.forEachIndexed { index, it ->
            val isLast = index == items.lastIndex
            val context = itemView.context
            val isOutOfStock = it.itemState == "out_of_stock"
            val checkableStripOptionsTextData = TextData(it.name)
            val checkableStripOptionsSubTextData = TextData(it.subText)
            // Price text is chosen in order. Out of stock gives no price. A non-empty prefix gives
            // the prefix joined with the formatted price. A price of 0.0 with no prefix gives an
            // empty string. Otherwise the formatted price is shown.
            val checkableStripPrice = if (isOutOfStock) null else {
                TextData(when {
                    !it.displayPriceEntities?.prefixText?.text.isNullOrEmpty() -> {
                        val formattedPrice = OrderUtils.formatPriceText(data.currency, it.price, data.isCurrencySuffix)
                        val prefix = it.displayPriceEntities?.prefixText
                        val prefixText = parseMarkdownTextWithDefaults(context, prefix?.text ?: "").toString()
                        ZUtilKT.getPrefixedPriceText(prefixText, formattedPrice)
                    }
                    it.price == 0.0 -> ""
                    else -> OrderUtils.formatPriceText(data.currency, it.price, data.isCurrencySuffix)
                } ?: "")
            }
            val checkableStripStartImageData = if (!it.imageUrl.isNullOrBlank()) {
                // Out-of-stock items keep their image but with a grayscale filter.
                ImageData(it.imageUrl, imageFilter = if (isOutOfStock) ImageFilter("grayscale", null) else null)
            } else null
            val vegNonVegImageData = if (it?.resultantDietaryTagUrl != null) {
                ImageData(it.resultantDietaryTagUrl)
            } else null
            val imageCheckableStrip = ImageCheckableStrip(context, null, 0, 0, 1)
            imageCheckableStrip.setImageData(checkableStripStartImageData)
            imageCheckableStrip.setData(ZCheckableStripV2.ZCheckableStripV2Data(checkableStripOptionsTextData, checkableStripOptionsSubTextData, vegNonVegImageData,
                    checkableStripPrice, if (isOutOfStock) data.outOfStockConfig else null))
            imageCheckableStrip.setChecked(it.isSelected)
            // CheckableStripListener indexes items by this id, so strips must be added in the same
            // order as items.
            imageCheckableStrip.checkableId = index
            // Only the last strip gets the small femto bottom padding; every other strip gets base
            // spacing.
            imageCheckableStrip.setPaddingFromDimensWithDefaults(bottom = if (isLast) {
                R.dimen.sushi_spacing_femto
            } else {
                R.dimen.sushi_spacing_base
            })

            val layoutParam = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            // A tagged item adds its tag view first and gives its strip a negative top margin.
            // Such an item takes two child views, which hideCollapsedItems counts on.
            it.customisationTag?.let { tag ->
                val tagView = MenuCartUIHelper.inflateFoodTagView(tag, LayoutInflater.from(itemView.context), checkboxGroup, data.reverseLayout,
                        it.isVisible)

                layoutParam.topMargin = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_mini_negative)
                checkboxGroup.addView(tagView)
            }
            checkboxGroup.addView(imageCheckableStrip, layoutParam)
        }

        // Collapsing only applies when collapse data exists and the user has not expanded the
        // group.
        if (data.zMenuGroup.collapseData != null && !data.zMenuGroup.isExpanded) {
            hideCollapsedItems(data)
        }

        checkboxGroup.setOnCheckedChangeListener(CheckableStripListener(items, data, callback))
        checkboxGroup.setOnMaxCheckedReachedListener {
            // adapterPosition is read when the max is reached, not when binding, so it reflects
            // the holder's current position.
            listener?.onGroupChanged(data.zMenuGroup, adapterPosition)
        }
    }

    fun hideCollapsedItems(data: ChooseManyCustomisationV2Data) {
        // collapseCount counts items, not child views. With 5 items and a count of 3, items 3 and 4
        // are hidden along with their tag views. An empty group returns here.
        val items = data.zMenuGroup.items
        // Nothing is hidden when the count covers every item; with 3 items and a count of 3, 3 - 3
        // = 0 is below 1. A null count is read as 0, so all items are hidden.
        if (items.size - (data.zMenuGroup.collapseData.collapseCount ?: 0) < 1) return
        val end = data.zMenuGroup.collapseData.collapseCount ?: 0
        // child is the view index in checkboxGroup. It advances once per strip and once more per
        // tag view.
        var child = 0
        items.forEachIndexed { index, item ->
            val hide = index >= end
            if (item.customisationTag != null) {
                if (hide) checkboxGroup.getChildAt(child)?.visibility = View.GONE
                child++
            }
            if (hide) checkboxGroup.getChildAt(child)?.visibility = View.GONE
            child++
        }
    }

    /**
     * Receives the menu group and the holder's adapter position when the group hits its max
     * checked count.
     */
    interface GroupListener {
        fun onGroupChanged(group: ZMenuGroup, index: Int)
    }
}
