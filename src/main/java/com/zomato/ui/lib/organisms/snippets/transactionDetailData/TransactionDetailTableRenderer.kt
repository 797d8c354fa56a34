/*
 * Supplies RecyclerView view holders for ZTransactionDetailTableViewData, each wrapping a new
 * TransactionDetailTableView created from the parent's context.
 */
package com.zomato.ui.lib.organisms.snippets.transactionDetailData

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class TransactionDetailTableRenderer : ViewWidthRenderer<ZTransactionDetailTableViewData>(ZTransactionDetailTableViewData::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZTransactionDetailTableViewData> {
        return TransactionDetailTableView(parent.context).let {
            // The view goes in twice, once as the holder's view and once as its DataSetter.
            BaseDataViewHolder(it, it)
        }
    }
}
