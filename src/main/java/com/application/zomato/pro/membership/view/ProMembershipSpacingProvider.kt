/*
 * Gives each RecyclerView row the SpacingConfiguration stored in its adapter item. Items that are
 * not SpacingConfigurationHolder, and every position while the fragment has no adapter, get null.
 */
package com.application.zomato.pro.membership.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class ProMembershipSpacingProvider(val fragment: ProMembershipFragment) : SpacingItemDecoration.SpacingProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView,
    ): SpacingConfiguration? = (fragment.adapter?.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
}
