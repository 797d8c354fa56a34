/*
 * Creates view holders for ZWalletImageTextViewData, each holding a new WalletImageTextView that
 * acts as both the displayed item and the receiver of setData calls.
 */
package payments.zomato.wallet.commons.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import payments.zomato.wallet.commons.data.ZWalletImageTextViewData

class WalletImageTextViewRenderer :
    ViewWidthRenderer<ZWalletImageTextViewData>(ZWalletImageTextViewData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZWalletImageTextViewData> {
        // Built from the parent's context so theme and resources match the list.
        val view = WalletImageTextView(parent.context)
        return BaseDataViewHolder(view, view)
    }
}
