/*
 * Renders a promo ticket as a code-built PromoTicketView whose width follows spanCount, which
 * defaults to 1.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.PromoTicketViewData
import com.library.zomato.ordering.menucart.rv.viewholders.PromoTicketView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class PromoTicketRenderer(
    val interaction: PromoTicketView.PromoTicketListener,
    spanCount:Int = 1
) : ViewWidthRenderer<PromoTicketViewData>(PromoTicketViewData::class.java, spanCount) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<PromoTicketViewData> {
        // The view is created directly rather than inflated, and the same instance is passed as
        // both holder arguments; this renderer has no bindView override.
        val view = PromoTicketView(parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }
}
