package com.zomato.ui.lib.organisms.snippets.inputtext.type4

/**
 * Events a type 4 input text snippet takes after binding (as rebind payloads or direct calls).
 */
sealed class InputTextEvents {
    /** The field becomes editable (expanded) or read-only (collapsed). */
    data class EditableChange(val isEditable: Boolean) : InputTextEvents()
}
