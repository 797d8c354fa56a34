/*
 * Plugs PillView2 into the universal recycler view renderer for ZWalletPillData items and gives
 * every created view the same optional click listener. Full binds go through the base renderer. On
 * partial updates, any ZWalletPillData payload is also applied straight to the view.
 */
package payments.zomato.wallet.rechargeCart.view

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import payments.zomato.wallet.rechargeCart.data.ZWalletPillData

class PillViewRenderer(
    private val clickListener: PillView2.PillClickListener? = null
) : ViewWidthRenderer<ZWalletPillData>(ZWalletPillData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZWalletPillData> {
        val view = PillView2(parent.context, listener = clickListener)
        return BaseDataViewHolder(view, view)
    }

    override fun rebindView(
        data: ZWalletPillData,
        holder: BaseDataViewHolder<ZWalletPillData>?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(data, holder, payloads)
        val view = holder?.itemView as? PillView2
        if (view != null) {
            // If several payloads are pill data, each is applied in order, so the last one decides
            // the final look.
            payloads.forEach { payload ->
                if (payload is ZWalletPillData) {
                    view.setData(payload)
                }
            }
        }
    }
}
