/*
 * Draws an auto-suggestion section header card as two markdown text lines: a header in the theme's
 * secondary text color and a section title in its primary text color. The renderer builds each
 * view holder with the optional search callback. On every bind it wraps both strings from the card
 * in ZTextData and sets them on the holder's views.
 */
package com.library.zomato.ordering.searchv14.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.searchv14.SearchActionCallback
import com.library.zomato.ordering.searchv14.data.AutoSuggestData
import com.library.zomato.ordering.searchv14.viewholders.AutoSuggestSectionHeaderViewHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults

// class file for the section-header renderer of auto-suggestions
class AutoSuggestionSectionHeaderRenderer(val interaction: SearchActionCallback? = null) :
    ScalableViewRenderer<AutoSuggestionSectionHeaderRenderer.Data, AutoSuggestSectionHeaderViewHolder>(AutoSuggestionSectionHeaderRenderer.Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): AutoSuggestSectionHeaderViewHolder =
        AutoSuggestSectionHeaderViewHolder(parent, interaction)

    /**
     * Runs the base bind first. If the holder is null, both texts are skipped and nothing else
     * happens.
     */
    override fun bindView(data: Data, holder: AutoSuggestSectionHeaderViewHolder?) {
        super.bindView(data, holder)
        holder?.apply {
            header.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    23,
                    textData = data.data.header,
                    colorAttr = android.R.attr.textColorSecondary
                )
            )
            sectionHeaderTitle.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    25,
                    textData = data.data.headerSectionTitle,
                    colorAttr = android.R.attr.textColorPrimary
                )
            )
        }
    }

    /**
     * The class passed to the base constructor. It only wraps the section header card from the
     * auto-suggest data.
     */
    data class Data(val data: AutoSuggestData.SectionHeaderCard) : UniversalRvData
}
