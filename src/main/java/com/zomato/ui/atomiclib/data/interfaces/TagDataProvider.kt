package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Data with an icon, a tag and an action.
 */
interface TagDataProvider {
    val iconData: IconData?
    val tagData: TagData?
    val actionItemData: ActionItemData?
}
