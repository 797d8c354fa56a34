/*
 * Supplies per-item spacing to SpacingItemDecoration by reading the adapter item at each position
 * from the activity.
 */
package com.application.zomato.loginConsent

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

internal class SpacingConfigurationProvider(private val activity: LoginConsentActivity) : SpacingItemDecoration.SpacingProvider {

    /**
     * A null item, or one not implementing SpacingConfigurationHolder, yields null and so no
     * configuration.
     */
    override fun getSpacingConfiguration(itemPosition: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
        (activity.adapter.getItem(itemPosition) as? SpacingConfigurationHolder)?.spacingConfiguration
}
