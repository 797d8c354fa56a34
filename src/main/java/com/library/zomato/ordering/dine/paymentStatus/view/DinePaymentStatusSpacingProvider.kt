/*
 * Supplies per-item spacing to a spacing item decoration by looking up the adapter item at the
 * given position in the fragment's list.
 */
package com.library.zomato.ordering.dine.paymentStatus.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class DinePaymentStatusSpacingProvider(private val fragment: DinePaymentStatusFragment) : SpacingItemDecoration.SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        val data = getItemAt(position, fragment.adapter.items)
        // Items that are not SpacingConfigurationHolder instances yield null rather than a
        // configuration.
        return (data as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
