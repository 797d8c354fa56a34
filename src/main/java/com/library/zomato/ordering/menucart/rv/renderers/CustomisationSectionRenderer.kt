/*
 * Builds the customisation sheet's section title row in code, with no layout file:
 * createViewHolder makes a bare ZTextView with only side padding, and bindView wraps the item's
 * title into ZTextData and binds it to that view.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.customisation.CustomisationSectionData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

/**
 * Shows a CustomisationSectionData's title. [spacingProvider] is the sheet's spacing source; the
 * list's SpacingItemDecoration applies it, so the row itself adds only its side padding.
 */
class CustomisationSectionRenderer(val spacingProvider: SpacingItemDecoration.SpacingProvider?) :
    ScalableViewRenderer<CustomisationSectionData, CustomisationSectionRenderer.SectionViewHolder>(CustomisationSectionData::class.java) {

    /**
     * The text view is the holder's whole item view, so the row is nothing but the title.
     */
    class SectionViewHolder(val titleView: ZTextView) : RecyclerView.ViewHolder(titleView)

    override fun createViewHolder(parent: ViewGroup): SectionViewHolder {
        val titleView = ZTextView(parent.context)
        val padding = parent.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        /**
         * Top and bottom padding stay zero, so the row adds no vertical gap of its own.
         */
        titleView.setPadding(padding, 0, padding, 0)
        /**
         * These are RecyclerView layout params, so the row fills the list's width and wraps the
         * title's height.
         */
        titleView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return SectionViewHolder(titleView)
    }

    override fun bindView(item: CustomisationSectionData, holder: SectionViewHolder?) {
        super.bindView(item, holder)
        // The title is wrapped with the fixed type 34, and a null title is passed on as it is.
        holder?.titleView.bindTextDataWithDefaults(ZTextData.create(34, item.title))
    }
}
