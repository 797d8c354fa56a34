/*
 * Supplies per-item spacing to the item decoration by fetching the item at a position from the
 * sheet's adapter and reading its spacing configuration.
 */
package com.library.zomato.ordering.views.genericbottomsheet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

/** Resolves spacing configuration for recyclerview items. */
internal class SheetSpacingProvider(
    private val sheet: GenericBottomSheet
) : SpacingItemDecoration.SpacingProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        val item = sheet.adapter?.getItem(position)
        // Items that do not hold a spacing configuration, or a missing adapter, yield null.
        return (item as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
