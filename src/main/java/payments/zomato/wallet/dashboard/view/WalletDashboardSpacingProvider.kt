/*
 * Gives the spacing decoration a configuration for each item. It looks the item up in the
 * fragment's adapter by position, and only items that implement SpacingConfigurationHolder supply
 * their own configuration. Any other item, or a missing adapter, yields null.
 */
package payments.zomato.wallet.dashboard.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class WalletDashboardSpacingProvider(private val fragment: ZWalletDashboardFragment) :
    SpacingItemDecoration.SpacingProvider {

    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        val data: UniversalRvData? = fragment.adapter?.getItem(position)
        return (data as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
