/*
 * Renders ImageTextSnippetDataType39 rows with an ImageTextType39Snippet, imported here as
 * ImageTextSnippetType39. createViewHolder builds the snippet with the renderer's interaction and
 * viewWidth, then sizes it from an items-per-screen dimen. getClickView points click handling at
 * the rootContainerView child. Partial updates go through rebindView, which pushes each
 * ImageTextSnippetDataType39 found in the payloads into the snippet.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextType39Snippet as ImageTextSnippetType39

class ImageTextSnippetType39ViewRenderer(
    private val interaction: ImageTextSnippetType39.ImageTextType39Interaction,
    viewType: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType39>(ImageTextSnippetDataType39::class.java, viewType) {


    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType39> {
        val view =  ImageTextSnippetType39(
            ctx = parent.context,
            interaction = interaction,
            viewWidth = viewWidth
        )
        // Sizing runs after construction and uses the same viewWidth that the snippet received in
        // its constructor.
        view.setSizeAndMarginsFromResource(R.dimen.items_per_screen_image_text_type_39, viewWidth)
        return BaseDataViewHolder(
            dataHelper = view,
            itemView = view
        )
    }

    /**
     * Returns null when view is null or has no child with this id.
     */
    override fun getClickView(view: View?): View? {
        return view?.findViewById(R.id.rootContainerView)
    }

    override fun bindView(
        item: ImageTextSnippetDataType39,
        holder: BaseDataViewHolder<ImageTextSnippetDataType39>?,
    ) {
        super.bindView(item, holder)
    }

    override fun rebindView(
        item: ImageTextSnippetDataType39,
        holder: BaseDataViewHolder<ImageTextSnippetDataType39>?,
        payloads: MutableList<Any>,
    ) {
        super.rebindView(item, holder, payloads)
        // Payloads are applied in list order, so when several data payloads arrive, the last one
        // is what the snippet shows. Payloads of other types are skipped by this loop.
        payloads.forEach { payload ->
            if(payload is ImageTextSnippetDataType39) {
                (holder?.itemView as? ImageTextSnippetType39)?.setData(payload)
            }
        }
    }
}
