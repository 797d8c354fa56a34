/*
 * Callbacks for a type 3 text field snippet's action and text changes.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type3

interface TextFieldSnippetType3Listener {
    fun onActionClicked()
    fun onTextChanged(text: String, data: TextFieldSnippetType3Data)
}
