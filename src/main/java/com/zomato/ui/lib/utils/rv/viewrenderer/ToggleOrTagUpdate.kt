package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.data.TagData

/** Partial-rebind payloads: flip an expandable row's state, or replace its tag. */
sealed class ToggleOrTagUpdate {
    data class ToggleUpdate(val selected: Boolean) : ToggleOrTagUpdate()
    data class TagUpdate(val tagData: TagData?) : ToggleOrTagUpdate()
}
