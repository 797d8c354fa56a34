/*
 * Supplies spacing for rows of a RecyclerView backed by a UniversalAdapter by looking at each row
 * together with the row above it. Only two pairs get a spacing configuration, and it sets only the
 * top gap: a text title followed by an input field, and a grid whose first child is a radio button
 * followed by a checkbox. Every other pair, a missing context, another adapter type or a missing
 * row makes this provider return null.
 */
package com.zomato.edition.form.additional.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.library.editiontsp.misc.models.EditionRvGridData
import com.zomato.library.editiontsp.misc.models.EditionZRadioButtonData
import com.zomato.ui.atomiclib.data.checkbox.ZCheckBox2Data
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData

class EditionAdditionalFormSpacingConfiguration : SpacingItemDecoration.SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        // A parent without a context or a UniversalAdapter yields no spacing from this provider.
        val context = parent.context ?: return null
        val adapter = (parent.adapter as? UniversalAdapter) ?: return null
        // The row above may be null, since nothing returns early here, and then neither branch
        // below matches.
        val topItem = adapter.getItem(position - 1)
        val bottomItem: UniversalRvData = adapter.getItem(position) ?: return null
        return when {
            // Title followed by an input field
            topItem is ZTextViewItemRendererData && bottomItem is ZInputTypeData -> {
                object : SpacingConfiguration {
                    /**
                     * The dimension is looked up in pixels on each read of the getter, not once
                     * when the object is created.
                     */
                    override val topSpacing: Int get() = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                    override val rightSpacing: Int get() = Int.MIN_VALUE
                    override val leftSpacing: Int get() = Int.MIN_VALUE
                    override val bottomSpacing: Int get() = Int.MIN_VALUE
                }
            }
            // Grid of radio buttons followed by a checkbox
            topItem is EditionRvGridData && topItem is HorizontalListData &&
                    getItemAt(0, topItem.horizontalListItems) is EditionZRadioButtonData &&
                    bottomItem is ZCheckBox2Data -> {
                // Both the radio-button grid and the checkbox must match; a grid whose first item
                // is anything else falls through to null.
                object : SpacingConfiguration {
                    override val topSpacing: Int get() = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
                    override val rightSpacing: Int get() = Int.MIN_VALUE
                    override val leftSpacing: Int get() = Int.MIN_VALUE
                    override val bottomSpacing: Int get() = Int.MIN_VALUE
                }
            }
            else -> null
        }
    }
}
