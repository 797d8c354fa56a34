/*
 * Drives one reused MediaPlayer for a chat audio message and publishes its state through LiveData
 * for a player view. A local path is prepared at once. A network URL sets state -2, so the next
 * togglePlayback raises retryTrigger and moves to downloading (99); setDownloading switches
 * between 99 and -2. The three listener classes attached in prepare write back into the same
 * fields. While playing, seekbarHandler reposts a runnable every second to update progress and
 * time, and pause, reset, completion and teardown remove it.
 */
package com.zomato.chatsdk.chatuikit.snippets.interaction

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.webkit.URLUtil
import android.widget.SeekBar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.helpers.ChatDateUtils
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.crystal.data.ResourceHelper

class ChatSdkAudioPlayerViewModel(preload: Boolean) : ViewModel(), AudioPlayerActions {
    override val playbackState = MutableLiveData<Int>()
    override val progress = MutableLiveData<Int>()
    override val duration = MutableLiveData<Int>()
    override val timeText = MutableLiveData<String>()
    override val resetEvent = MutableLiveData<Void?>()
    override val analyticsEvent = MutableLiveData<Pair<String, HashMap<String, String>>>()
    override val retryTrigger = MutableLiveData<Boolean>()

    var currentFilePath: String? = null
    /**
     * One instance serves every source; prepare resets it before each new data source.
     */
    var mediaPlayer = MediaPlayer()
    /**
     * Created lazily and bound to the looper of the thread that first touches it; the ticker calls
     * setValue, which LiveData allows only on the main thread.
     */
    val seekbarHandler by lazy { Handler() }

