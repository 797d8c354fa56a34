/*
 * Supplies per-item spacing for the KYC options RecyclerView's SpacingItemDecoration by reading it
 * from the adapter item at each position.
 */
package com.zomato.edition.options

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class EditionKYCOptionsSpacingProvider(
    private val fragment: EditionKYCOptionsFragment
) : SpacingItemDecoration.SpacingProvider {

    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        val item = fragment.adapter.getItem(position)
        // Items that are not SpacingConfigurationHolder yield null, so no spacing configuration
        // comes from them.
        return (item as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
