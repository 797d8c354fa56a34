/*
 * Builds recycler view holders for PromoSnippetDataType2 items, each around a new
 * PromoSnippetType2View that receives this renderer's interaction.
 */
package com.library.zomato.ordering.offerwall.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.offerwall.data.PromoSnippetDataType2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

public class PromoSnippetType2Renderer(
    private val interaction: PromoSnippetType2View.Interaction? = null,
) : ViewWidthRenderer<PromoSnippetDataType2>(PromoSnippetDataType2::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<PromoSnippetDataType2> {
        val view = PromoSnippetType2View(parent.context, null, 0, interaction)
        // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the view takes the full
        // parent width and its content sets the height.
        view.layoutParams = ViewGroup.LayoutParams(-1, -2)
        // The same view fills both holder arguments.
        return BaseDataViewHolder(view, view)
    }
}