    init {
        progress.value = 0
        playbackState.value = -1 // STATE_STOPPED
        timeText.value = ResourceHelper.getString(R.string.chat_sdk_audio_time_default)
        
        mediaPlayer.setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                .build()
        )
    }

    override fun togglePlayback() {
        // In the failed state a tap asks for a retry and shows downloading instead of playing;
        // while downloading, taps are ignored.
        if (playbackState.value == -2) {
            retryTrigger.postValue(true)
            playbackState.postValue(99) // STATE_DOWNLOADING
            return
        }
        if (playbackState.value == 99) { // STATE_DOWNLOADING
            return
        }
        
        if (mediaPlayer.isPlaying) {
            pause()
        } else {
            play()
        }
    }

    /**
     * Runs the same teardown as onCleared.
     */
    override fun release() {
        onCleared()
    }
    override fun setDuration(milliseconds: Int) {
        duration.value = milliseconds
        timeText.value = ChatDateUtils.formatTimer(milliseconds.toLong())
    }

    override fun reset() {
        // The ticker is removed first so it cannot query the player after it has been reset.
        seekbarHandler.removeCallbacksAndMessages(null)
        mediaPlayer.reset()
        progress.value = 0
        playbackState.value = -1 // STATE_STOPPED
        timeText.value = ResourceHelper.getString(R.string.chat_sdk_audio_time_default)
        // Emits null as a bare signal that a reset happened.
        resetEvent.value = null
    }

    override fun onCleared() {
        super.onCleared()
        seekbarHandler.removeCallbacksAndMessages(null)
        mediaPlayer.stop()
        mediaPlayer.release()
    }

    /**
     * Position changes during a drag are ignored; the final position is applied in
     * onStopTrackingTouch.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // Dragging pauses playback, and onStopTrackingTouch seeks without restarting, so playback
        // stays paused after a seek.
        pause()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        seekBar?.let { bar ->
            val position = bar.progress
            // The bar's progress is used as a millisecond position, the same unit the ticker
            // writes into progress.
            mediaPlayer.seekTo(position)
            timeText.value = ChatDateUtils.formatTimer(position.toLong())
            analyticsEvent.value = "AUDIO_EVENT_SEEK" to hashMapOf(
                "playback_time" to mediaPlayer.currentPosition.toString(),
                "playback_length" to mediaPlayer.duration.toString()
            )
        }
    }

    override fun prepare(filePath: String?, autoPlay: Boolean) {
        if (filePath == null) return
        try {
            currentFilePath = filePath
            mediaPlayer.apply {
                // reset returns the player to the idle state, which setDataSource requires, even
                // if an earlier source was loaded.
                reset()
                setDataSource(filePath)
                prepareAsync()
                setOnErrorListener(AudioErrorListener(this@ChatSdkAudioPlayerViewModel))
                setOnPreparedListener(AudioPreparedListener(this@ChatSdkAudioPlayerViewModel, autoPlay))
                setOnCompletionListener(AudioCompletionListener(this@ChatSdkAudioPlayerViewModel, filePath))
            }
        } catch (e: Exception) {
            // A failure in setDataSource or preparation leaves the player stopped, reports the
            // exception and emits a prep-exception event.
            playbackState.value = -1
            ChatUiKit.reportException(ChatUiKit, e)
            analyticsEvent.value = "AUDIO_MEDIA_OBJECT_PREP_EXCEPTION" to hashMapOf()
        }
    }

    override fun pause() {
        // Does nothing unless the player is playing; the ticker is stopped before pausing so it
        // does not overwrite the paused position.
        if (!mediaPlayer.isPlaying) return
        seekbarHandler.removeCallbacksAndMessages(null)
        playbackState.value = 0 // STATE_PAUSED
        mediaPlayer.pause()
        analyticsEvent.value = "AUDIO_EVENT_PAUSE" to hashMapOf(
            "playback_time" to mediaPlayer.currentPosition.toString(),
            "playback_length" to mediaPlayer.duration.toString()
        )
    }

    fun play() {
        mediaPlayer.start()
        playbackState.value = 1 // STATE_PLAYING
        // A position equal to the duration means the track had finished, so it counts as a fresh
        // start. For example, with a duration of 30000, a position of 30000 gives 0 and a PLAY
        // event, while 12000 gives a RESUME event with 12000.
        val position = if (mediaPlayer.currentPosition == mediaPlayer.duration) 0 else mediaPlayer.currentPosition
        
        analyticsEvent.value = if (position == 0) {
            "AUDIO_EVENT_PLAY" to hashMapOf("playback_length" to mediaPlayer.duration.toString())
        } else {
            "AUDIO_EVENT_RESUME" to hashMapOf(
                "playback_time" to position.toString(),
                "playback_length" to mediaPlayer.duration.toString()
            )
        }
        
        // Clearing first keeps repeated play calls from stacking several tickers.
        seekbarHandler.removeCallbacksAndMessages(null)
        seekbarHandler.post(object : Runnable {
            override fun run() {
                val pos = if (mediaPlayer.currentPosition == mediaPlayer.duration) 0 else mediaPlayer.currentPosition
                progress.value = pos
                timeText.value = ChatDateUtils.formatTimer(pos.toLong())
                seekbarHandler.postDelayed(this, 1000)
            }
        })
    }

    override fun loadSource(filePath: String) {
        currentFilePath = filePath
        // URLUtil.isNetworkUrl is true for http and https URLs; those are not played directly but
        // put in the -2 state so a tap starts the download path.
        if (!URLUtil.isNetworkUrl(filePath)) {
            prepare(currentFilePath, false)
        } else {
            playbackState.value = -2
        }
    }

    override fun rewind() {
        // pause is a no-op when the player is not playing, so the seek to zero happens only if it
        // had been playing; either way the bar resets and the label shows the full length.
        val wasPlaying = mediaPlayer.isPlaying
        pause()
        if (wasPlaying) {
            mediaPlayer.seekTo(0)
        }
        progress.value = 0
        timeText.value = ChatDateUtils.formatTimer(duration.value?.toLong() ?: 0)
    }

    override fun setDownloading(isDownloading: Boolean) {
        if (isDownloading) {
            playbackState.value = 99 // STATE_DOWNLOADING
        } else {
            // Leaving the downloading state goes to -2, the state that asks for a retry, not to
            // stopped.
            playbackState.value = -2
        }
    }

    companion object {
    }

    class AudioPlayerViewModelFactory(
        private val preload: Boolean
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Returns a ChatSdkAudioPlayerViewModel whatever modelClass is asked for, through an
         * unchecked cast.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ChatSdkAudioPlayerViewModel(preload) as T
        }
    }
}
