/*
 * Supplies per-item spacing to a SpacingItemDecoration by reading it from the fragment's adapter
 * items.
 */
package com.library.zomato.ordering.offerwall.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

public class PromoSpacingProvider(private val fragment: PromoFragmentV2) : SpacingItemDecoration.SpacingProvider {
    /**
     * The view and parent arguments are unused; only the position matters.
     */
    public override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView,
    ): SpacingConfiguration? {
        val item = fragment.adapter.getItem(position)
        // An item that is not a SpacingConfigurationHolder, including null, yields null spacing.
        return (item as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
