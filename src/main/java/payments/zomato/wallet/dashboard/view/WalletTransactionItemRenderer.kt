/*
 * Renders ZWalletTransactionItemData items. Each new view holder wraps a fresh
 * WalletTransactionItemView, which serves as both the view and the data setter. The renderer's
 * interaction is handed to every view, so item clicks reach it.
 */
package payments.zomato.wallet.dashboard.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import payments.zomato.wallet.dashboard.data.ZWalletTransactionItemData

class WalletTransactionItemRenderer(private val interaction: WalletTransactionItemView.TransactionInteraction?) :
    ViewWidthRenderer<ZWalletTransactionItemData>(ZWalletTransactionItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZWalletTransactionItemData> {
        val itemView = WalletTransactionItemView(parent.context, null, 0, interaction)
        return BaseDataViewHolder<ZWalletTransactionItemData>(itemView, itemView)
    }
}
