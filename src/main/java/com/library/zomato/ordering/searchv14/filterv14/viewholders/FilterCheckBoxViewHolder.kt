/*
 * Binds one filter item as a row with a title, an optional prefix image and a checkbox placed on
 * the right or the left according to the item's alignment value. bind first detaches the change
 * listeners from both checkboxes. It then sets the visible checkbox's state, restyles the title
 * through updateTextStyle, and only then attaches a new CheckBoxChangeListener. It also makes the
 * whole row clickable through a ClickActionDispatcher that holds the same checkbox.
 */
package com.library.zomato.ordering.searchv14.filterv14.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.library.zomato.ordering.menucart.rv.viewholders.CheckBoxChangeListener
import com.library.zomato.ordering.menucart.rv.viewholders.ClickActionDispatcher
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject.FilterActionAlignment
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject.FilterItem
import com.library.zomato.ordering.searchv14.filterv14.interfaces.FilterItemListener
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults

class FilterCheckBoxViewHolder(
    group: ViewGroup,
    val listener: FilterItemListener<FilterItem>? = null,
) : RecyclerView.ViewHolder(AppUtils.inflateLayout(
    group,
    "viewGroup",
    R.layout.layout_filter_v14_checkbox_item,
    group,
    false)
){
    companion object {
        const val UNSET_VALUE = 0
    }

    val rightCheckBox: ZCheckBox = itemView.findViewById(R.id.checkBox_right)
    val leftCheckBox:ZCheckBox = itemView.findViewById(R.id.checkBox_left)
    val prefixImageView: ZImageView = itemView.findViewById(R.id.checkbox_prefix_image)
    val tileTextView: ZTextView = itemView.findViewById(R.id.checkbox_tile)
    val checkBoxParent: LinearLayout = itemView.findViewById(R.id.checkbox_parent)


    fun bind(item: FilterItem?) {
        // Both listeners are cleared first because setting isChecked further down would otherwise
        // fire the listener left over from the item this recycled row showed before.
        rightCheckBox.setOnCheckedChangeListener(null)
        leftCheckBox.setOnCheckedChangeListener(null)
        // Title
        tileTextView.bindTextDataWithDefaults(
            ZTextData.create(14, item?.textData, color = R.color.sushi_grey_800)
        )

        // Icon
        item?.prefixImage.let {
            // A null item also lands in the else branch, since the safe call makes the value null,
            // so the image is hidden.
            if (it != null){
                prefixImageView.visibility = View.VISIBLE
                prefixImageView.loadImageWithDefaults(it)
            } else {
                prefixImageView.visibility = View.GONE
            }
        }
        // Checkbox
        val checkBox = if (FilterActionAlignment.RIGHT.value == item?.alignment) {
            // The title's margin follows the side: the extra spacing when the checkbox is on the
            // right, and the page-side spacing when the checkbox sits on the left.
            tileTextView.setMarginsFromDimensWithDefaults(R.dimen.sushi_spacing_extra)
            rightCheckBox.apply {
                visibility = View.VISIBLE
            }
            leftCheckBox.visibility = View.GONE
            rightCheckBox
        } else {
            tileTextView.setMarginsFromDimensWithDefaults(R.dimen.sushi_spacing_page_side)
            rightCheckBox.visibility = View.GONE
            leftCheckBox.visibility = View.VISIBLE
            leftCheckBox
        }
        // A null item or a null isApplied counts as unchecked, so the title gets the plain style.
        checkBox.isChecked = item?.isApplied ?: false
        updateTextStyle(item?.isApplied ?: false)
        // The listener gets this holder as well as the item.
        checkBox.setOnCheckedChangeListener(CheckBoxChangeListener(item, this, 1))
        // The dispatcher is given the visible checkbox, so tapping anywhere on the row acts on the
        // checkbox for the current alignment.
        checkBoxParent.setOnClickListener(ClickActionDispatcher(
            item,
            14,
            checkBox))
    }

    /**
     * Checked uses text type 24 in black. Unchecked uses type 14 in grey 800, which matches the
     * style bind first gives the title, so an unchecked row looks the same as a freshly bound one.
     */
    fun updateTextStyle(isChecked: Boolean) {
        if (isChecked) {
            tileTextView.setTextViewType(24)
            tileTextView.setTextColor(ResourceHelper.getColor(R.color.sushi_black))
        } else {
            tileTextView.setTextViewType(14)
            tileTextView.setTextColor(ResourceHelper.getColor(R.color.sushi_grey_800))
        }
    }
}
