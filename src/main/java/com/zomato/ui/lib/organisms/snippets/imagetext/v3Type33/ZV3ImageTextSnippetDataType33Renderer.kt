/*
 * Supplies view holders for the type 33 snippet data: each holder wraps a fresh snippet view built
 * with the parent's context, the shared interaction and the optional lifecycle observer, sized
 * from a per-screen multiplier dimension. spanCount, default 2, is handed to the base class as
 * viewWidth.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource

class ZV3ImageTextSnippetDataType33Renderer(
    private val interaction: ZV3ImageTextSnippetType33Interaction,
    private val lifecycleObserver: ZLifecycleObserver? = null,
    spanCount: Int = 2
) : ViewWidthRenderer<ZV3ImageTextSnippetDataType33>(
    clazz = ZV3ImageTextSnippetDataType33::class.java,
    viewWidth = spanCount
) {

    /**
     * The expression-body let binds it to the renderer, so it.viewWidth inside apply reads the
     * renderer's width, while apply's receiver is the new snippet.
     */
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZV3ImageTextSnippetDataType33> = let {
        val snippet = ZV3ImageTextSnippetType33(
            context = parent.context,
            interaction = interaction,
            lifecycleObserver = lifecycleObserver
        ).apply {
            setSizeAndMarginsFromResource(
                multiplierId = R.dimen.items_per_screen_v3_image_text_snippet_type_33,
                viewType = it.viewWidth
            )
        }
        BaseDataViewHolder(snippet, snippet)
    }
}
