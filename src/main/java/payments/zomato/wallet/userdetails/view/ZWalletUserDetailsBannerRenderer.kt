/*
 * Creates banner rows for the list adapter, where each holder wraps a new
 * ZWalletUserDetailsBannerView that binds ZWalletUserDetailsBannerData itself.
 */
package payments.zomato.wallet.userdetails.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import payments.zomato.wallet.userdetails.data.ZWalletUserDetailsBannerData

class ZWalletUserDetailsBannerRenderer(viewType: Int = 1) : ViewWidthRenderer<ZWalletUserDetailsBannerData>(ZWalletUserDetailsBannerData::class.java, viewType){
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZWalletUserDetailsBannerData> {
        val view = ZWalletUserDetailsBannerView(parent.context)
        // The same view is passed as both item view and data setter, so each bind goes straight to
        // its setData.
        return BaseDataViewHolder(view, view)
    }

}
