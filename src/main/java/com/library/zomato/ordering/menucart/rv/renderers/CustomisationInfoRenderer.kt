/*
 * Renders CustomisationInfoData with a ZTextView built in code, with no layout file.
 * createViewHolder gives it the same base spacing on all four sides and a full-width, wrap-height
 * size. bindView fills in the text on each bind, wrapping the item's text with ZTextData.create
 * before bindTextDataWithDefaults sets it on the view.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.customisation.CustomisationInfoData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

/** Shows a CustomisationInfoData's text as one line of the customisation sheet. */
class CustomisationInfoRenderer :
    ScalableViewRenderer<CustomisationInfoData, CustomisationInfoRenderer.InfoViewHolder>(CustomisationInfoData::class.java) {

    /**
     * Keeps the view typed as ZTextView, so bindView can bind text to it without a cast.
     */
    class InfoViewHolder(val textView: ZTextView) : RecyclerView.ViewHolder(textView)

    override fun createViewHolder(parent: ViewGroup): InfoViewHolder {
        val textView = ZTextView(parent.context)
        val padding = parent.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        /**
         * The same padding on all four sides keeps the text inset evenly from the sheet's edges.
         */
        textView.setPadding(padding, padding, padding, padding)
        textView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return InfoViewHolder(textView)
    }

    override fun bindView(item: CustomisationInfoData, holder: InfoViewHolder?) {
        super.bindView(item, holder)
        // infoText is wrapped anew on every bind, and a null infoText is passed along unchanged to
        // ZTextData.create.
        holder?.textView.bindTextDataWithDefaults(ZTextData.create(13, item.infoText))
    }
}
