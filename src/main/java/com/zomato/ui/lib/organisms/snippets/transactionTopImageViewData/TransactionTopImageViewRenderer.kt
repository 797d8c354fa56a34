/*
 * Plugs TransactionTopImageView into a recycler list. Each view holder gets a new view wired to
 * this renderer's listener. Rebinding with a VisibilityPayload shows or hides the bottom button
 * after the normal rebind.
 */
package com.zomato.ui.lib.organisms.snippets.transactionTopImageViewData

import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * The listener is read when a holder is created, so changing it later only reaches holders made
 * afterwards.
 */
class TransactionTopImageViewRenderer (var interactionListener: ActionListener? = null) :
    ViewWidthRenderer<ZTransactionTopImageViewData>(
        ZTransactionTopImageViewData::class.java
    ) {

    sealed class Payload {
        class VisibilityPayload(val visible: Boolean) : Payload()
    }

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZTransactionTopImageViewData> {
        val view = TransactionTopImageView(parent.context, interaction = interactionListener)
        return BaseDataViewHolder(view, view)
    }

    override fun rebindView(
        item: ZTransactionTopImageViewData,
        holder: BaseDataViewHolder<ZTransactionTopImageViewData>?,
        payloads: MutableList<Any>
    ) {
        // The base rebind runs first; payloads of any other type are skipped.
        super.rebindView(item, holder, payloads)
        for (it in payloads) {
            when (it) {
                is Payload.VisibilityPayload -> {
                    // If the holder is null or holds another view type, the cast yields null and
                    // nothing changes.
                    val imageTextView = holder?.itemView as? TransactionTopImageView
                    if (it.visible) imageTextView?.bottomButtonContainer?.apply {
                        visibility = View.VISIBLE
                    } else imageTextView?.bottomButtonContainer?.apply {
                        visibility = View.GONE
                    }
                }
            }
        }
    }
}
