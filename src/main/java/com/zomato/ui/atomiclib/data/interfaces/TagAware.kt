package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.TagData

/**
 * Data that can carry a tag.
 */
interface TagAware {
    val tagData: TagData?
}
