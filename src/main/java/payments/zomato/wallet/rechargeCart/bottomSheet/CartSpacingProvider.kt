/*
 * Supplies per-item spacing to a SpacingItemDecoration by reading the fragment adapter's item at
 * the given position.
 */
package payments.zomato.wallet.rechargeCart.bottomSheet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class CartSpacingProvider(val fragment: ZWalletCartBottomSheetFragment) :
    SpacingItemDecoration.SpacingProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        // Items that don't implement SpacingConfigurationHolder give null, as does a holder whose
        // spacingConfiguration is null.
        return ((fragment.adapter.getItem(position)) as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
