/*
 * Sets the seek bar maximum to each emitted duration, which must be non-null.
 */
package com.zomato.chatsdk.chatuikit.snippets

import androidx.lifecycle.Observer

class ProgressMaxObserver<T>(private val owner: AudioPlayerSnippet) : Observer<T> {
    override fun onChanged(t: T) {
        val duration = t as Int?
        owner.seekBar?.max = duration!!
    }
}
