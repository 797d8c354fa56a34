/*
 * Supplies a SpacingItemDecoration with per-row spacing for the checkout cart list by looking up
 * the row at each position in the fragment's adapter and using the spacing that row carries.
 */
package com.library.zomato.ordering.dine.checkoutCart.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

/**
 * Reads each row's own spacing from the fragment's adapter items, as the history page does.
 */
class CheckoutCartSpacingProvider(private val fragment: DineCheckoutCartFragment) : SpacingItemDecoration.SpacingProvider {
    /**
     * A row that does not implement SpacingConfigurationHolder yields null rather than a failed
     * cast.
     */
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
        (getItemAt(position, fragment.adapter.items) as? SpacingConfigurationHolder)?.spacingConfiguration
}
