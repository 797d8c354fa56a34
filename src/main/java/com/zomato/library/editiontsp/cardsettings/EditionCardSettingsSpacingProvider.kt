package com.zomato.library.editiontsp.cardsettings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

/**
 * Spacing of each card settings row, read from the item itself. Items that are not a
 * SpacingConfigurationHolder, or hold no configuration, get no spacing.
 */
class EditionCardSettingsSpacingProvider(
    private val fragment: EditionCardSettingsFragment
) : SpacingItemDecoration.SpacingProvider {

    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        return (fragment.adapter.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
