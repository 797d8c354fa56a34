package com.zomato.library.editiontsp.redeem

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

/**
 * Spacing comes only from items that implement SpacingConfigurationHolder; any other item gets
 * no configuration (null).
 */
class BottomSheetSpacingProvider(val sheet: EditionRedeemBottomSheet) : SpacingItemDecoration.SpacingProvider {

    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        return (sheet.adapter.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
