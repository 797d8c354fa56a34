/*
 * Creates view holders for TransactionItemData rows. Each holder is backed by a new
 * TransactionItemView that reports clicks to the shared interaction listener.
 */
package com.library.zomato.ordering.zomatoGiftCards.balancePage.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class TransactionItemRenderer(
    private val interaction: TransactionItemView.OnTransactionClickListener
) : ViewWidthRenderer<TransactionItemData>(TransactionItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<TransactionItemData> {
        val view = TransactionItemView(
            context = parent.context,
            interaction = interaction
        )
        // The same view is passed both as the holder's item view and as the DataSetter that
        // receives the bound data.
        return BaseDataViewHolder(view, view)
    }
}
