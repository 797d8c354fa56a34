/*
 * Gives the spacing decoration each row's spacing by reading it from the adapter item at that
 * position.
 */
package payments.zomato.wallet.autopay

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class ZWalletAutoPaySpacingProvider(private val fragment: ZWalletAutoPayFragment): SpacingItemDecoration.SpacingProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        // Null if the adapter is null or the item is not a SpacingConfigurationHolder.
        return (fragment.adapter?.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
