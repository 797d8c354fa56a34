/*
 * Holds one required tag plus an optional click action and image tag, typed as UniversalRvData so
 * it can sit in recycler lists.
 */
package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class SingleTagSnippetData(
    val tagData: ZTagData,
    val clickAction: ActionItemData? = null,
    val imageTagData: TagData? = null
) : UniversalRvData
