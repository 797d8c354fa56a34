/*
 * Spacing provider for the cart list's item decoration: it takes the adapter item at a position
 * and returns that item's spacing configuration.
 */
package payments.zomato.wallet.rechargeCart.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class ZWalletCartSpacingProvider(private val fragment: ZWalletCartFragment) :
    SpacingItemDecoration.SpacingProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        val item = fragment.universalAdapter.getItem(position)
        // Items that do not hold a spacing configuration yield null.
        return (item as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
