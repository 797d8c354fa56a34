/*
 * Gives the spacing decoration each item's own spacing configuration, taken from adapter items
 * that implement SpacingConfigurationHolder. The result depends only on the position, not on the
 * view or parent arguments. Any other item, or a null adapter, gets null.
 */
package com.library.zomato.ordering.crystal.tips

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class TipsSpacingProvider(private val sheet: TipsCartBottomSheet) : SpacingItemDecoration.SpacingProvider {
    override fun getSpacingConfiguration(position: Int, currentView: View, parent: RecyclerView): SpacingConfiguration? {
        return (sheet.adapter?.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
