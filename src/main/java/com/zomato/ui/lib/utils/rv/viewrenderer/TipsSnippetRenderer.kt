/*
 * Creates the tips snippet and applies text-only updates to it. An UpdatePayload arriving through
 * rebindView rewrites the right title and the subtitle in two places: the view's held data and its
 * text views.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetType2View

class TipsSnippetRenderer(
    val interaction: TipsSnippetType2View.Interaction? = null
) : ViewWidthRenderer<TipsSnippetDataType2>(TipsSnippetDataType2::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<TipsSnippetDataType2> {
        val context = parent.context
        val view = TipsSnippetType2View(context, interaction = interaction)
        return BaseDataViewHolder<TipsSnippetDataType2>(view, view)
    }

    /**
     * Both fields are nullable and are written exactly as given, nulls included.
     */
    data class UpdatePayload(
        val rightTitleText: String?,
        val subtitleText: String?
    )

    override fun rebindView(
        item: TipsSnippetDataType2,
        holder: BaseDataViewHolder<TipsSnippetDataType2>?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        for (payload in payloads) {
            if (payload is UpdatePayload) {
                val view = holder?.itemView as? TipsSnippetType2View
                // The held data is updated as well as the views, so a later read of view.data
                // shows the new texts. If data or a nested container is null, only the text views
                // change.
                view?.data?.rightContainer?.titleData?.text = payload.rightTitleText
                view?.data?.subtitleData?.text = payload.subtitleText
                view?.subtitle?.setText(payload.subtitleText)
                view?.rightTitle?.setText(payload.rightTitleText)
            }
        }
    }
}
