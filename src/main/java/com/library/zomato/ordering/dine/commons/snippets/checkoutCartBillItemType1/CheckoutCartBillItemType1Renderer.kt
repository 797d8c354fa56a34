/*
 * Supplies a RecyclerView renderer that builds one CheckoutCartBillItemType1View per view holder
 * for ZDineCheckoutBillItemType1Data items. Every view it creates gets the same interaction
 * callback and layout config that were passed to the renderer.
 */
package com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class CheckoutCartBillItemType1Renderer(
    val interaction: CheckoutCartBillItemType1View.BillItemInteraction? = null,
    val layoutConfig: LayoutConfigData? = null
) : ViewWidthRenderer<ZDineCheckoutBillItemType1Data>(ZDineCheckoutBillItemType1Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZDineCheckoutBillItemType1Data> =
        BaseDataViewHolder(
            CheckoutCartBillItemType1View(context = parent.context, interaction = interaction).apply {
                // Margin layout params are set first, so the margins applied from layoutConfig on
                // the following step have params to go on. Width fills the parent and height wraps
                // the content.
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setMarginsFromData(layoutConfig)
            }
        )
}
