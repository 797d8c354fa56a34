/*
 * Gives SpacingItemDecoration each row's spacing by reading spacingConfiguration from the adapter
 * item at that position.
 */
package com.library.zomato.ordering.views.genericformbottomsheet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class SpacingProvider(private val sheet: GenericFormBottomSheet) :
    SpacingItemDecoration.SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        // Null when there is no adapter or the item is not a SpacingConfigurationHolder; the view
        // and parent arguments are not used.
        return (sheet.adapter?.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
