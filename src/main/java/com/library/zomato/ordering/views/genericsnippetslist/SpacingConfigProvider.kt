/*
 * Supplies per-item spacing to the atomiclib SpacingItemDecoration by reading the item at the
 * given position from the fragment's adapter. Only items that implement SpacingConfigurationHolder
 * carry a configuration. Any other item, or a missing adapter, yields null.
 */
package com.library.zomato.ordering.views.genericsnippetslist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class SpacingConfigProvider(private val fragment: GenericSnippetDialogFragment) : SpacingItemDecoration.SpacingProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        val item = fragment.adapter?.getItem(position)
        return (item as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
