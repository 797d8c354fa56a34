/*
 * Supplies the RecyclerView holder for ImageTextSnippetTransactionData rows, creating one
 * WalletTransactionView per holder.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.walletTransaction

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class WalletTransactionRenderer: ViewWidthRenderer<ImageTextSnippetTransactionData>(ImageTextSnippetTransactionData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetTransactionData> {
        val view = WalletTransactionView(context = parent.context)
        // The view is passed as both arguments, since it is the row's view and also implements
        // DataSetter for this data type.
        return BaseDataViewHolder(view, view)
    }
}
