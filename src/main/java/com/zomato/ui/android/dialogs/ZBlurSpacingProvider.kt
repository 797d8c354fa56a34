/*
 * Supplies per-row spacing to SpacingItemDecoration by asking the dialog's adapter for the item at
 * a given position.
 */
package com.zomato.ui.android.dialogs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class ZBlurSpacingProvider(val fragment : ZBlurDialogFragment): SpacingItemDecoration.SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        // An item that is not a SpacingConfigurationHolder, including a null item, gives null
        // spacing configuration.
        return (fragment.adapter.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
