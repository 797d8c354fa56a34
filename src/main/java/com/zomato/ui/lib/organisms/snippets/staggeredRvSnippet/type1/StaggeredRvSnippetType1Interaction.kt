package com.zomato.ui.lib.organisms.snippets.staggeredRvSnippet.type1

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Receives the click action of the tapped item of the staggered rv snippet (type 1).
 */
interface StaggeredRvSnippetType1Interaction {
    fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?)
}
