/*
 * Supplies the list with holders for PromoSnippetDataType3 items. Each holder wraps a newly built
 * PromoSnippetView, which gets the renderer's optional interaction and is later given the item
 * data.
 */
package com.library.zomato.ordering.offerwall.view.promoview3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.offerwall.data.PromoSnippetDataType3
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class PromoSnippetRenderer(private val interaction: PromoSnippetView.Interaction? = null) : ViewWidthRenderer<PromoSnippetDataType3>(PromoSnippetDataType3::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<PromoSnippetDataType3> {
        val context = parent.context
        val view = PromoSnippetView(context, interaction = interaction)
        // The view takes the full list width and its content's height, so the snippet spans the
        // list and grows with its card.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseDataViewHolder(view, view)
    }
}
