package com.zomato.ui.lib.organisms.snippets.transactionsTabData

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * Renders TransactionTabsData as a TransactionsTabActions row; tab switches go to [interaction].
 */
class TransactionsTabRenderer(
    private val interaction: TransactionsTabActions.TransactionTabInteraction? = null
) : ViewWidthRenderer<TransactionTabsData>(TransactionTabsData::class.java) {

    /**
     * Each holder gets its own full-width TransactionsTabActions, and all of them share this
     * renderer's interaction.
     */
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<TransactionTabsData> {
        val view = TransactionsTabActions(parent.context, interaction = interaction).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The same view is passed both as the item view and as the data setter.
        return BaseDataViewHolder(view, view)
    }
}
