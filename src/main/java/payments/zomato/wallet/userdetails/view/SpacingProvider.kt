/*
 * Supplies per-item spacing to the RecyclerView decoration by fetching the adapter item at a
 * position. Items that are not a SpacingConfigurationHolder, or a missing adapter, yield null.
 */
package payments.zomato.wallet.userdetails.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class SpacingProvider(val fragment: ZWalletUserDetailsFragment): SpacingItemDecoration.SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        val item = fragment.adapter?.getItem(position)
        return (item as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
