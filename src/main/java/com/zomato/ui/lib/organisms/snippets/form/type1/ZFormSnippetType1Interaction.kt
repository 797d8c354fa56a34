package com.zomato.ui.lib.organisms.snippets.form.type1

import android.view.View

/**
 * Listener of the type-1 form snippet: its input was submitted (non-blank [text] from [view]) or
 * its edit text took focus.
 */
interface ZFormSnippetType1Interaction {
    fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, text: CharSequence?, view: View?)

    fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?)
}
