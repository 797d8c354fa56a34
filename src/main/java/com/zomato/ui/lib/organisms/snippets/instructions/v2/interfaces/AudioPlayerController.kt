/*
 * Plays audio loaded from a URL and publishes playing, paused and loading state, plus a text
 * playback time, as LiveData.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

interface AudioPlayerController {
    fun loadAudio(url: String)
    fun play()
    fun pause()
    fun release()
    fun resetPlayer()

    val isPlaying: MutableLiveData<Int>
    val isPaused: MutableLiveData<Int>
    val isLoading: MutableLiveData<*>

    val playbackTime: LiveData<String?>
}
