/*
 * Gives SpacingItemDecoration the spacing for each row from the fragment's adapter. Items
 * implementing SpacingConfigurationHolder supply their own spacingConfiguration. Anything else,
 * including a missing adapter, gives null.
 */
package com.application.zomato.user.genericlisting.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class SpacingConfigProvider(val listingFragment: GenericListingFragment) :
    SpacingItemDecoration.SpacingProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        val item = listingFragment.adapter?.getItem(position)
        return if (item is SpacingConfigurationHolder) {
            item.spacingConfiguration
        } else {
            null
        }
    }
}
