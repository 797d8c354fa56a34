/*
 * Holds the ImageTextRVData for one image-text row together with the ZImageTextSnippetType15 click
 * listener passed in. setItem replaces the data and calls notifyChange only for a non-null item,
 * so a null item leaves the previous binding in place.
 */
package com.application.zomato.red.screens.search.recyclerview.viewmodel

import com.application.zomato.red.screens.search.recyclerview.ImageTextRVData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ZImageTextSnippetType15

class ImageTextViewModel(val interaction: ZImageTextSnippetType15.SnippetClickListener?) : RecyclerItemViewModel<Any?>() {
    var data: ImageTextRVData? = null

    override fun setItem(item: Any?) {
        val mItem = item as ImageTextRVData?
        mItem?.let {
            data = it
            notifyChange()
        }
    }
}
