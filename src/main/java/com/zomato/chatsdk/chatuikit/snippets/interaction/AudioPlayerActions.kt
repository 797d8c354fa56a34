/*
 * Defines the audio player contract behind a seek-bar UI. The LiveData fields expose state,
 * position, length, time label, reset, analytics and retry signals, and the methods drive loading,
 * playback and teardown.
 */
package com.zomato.chatsdk.chatuikit.snippets.interaction

import android.widget.SeekBar
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

interface AudioPlayerActions : SeekBar.OnSeekBarChangeListener {
    /**
     * The view model uses these codes: -2 failed or needs download, -1 stopped, 0 paused, 1
     * playing, 99 downloading.
     */
    val playbackState: MutableLiveData<Int>
    val progress: MutableLiveData<Int>
    val duration: MutableLiveData<Int>
    val timeText: MutableLiveData<String>
    val resetEvent: LiveData<Void?>
    val analyticsEvent: MutableLiveData<Pair<String, HashMap<String, String>>>
    val retryTrigger: MutableLiveData<Boolean>
    fun release()
    fun setDuration(milliseconds: Int)
    fun reset()
    fun prepare(filePath: String?, autoPlay: Boolean)
    fun loadSource(filePath: String)
    fun rewind()
    fun setDownloading(isDownloading: Boolean)
    fun togglePlayback()
    fun pause()
}
