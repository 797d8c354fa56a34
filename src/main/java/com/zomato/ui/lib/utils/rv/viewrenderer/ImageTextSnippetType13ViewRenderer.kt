/*
 * Creates view holders for ImageTextSnippetDataType13 rows, and can take snippets pre-built in
 * SnippetViewCache before building new ones. When useViewPool is true, createViewHolder reads the
 * cached card at the shared SnippetViewCache.count index and advances that index, so the next call
 * takes the following card. Once the index reaches the cache size, or the slot yields null, a
 * fresh ZImageTextSnippetType13 is built instead. Both kinds of snippet then get the same layout
 * params, interaction and sizing.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.SnippetViewCache
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ZImageTextSnippetType13

class ImageTextSnippetType13ViewRenderer(
    private val interaction: ZImageTextSnippetType13.ImageTextClickListener?,
    viewType : Int = 1,
    private val useViewPool: Boolean? = false
) : ViewWidthRenderer<ImageTextSnippetDataType13>(ImageTextSnippetDataType13::class.java,viewType) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType13> {
        var view: ZImageTextSnippetType13? = null

        // Reuse a pre-created snippet from the cache when pooling is enabled
        if(useViewPool == true){
            try {
                // Example: with three cached cards and count 3, this guard fails and a new snippet
                // is built below.
                if (SnippetViewCache.count < SnippetViewCache.cards.size) {
                    view =
                        getItemAt(SnippetViewCache.count, SnippetViewCache.cards)
                    // The count is left unchanged when the slot gives null, so the next call reads
                    // the same slot again.
                    if (view!=null) SnippetViewCache.count++
                }
            }
            catch(e : ArrayIndexOutOfBoundsException){
                // An out-of-range read is logged, when a logger is set, rather than thrown; view
                // stays null and the fallback below builds a new snippet.
                com.zomato.crystal.data.ResourceHelper.logger?.logException(e)
            }
        }
        if(view==null) {
            view = ZImageTextSnippetType13(parent.context)
        }
        // Layout params and the interaction are applied to cached and new snippets alike, so a
        // pooled card is configured the same way as a freshly built one.
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.setInteraction(interaction)
        // The width comes from the items-per-screen dimen together with the renderer's viewWidth.
        view.setSizeAndMarginsFromResource(
            R.dimen.items_per_screen_plan_widget_snippet_type_13,
            viewWidth
        )
        return BaseDataViewHolder(
            dataHelper = view,
            itemView = view
        )
    }
}
