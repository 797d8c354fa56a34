package com.zomato.library.editiontsp.redeem

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

/**
 * Spacing of the redeem fragment's rows, read from the item itself (as BottomSheetSpacingProvider
 * does for the sheet). The fragment is fetched on each lookup.
 */
class FragmentSpacingProvider(private val fragment: () -> EditionRedeemFragment) : SpacingItemDecoration.SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
        (fragment().adapter.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
}
