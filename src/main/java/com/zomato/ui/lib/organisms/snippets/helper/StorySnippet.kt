package com.zomato.ui.lib.organisms.snippets.helper

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A snippet that opens a story: its id and the click action carrying the story request. */
interface StorySnippet {
    val id: String?
    val clickAction: ActionItemData?
}
