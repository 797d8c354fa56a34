/*
 * Caches the title, subtitle and checkbox views of a private bookmark collection row and keeps an
 * optional listener. MixedCheckedChangeListener with type 0 casts its owner to this class and
 * reports the selected snippet data through that listener.
 */
package com.application.zomato.bookmarks.views.snippets.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionPrivateSnippetData
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView

class PrivateCollectionViewHolder(
    val root: View,
    val listener: PrivateCollectionListener? = null
) : RecyclerView.ViewHolder(root) {
    val title: ZTextView = root.findViewById(R.id.title)
    val subtitle: ZTextView = root.findViewById(R.id.subtitle)
    val checkBox: ZCheckBox = root.findViewById(R.id.private_collection_cb)

    interface PrivateCollectionListener {
        fun onPrivateCollectionSelected(data: BookmarkCollectionPrivateSnippetData)
    }
}
