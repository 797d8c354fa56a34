package com.application.zomato.bookmarks.views.snippets.vr

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionTextInputSnippetData
import com.application.zomato.bookmarks.views.snippets.viewholders.TextInputViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

/**
 * View renderer for BookmarkCollectionTextInputSnippetData
 */
class BookmarkCollectionTextInputRenderer(
    val listener: TextInputViewHolder.TextInputListener? = null
) : ScalableViewRenderer<BookmarkCollectionTextInputSnippetData, TextInputViewHolder>(BookmarkCollectionTextInputSnippetData::class.java) {

    /**
     * Binds the view holder with the provided [BookmarkCollectionTextInputSnippetData].
     *
     * @param item - the [BookmarkCollectionTextInputSnippetData] object to be bound to the view holder.
     * @param holder - the [TextInputViewHolder] object representing the view holder.
     */
    override fun bindView(
        item: BookmarkCollectionTextInputSnippetData,
        holder: TextInputViewHolder?
    ) {
        // The base renderer's bind runs before the holder binds the item's fields.
        super.bindView(item, holder)
        // All field binding is left to the holder. A null holder does nothing.
        holder?.bind(item)
    }

    /**
     * Creates an instance of [TextInputViewHolder] from the specified [parent] and configures it with the specified [listener]
     *
     * @param parent The parent view group where the view holder will be attached.
     * @return A newly created [TextInputViewHolder] instance.
     */
    override fun createViewHolder(parent: ViewGroup): TextInputViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.bookmark_collection_textinput_snippet, parent, false)
        // Every holder built here shares this renderer's listener, which may be null.
        return TextInputViewHolder(view, listener)
    }
}
