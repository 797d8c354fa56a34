/*
 * Renders generic banner items in a span-based list. createViewHolder builds an
 * EditionGenericBannerView, gives it the renderer's interaction, and wraps it as both arguments of
 * BaseDataViewHolder. bindView does the base binding and then records the holder's adapter
 * position on the banner view.
 */
package com.zomato.library.editiontsp.misc.viewrenderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.editiontsp.misc.models.EditionGenericBannerData
import com.zomato.library.editiontsp.misc.views.EditionGenericBannerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class EditionGenericBannerRenderer(
    val interaction: EditionGenericBannerView.Interaction? = null,
    spanCount: Int = 1
) :
    ViewWidthRenderer<
            EditionGenericBannerData
            >(EditionGenericBannerData::class.java, spanCount) {

    override fun bindView(
        item: EditionGenericBannerData,
        holder: BaseDataViewHolder<
            EditionGenericBannerData
            >?
    ) {
        // The position is stored only after the base bind. If itemView is not an
        // EditionGenericBannerView, nothing is stored. adapterPosition can be
        // RecyclerView.NO_POSITION (-1) while a layout is pending.
        super.bindView(item, holder)
        (holder?.itemView as? EditionGenericBannerView)?.mPosition = holder?.adapterPosition
    }

    override fun createViewHolder(
        parent: ViewGroup
    ): BaseDataViewHolder<EditionGenericBannerData> {
        // The same view serves as both the holder's itemView and its data binder, which is why
        // bindView can cast itemView.
        val vh = EditionGenericBannerView(parent.context)
        vh.interaction = interaction
        return BaseDataViewHolder(vh, vh)
    }
}
