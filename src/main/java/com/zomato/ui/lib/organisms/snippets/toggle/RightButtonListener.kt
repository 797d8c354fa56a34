/*
 * Sends a debounced right-button tap to the host with the full snippet data, and does nothing
 * while data is null.
 */
package com.zomato.ui.lib.organisms.snippets.toggle

import android.view.View
import com.zomato.ui.atomiclib.utils.DebouncedClickListener

class RightButtonListener(val snippet: ToggleVoteSnippet) : DebouncedClickListener() {

    override fun onDebouncedClick(view: View) {

        snippet.data?.let { snippet.interaction?.onToggleVoteSnippetRightButtonClicked(it) }
    }
}
