/*
 * Creates the holders for invoice-details rows: each holder wraps a new ZDineInvoiceDetailsView
 * built with this renderer's interaction, so every row from one renderer gets the same Interaction
 * instance.
 */
package com.library.zomato.ordering.dine.commons.snippets.invoiceDetailsView

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ZDineInvoiceDetailsRenderer(
    val interaction: ZDineInvoiceDetailsView.Interaction? = null,
) : ViewWidthRenderer<ZDineInvoiceDetailsData>(ZDineInvoiceDetailsData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZDineInvoiceDetailsData> {
        val view = ZDineInvoiceDetailsView(
            parent.context,
            interaction = interaction
        )
        // Full width and content height, so the row's padding and children decide how tall it is.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The view implements DataSetter, so it fills both holder arguments.
        return BaseDataViewHolder(view, view)
    }
}
