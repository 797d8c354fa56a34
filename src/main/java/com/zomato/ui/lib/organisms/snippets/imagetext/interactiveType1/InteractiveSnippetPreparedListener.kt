/*
 * Marks the snippet's data as media-prepared once the player is ready; does nothing when
 * snippetData is null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1

import android.media.MediaPlayer

class InteractiveSnippetPreparedListener(private val snippet: InteractiveSnippetType1) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        snippet.snippetData?.mediaPrepared = true
    }
}
