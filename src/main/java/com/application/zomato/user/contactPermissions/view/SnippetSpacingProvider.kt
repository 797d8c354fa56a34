/*
 * Supplies per-row spacing to the tab list's SpacingItemDecoration by looking up the item at that
 * position in the fragment's adapter.
 */
package com.application.zomato.user.contactPermissions.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class SnippetSpacingProvider (private val fragment: ContactPermissionsTabFragment) : SpacingItemDecoration.SpacingProvider {
    /**
     * Gives null when the adapter is unset or the item is not a SpacingConfigurationHolder.
     */
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ) = (getItemAt(position, fragment.adapter?.items) as? SpacingConfigurationHolder)?.spacingConfiguration
}
