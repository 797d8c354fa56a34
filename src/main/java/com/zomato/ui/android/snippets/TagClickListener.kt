/*
 * Single-method callback that receives the TagData of a clicked tag.
 */
package com.zomato.ui.android.snippets

import com.zomato.ui.atomiclib.data.TagData

interface TagClickListener {
    fun onTagClick(tagData: TagData)
}
