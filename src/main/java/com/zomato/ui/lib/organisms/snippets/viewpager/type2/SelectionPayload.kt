package com.zomato.ui.lib.organisms.snippets.viewpager.type2

/**
 * Partial-bind payload sent to every item of a type 2 tab when one item is picked: the id of the
 * newly selected item.
 */
data class SelectionPayload(val selectedId: String)
