/*
 * Binds an EditionImageTextVerticalType2Model into an EditionVerticalViewHolder, filling the
 * image, title and subtitle and showing the separator only when the model asks for it. Unlike the
 * other vertical renderer, it takes no sizing or click listener, and the holder is built directly
 * from the inflated layout.
 */
package com.zomato.library.editiontsp.misc.viewrenderers

import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import android.view.LayoutInflater
import com.zomato.library.editiontsp.misc.models.EditionImageTextVerticalType2Model
import com.zomato.library.editiontsp.misc.viewholders.EditionVerticalViewHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

internal class EditionImageTextVerticalType2Renderer : ScalableViewRenderer<EditionImageTextVerticalType2Model,
        EditionVerticalViewHolder>(EditionImageTextVerticalType2Model::class.java) {
    /**
     * Every holder access is null-safe, so a null holder, or a holder missing one of these views,
     * just skips that step.
     */
    override fun bindView(item: EditionImageTextVerticalType2Model, holder: EditionVerticalViewHolder?) {
        super.bindView(item, holder)
        holder?.imageView?.loadImageWithDefaults(item.imageData)
        holder?.titleView?.bindTextDataWithDefaults(ZTextData.create(13, item.titleData))
        holder?.subtitleView?.bindTextDataWithDefaults(ZTextData.create(13, item.subTitleData))
        // A null shouldShowSeparator hides the separator; both branches set visibility so that a
        // recycled holder never keeps the previous item's state.
        if (item.shouldShowSeparator == true) {
            holder?.separatorView?.visibility = View.VISIBLE
        } else {
            holder?.separatorView?.visibility = View.GONE
        }
    }

    override fun createViewHolder(parent: ViewGroup): EditionVerticalViewHolder {
        return EditionVerticalViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_edition_image_text_vertical_type_2, parent, false)
        )
    }
}
