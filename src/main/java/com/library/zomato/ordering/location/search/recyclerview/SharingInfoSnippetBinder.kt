/*
 * Binds a list item to the type 33 image-text snippet by passing the item's snippetData to the
 * snippet view; the adapter creates one binder per snippet holder.
 */
package com.library.zomato.ordering.location.search.recyclerview

import com.library.zomato.ordering.location.search.recyclerview.data.ImageTextSnippetDataType33ItemData
import com.zomato.ui.atomiclib.utils.recyclerview.ItemBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ZImageTextSnippetType33

class SharingInfoSnippetBinder(val snippet: ZImageTextSnippetType33) : ItemBindable<ImageTextSnippetDataType33ItemData> {
    override fun setItem(item: ImageTextSnippetDataType33ItemData) {
        snippet.setData(item.snippetData)
    }
}
