/*
 * Supplies per-item spacing for the sheet's decoration. The adapter item's spacing is used only
 * when the item is a SpacingConfigurationHolder. Otherwise, or when there is no adapter yet, null
 * is returned.
 */
package payments.zomato.wallet.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class BottomSheetSpacingProvider(val fragment: ZWalletTransactionBottomSheetFragment) : SpacingItemDecoration.SpacingProvider {

    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        val item = fragment.adapter?.getItem(position)
        return (item as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
