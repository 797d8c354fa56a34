/*
 * Registers a RecyclerView renderer for RefreshWalletShimmerData items, building a fresh
 * RefreshWalletShimmerView for each view holder.
 */
package payments.zomato.wallet.commons.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import payments.zomato.wallet.dashboard.data.RefreshWalletShimmerData

class RefreshWalletShimmerRenderer : ViewWidthRenderer<RefreshWalletShimmerData>(RefreshWalletShimmerData::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<RefreshWalletShimmerData> {
        val context = parent.context
        val view = RefreshWalletShimmerView(context)
        // The same view fills both holder arguments, so every bind goes to its setData, which does
        // nothing.
        return BaseDataViewHolder(view, view)
    }
}
