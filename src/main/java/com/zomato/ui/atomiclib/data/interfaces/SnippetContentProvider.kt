package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.TagData

/** Snippet data that carries a tag (RadioButton3Data). */
interface SnippetContentProvider {
    val tagData: TagData?
}
