/*
 * Renders type-1 carousel snippet data by making a single EditionSnippetViewPager the whole row.
 * The renderer is registered for EditionImageTextCarouselSnippetType1Data through
 * ViewWidthRenderer, and no bindView is overridden, so binding is left to the base renderer.
 */
package com.zomato.library.editiontsp.misc.viewrenderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.editiontsp.misc.models.EditionImageTextCarouselSnippetType1Data
import com.zomato.library.editiontsp.misc.viewholders.EditionSnippetViewPager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class EditionImageTextCarouselType1Renderer : ViewWidthRenderer<EditionImageTextCarouselSnippetType1Data>(EditionImageTextCarouselSnippetType1Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<EditionImageTextCarouselSnippetType1Data> {
        val context = parent.context
        val viewPager = EditionSnippetViewPager(context)
        // The pager fills the parent's width, and its height follows its content rather than being
        // fixed.
        viewPager.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The same pager object is passed as both arguments to BaseDataViewHolder.
        return BaseDataViewHolder(viewPager, viewPager)
    }
}
