/*
 * Caches the title, subtitle, checkbox and rounded image views of a bookmark collection selection
 * row, with an optional listener that defaults to null. MultiCaseCheckedChangeListener with type 0
 * casts its holder to this class and calls onSelectionChanged after setting the snippet's
 * isSelected.
 */
package com.application.zomato.bookmarks.views.snippets.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionSelectionSnippetData
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView

class SelectionViewHolder(
    root: View,
    val listener: SelectionListener? = null
) : RecyclerView.ViewHolder(root) {
    val title: ZTextView = root.findViewById(R.id.title)
    val subtitle: ZTextView = root.findViewById(R.id.subtitle)
    /**
     * Looks up the same view id as the private collection row's checkbox.
     */
    val checkBox: ZCheckBox = root.findViewById(R.id.private_collection_cb)
    val image: ZRoundedImageView = root.findViewById(R.id.image)

    interface SelectionListener {
        fun onSelectionChanged(data: BookmarkCollectionSelectionSnippetData)
    }
}
