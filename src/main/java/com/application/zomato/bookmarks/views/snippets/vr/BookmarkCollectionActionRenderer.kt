package com.application.zomato.bookmarks.views.snippets.vr

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionActionSnippetData
import com.application.zomato.bookmarks.views.snippets.viewholders.ActionItemViewHolder
import com.application.zomato.bookmarks.views.snippets.viewholders.ClickActionListener
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

/**
 * View renderer for BookmarkCollectionActionSnippetData
 */
class BookmarkCollectionActionRenderer(val listener: ActionItemViewHolder.ActionItemListener? = null) : ScalableViewRenderer<BookmarkCollectionActionSnippetData, ActionItemViewHolder>(BookmarkCollectionActionSnippetData::class.java) {

    /**
     * Binds the view holder with the provided BookmarkCollectionActionSnippetData.
     *
     * @param item - the [BookmarkCollectionActionSnippetData] object to be bound to the view holder.
     * @param holder - the [ActionItemViewHolder] object representing the view holder.
     */
    override fun bindView(item: BookmarkCollectionActionSnippetData, holder: ActionItemViewHolder?) {
        // The base renderer's bind runs first, before this item's own fields are set.
        super.bindView(item, holder)
        holder?.let {
            it.title.bindTextDataWithDefaults(item.title)
            // The image view is nullable on the holder, so a layout without one just skips image
            // loading.
            it.image?.loadImageWithDefaults(item.imageData)
            // A fresh listener is set on every bind, so a recycled row clicks through with its
            // current item. The position is always passed as 0.
            it.root.setOnClickListener(
                ClickActionListener(
                    item,
                    0,
                    holder
                )
            )
        }
    }

    /**
     * Creates an instance of [ActionItemViewHolder] from the specified [parent] and configures it with the specified [listener]
     *
     * @param parent The parent view group where the view holder will be attached.
     * @return A newly created [ActionItemViewHolder] instance.
     */
    override fun createViewHolder(parent: ViewGroup): ActionItemViewHolder {
        // attachToRoot is false because the list attaches the view itself. Passing parent still
        // gives the view its layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.bookmark_collection_action_snippet, parent, false)
        return ActionItemViewHolder(view, listener)
    }
}
