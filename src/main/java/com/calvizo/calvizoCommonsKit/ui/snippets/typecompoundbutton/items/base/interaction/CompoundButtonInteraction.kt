package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.interaction

import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType

/**
 * Told by a compound button each time its checked state flips.
 */
interface CompoundButtonInteraction {
    fun onCompoundButtonChecked(item: CompoundButtonDataType?)
}
