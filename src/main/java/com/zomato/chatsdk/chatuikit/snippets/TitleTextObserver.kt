/*
 * Shows each emitted string in the snippet's playing-time view; a null value leaves the view
 * empty.
 */
package com.zomato.chatsdk.chatuikit.snippets

import androidx.lifecycle.Observer

class TitleTextObserver<T>(private val owner: AudioPlayerSnippet) : Observer<T> {
    override fun onChanged(t: T) {
        val text = t as String?
        owner.playingTimeView?.text = text
    }
}
