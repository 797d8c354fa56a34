/*
 * Creates views for crystal snippet type 6 items in a span-based list. createViewHolder builds an
 * EditionCrystalSnippetType6View and wraps it as both arguments of BaseDataViewHolder. Unlike the
 * other view-width renderers here, it takes no interaction callback.
 */
package com.zomato.library.editiontsp.misc.viewrenderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.editiontsp.misc.models.ZEditionCrystalSnippetType6Data
import com.zomato.library.editiontsp.misc.viewholders.EditionCrystalSnippetType6View
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ZEditionCrystalSnippetType6Renderer(
    spanCount: Int = 1
) :
    ViewWidthRenderer<
            ZEditionCrystalSnippetType6Data
        >(ZEditionCrystalSnippetType6Data::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZEditionCrystalSnippetType6Data> {
        // The view acts as both itemView and binder, so binding is left entirely to the view.
        val vh = EditionCrystalSnippetType6View(parent.context)
        return BaseDataViewHolder(vh, vh)
    }

}
