/*
 * Connects the payment-pending snippet to the universal adapter. The renderer is registered for
 * ZDinePaymentPendingSnippetData. For each holder it builds a new ZDinePaymentPendingSnippetView,
 * passes in the renderer's optional interaction, and wraps the view in a BaseDataViewHolder.
 */
package com.library.zomato.ordering.dine.commons.snippets.paymentPendingSnippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.dine.commons.snippets.paymentPendingSnippet.ZDinePaymentPendingSnippetView.ActionInteraction
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ZDinePaymentPendingSnippetRenderer(val interaction: ActionInteraction? = null) :
    ViewWidthRenderer<ZDinePaymentPendingSnippetData>(ZDinePaymentPendingSnippetData::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZDinePaymentPendingSnippetData> {
        val view = ZDinePaymentPendingSnippetView(
            context = parent.context,
            interaction = interaction
        ).apply {
            // The view fills the parent's width, and its height follows its text, items and
            // button.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return BaseDataViewHolder<ZDinePaymentPendingSnippetData>(
            view
        )
    }
}
