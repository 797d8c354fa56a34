package com.zomato.library.mediakit.reviews.writereview.view

import android.view.KeyEvent
import android.view.View
import android.widget.EditText

/**
 * Turns a backspace in an empty tag input into a request to remove a tag, rather than a text edit.
 */
class TagInputBackspaceListener(val editText: EditText, val tagInputLayout: TagInputLayout) :
    View.OnKeyListener {
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only ACTION_DOWN is matched, so one key press fires once, and only when the field had no
        // text before the press.
        if ((keyCode == KeyEvent.KEYCODE_DEL)
            && (event?.action == KeyEvent.ACTION_DOWN)
            && editText.text?.isEmpty() == true
        ) {
            // Set before the callback so the removal animation's end handler sees the flag.
            tagInputLayout.focusPending = true
            tagInputLayout.inputListener?.onBackspaceOnEmpty()
            return true
        }
        return false
    }

}
