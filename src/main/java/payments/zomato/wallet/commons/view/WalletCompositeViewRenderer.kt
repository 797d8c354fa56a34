/*
 * Supplies RecyclerView view holders for ZWalletCompositeViewData, each wrapping a new
 * WalletCompositeView that both displays the item and receives its data through setData.
 */
package payments.zomato.wallet.commons.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import payments.zomato.wallet.commons.data.ZWalletCompositeViewData

class WalletCompositeViewRenderer : ViewWidthRenderer<ZWalletCompositeViewData>(ZWalletCompositeViewData::class.java) {
    override fun createViewHolder(viewGroup: ViewGroup): BaseDataViewHolder<ZWalletCompositeViewData> {
        val v = WalletCompositeView(viewGroup.context)
        // One instance fills both holder arguments.
        return BaseDataViewHolder(v, v)
    }
}
