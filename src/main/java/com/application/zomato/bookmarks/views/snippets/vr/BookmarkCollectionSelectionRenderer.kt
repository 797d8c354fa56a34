package com.application.zomato.bookmarks.views.snippets.vr

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionSelectionSnippetData
import com.application.zomato.bookmarks.views.snippets.viewholders.MultiCaseCheckedChangeListener
import com.application.zomato.bookmarks.views.snippets.viewholders.SelectionViewHolder
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

/**
 * View renderer for BookmarkCollectionSelectionSnippetData
 */
class BookmarkCollectionSelectionRenderer(val listener: SelectionViewHolder.SelectionListener? = null) : ScalableViewRenderer<BookmarkCollectionSelectionSnippetData, SelectionViewHolder>(BookmarkCollectionSelectionSnippetData::class.java) {

    /**
     * Binds the view holder with the provided BookmarkCollectionSelectionSnippetData.
     *
     * @param item - the [BookmarkCollectionSelectionSnippetData] object to be bound to the view holder.
     * @param holder - the [SelectionViewHolder] object representing the view holder.
     */
    override fun bindView(item: BookmarkCollectionSelectionSnippetData, holder: SelectionViewHolder?) {
        super.bindView(item, holder)
        // The holder is nullable in the base signature. A null holder skips all binding without
        // error.
        holder?.let {
            it.title.bindTextDataWithDefaults(item.title)
            it.subtitle.bindTextDataWithDefaults(item.subtitle)
            it.image?.loadImageWithDefaults(item.imageData)
            // Checked state is set from the item on every bind, so a recycled row never keeps the
            // previous row's tick.
            it.checkBox?.isChecked = item.isSelected
            // The listener is replaced on each bind, so toggles report against the item now shown.
            // The position is always passed as 0.
            it.checkBox?.setOnCheckedChangeListener(
                MultiCaseCheckedChangeListener(
                    item,
                    0,
                    holder
                )
            )
        }
    }

    /**
     * Creates an instance of [SelectionViewHolder] from the specified [parent] and configures it with the specified [listener]
     *
     * @param parent The parent view group where the view holder will be attached.
     * @return A newly created [SelectionViewHolder] instance.
     */
    override fun createViewHolder(parent: ViewGroup): SelectionViewHolder {
        // attachToRoot is false because the list attaches the view itself. The parent is used only
        // for layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.bookmark_collection_selection_snippet, parent, false)
        // Every holder this renderer creates gets the same listener instance, which may be null.
        return SelectionViewHolder(view, listener)
    }
}
