/*
 * Backs one tag pill. The isSelected value given at construction fixes its look: a filled red
 * rounded background with white text, or a white bordered background with grey text. isChecked
 * starts equal to isSelected, and text comes from the tag. The owning view model supplies the
 * listener, so the add and remove callbacks go back to it.
 */
package com.application.zomato.review.display.viewmodel

import android.graphics.drawable.GradientDrawable
import androidx.databinding.Bindable
import com.application.zomato.R
import com.application.zomato.review.display.model.SearchableTag
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel

class TagViewModel(
    val isSelected: Boolean = false,
    val tag: SearchableTag,
    var listener: TagActionListener
) : ViewModel() {


    /**
     * Reads and writes the checked field, so the getter and the field always agree.
     */
    @get:Bindable
    var isChecked: Boolean
        get() = checked
        set(value) {
            checked = value
        }

    /** The flag behind [isChecked], read as a field by the chip binding. */
    @JvmField
    var checked: Boolean = false

    @get:Bindable
    var text: String = ""

    /**
     * Both init branches assign it, so it is set once construction ends.
     */
    lateinit var background: GradientDrawable

    @get: Bindable
    var textColor: Int = 0

    init {
        isChecked = isSelected
        notifyPropertyChanged(578)
        // A null tag text becomes an empty label.
        text = tag.text.orEmpty()
        notifyPropertyChanged(578)
        if (isSelected) {
            background = ViewUtils.createRoundedDrawable(
                ResourceHelper.getDimension(R.dimen.corner_radius_small),
                ResourceHelper.getColor(R.color.sushi_red_500)
            )
            textColor = ResourceHelper.getColor(R.color.color_white)
        } else {
            background = ViewUtils.createBorderedDrawable(
                ResourceHelper.getColor(R.color.color_white),
                ResourceHelper.getColor(R.color.sushi_grey_200),
                ResourceHelper.getDimension(R.dimen.dpi_1).toInt(),
                ResourceHelper.getDimension(R.dimen.corner_radius_small)
            )
            textColor = ResourceHelper.getColor(R.color.sushi_grey_500)
        }
    }

    /**
     * Both methods receive the pill itself, so the receiver can read its isSelected and tag.
     */
    interface TagActionListener {
        fun onTagRemoved(tagViewModel: TagViewModel)
        fun onTagAdded(tagViewModel: TagViewModel)
    }
}
