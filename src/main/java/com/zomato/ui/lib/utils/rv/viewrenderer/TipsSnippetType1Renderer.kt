/*
 * Supplies the list with the tips snippet type 1, inflated from a layout and held in a dedicated
 * TipsSnippetType1VH. A full bind pushes the item into the holder, and a partial rebind only
 * updates the shimmer state.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetType1VH
import com.zomato.ui.lib.organisms.snippets.tips.ZTipsSnippetDataType1

class TipsSnippetType1Renderer(val interaction: TipsSnippetType1VH.Interaction? = null) : ScalableViewRenderer<ZTipsSnippetDataType1, TipsSnippetType1VH>(ZTipsSnippetDataType1::class.java) {

    override fun createViewHolder(parent: ViewGroup): TipsSnippetType1VH {

        // attachToRoot is false because RecyclerView attaches the item view itself. Passing parent
        // only supplies its layout params.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.tip_snippet_type_1,
            parent,
            false
        )
        return TipsSnippetType1VH(view, interaction)
    }

    override fun bindView(item: ZTipsSnippetDataType1, holder: TipsSnippetType1VH?) {
        super.bindView(item, holder)
        // The data is set here explicitly after the base bind.
        holder?.setData(item)
    }

    override fun rebindView(
        item: ZTipsSnippetDataType1,
        holder: TipsSnippetType1VH?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)

        // Only ShimmerPayload is acted on. Other payloads leave the holder as the base rebind left
        // it.
        payloads.forEach {
            if(it is ZTipsSnippetDataType1.ShimmerPayload){
                holder?.updateShimmer(it.startShimmer,it.shimmerOnPills)
            }
        }
    }
}
