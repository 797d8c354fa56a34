/*
 * Gives the refund list's spacing decoration each row's spacing by reading the adapter item at
 * that position. Items that are not a SpacingConfigurationHolder yield null, and the view and
 * parent arguments are ignored.
 */
package com.application.zomato.red.screens.refundMembership.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class RefundSpacingProvider(val fragment: ProMembershipRefundFragment) : SpacingItemDecoration.SpacingProvider {

    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        return (fragment.adapter.getItemAt(position) as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
