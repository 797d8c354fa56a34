/*
 * Plays one audio file at a time for a seek-bar UI and exposes the playback state as LiveData.
 * loadAudio resets and prepares the shared MediaPlayer on an IO coroutine and registers prepared
 * and completion listeners built around this model. play starts a handler loop that publishes the
 * position and formatted time every second, and pause, resetPlayer and onCleared stop that loop.
 * release toggles between play and pause once isPrepared is true, and onCleared cancels the scope
 * before freeing the player.
 */
package com.zomato.crystal.viewmodel

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.widget.SeekBar
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.filterv14.DeferredViewAction
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineBinder
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.io.IOException

class AudioPlayerViewModel : ViewModel(), SeekBarViewModel, CoroutineScope {

    val playbackState: MutableLiveData<Int> = MutableLiveData()

    /**
     * SupervisorJob keeps one failed child from cancelling the others; the Main dispatcher is the
     * default, so only the explicit IO launch leaves the main thread.
     */
    override val coroutineContext: CoroutineContext = EmptyCoroutineContext + SupervisorJob() + Dispatchers.Main

    val seekEvents = SingleEventLiveData<Int>()
    override val isLoading: MutableLiveData<String> = MutableLiveData()
    /**
     * These overrides are aliases: isPaused reads playbackState, isPlaying reads seekPosition,
     * playbackTime reads playerEvents and valueStream reads seekEvents.
     */
    override val isPaused: MutableLiveData<Int>
        get() = playbackState
    override val isPlaying: MutableLiveData<Int>
        get() = seekPosition
    override val playbackTime: LiveData<String?>
        get() = playerEvents
    override val valueStream: SingleEventLiveData<Int>
        get() = seekEvents
    val seekPosition: MutableLiveData<Int> = MutableLiveData()
    val playerEvents = SingleEventLiveData<String?>()

    var mediaPlayer = MediaPlayer()

    var isPrepared = false

    /**
     * The no-argument Handler takes the looper of the thread that first reads this property, so
     * that thread must have a looper.
     */
    val seekbarHandler by lazy {
        Handler()
    }

    private var currentFilePath: String? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        // Set up initial values
        seekPosition.value = 0
        // playbackState takes -1 here and in resetPlayer, 99 in loadAudio, 0 in pause and 1 in
        // play.
        playbackState.value = -1
        isLoading.value = ResourceHelper.getString(R.string.time_0000)

        // Set up Media Player
        mediaPlayer.apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .build()
            )
        }
    }

    override fun loadAudio(filePath: String) {

        // The same file is not loaded twice, except for the address audio
        if (filePath.contains("/address_audio.aac")
            || filePath != currentFilePath) {

            // Set the new file path and start loading
            currentFilePath = filePath
            isPrepared = false
            launch(Dispatchers.IO) {
                try {
                    // The lock keeps onCleared from stopping and releasing the player while it is
                    // being reset and prepared, and isActive skips the work once the scope is
                    // cancelled.
                    synchronized(mediaPlayer) {
                        if (isActive) {
                            mediaPlayer.reset()
                            mediaPlayer.setDataSource(filePath)
                            mediaPlayer.prepareAsync()
                        }
                    }
                } catch (e: IOException) {
                    // The file could not be read; isPrepared stays false.
                }
            }
            mediaPlayer.setOnPreparedListener(
                AudioPlayerPreparedListener(this))
            mediaPlayer.setOnCompletionListener(
                AudioPlayerCompletionListener(this))
            playbackState.value = 99
            // After 2000 ms a DeferredViewAction built with this model and 3 runs, unless
            // resetPlayer, pause, play or onCleared removes it first.
            seekbarHandler.postDelayed(DeferredViewAction(this, 3), 2000L)
        }
    }

    override fun onProgressChanged(
        seekBar: SeekBar?,
        progress: Int, fromUser: Boolean) {
        // Do nothing
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // Do nothing
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Progress goes straight to seekTo, so it is in milliseconds, the same unit play writes
        // into seekPosition.
        seekBar?.progress?.let { mediaPlayer.seekTo(it) }
    }

    override fun resetPlayer() {
        // Reset All Fields
        seekbarHandler.removeCallbacksAndMessages(null)
        isPrepared = false
        mediaPlayer.reset()
        seekPosition.value = 0
        playbackState.value = -1
        isLoading.value = ResourceHelper.getString(R.string.time_0000)
        playerEvents.value = null
    }

    override fun pause() {
        if (!mediaPlayer.isPlaying) return
        seekbarHandler.removeCallbacksAndMessages(null)
        playbackState.value = 0
        mediaPlayer.pause()
    }

    override fun play() {
        // Clearing pending callbacks first stops repeated play calls from stacking several update
        // loops.
        seekbarHandler.removeCallbacksAndMessages(null)
        mediaPlayer.start()
        playbackState.value = 1
        seekbarHandler.post(object : Runnable {
            override fun run() {
                val position = mediaPlayer?.currentPosition ?: 0
                seekPosition.value = position
                val seconds = ceil(position / 1000.0).toLong()
                isLoading.value = TimelineBinder.formatDuration(seconds)
                // The tick re-posts itself until callbacks are removed; at 1500 ms it publishes
                // 1500 and formats ceil(1.5) = 2 seconds.
                seekbarHandler.postDelayed(this, 1000L)
            }
        })
    }

    override fun release() {
        // An unprepared player only gets a toast, with no state change.
        if (!isPrepared) {
            Toast.makeText(
                ResourceHelper.context,
                R.string.something_went_wrong_generic,
                Toast.LENGTH_LONG
            ).show()
            return
        } else if (mediaPlayer.isPlaying) {
            pause()
        } else {
            play()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The scope is cancelled first so a pending load sees isActive as false, and the lock then
        // waits for any load in progress before the player is stopped and released.
        coroutineContext.cancel()
        seekbarHandler.removeCallbacksAndMessages(null)
        synchronized(mediaPlayer) {
            mediaPlayer.stop()
            mediaPlayer.release()
        }
    }
}
