/*
 * Declares a minimal two-call contract for starting and pausing video playback.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

interface VideoPlaybackControls {
    fun play()
    fun pause()
}
