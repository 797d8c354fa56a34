/*
 * Runs one audio recording at a time through a MediaRecorder and reports its progress to observers
 * through LiveData. recordingState holds 0 after a reset, 1 while recording and 2 once stopped.
 * elapsedTime carries the formatted timer, and recordedFilePath and recordingEvents carry the
 * finished file and named events with parameters. startRecording must come first: it creates the
 * recorder and starts a one-second timer on the main looper, and the timer calls stopRecording
 * itself when the configured maximum is reached.
 */
package com.zomato.chatsdk.repositories

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatcorekit.network.service.ChatApiService
import com.zomato.chatsdk.chatuikit.helpers.ChatDateUtils
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.ui.atomiclib.utils.orEmptyString
import java.io.File

class AudioInputBottomSheetRepo @Throws(ChatSdkInitializationException::class) constructor(
    val chatCoreApiService: ChatApiService
) : ChatSDKBaseRepo() {
    val recordingState: MutableLiveData<Int> = MutableLiveData()

    val elapsedTime: MutableLiveData<String> = MutableLiveData()
    /**
     * Starts at -1 so that the first tick, which startRecording runs directly, raises it to 0.
     */
    private var elapsedSeconds = -1
    internal var mediaRecorder: MediaRecorder? = null

    val recordedFilePath: MutableLiveData<String> = MutableLiveData()

    val recordingEvents: MutableLiveData<Pair<String, HashMap<String, String>>> = MutableLiveData()

    /**
     * Fixed when the repo is built, so every take by this instance writes to the same file.
     */
    private val outputFile = File(
        "${ChatSdk.requireApplication().externalCacheDir?.absolutePath.orEmptyString()}/chat_sdk_temp_audio_${System.currentTimeMillis()}"
    )

    /**
     * Uses the main looper, so timer ticks run on the main thread, where LiveData values may be
     * set.
     */
    private val timerHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    internal val timerRunnable = object : Runnable {
        override fun run() {
            // Checked before incrementing: with the default maximum of 60, the tick at about 60
            // seconds raises the count to 60, and the tick at about 61 seconds stops the
            // recording.
            if (elapsedSeconds == (ChatSdkConfig.audioConfig.maxRecordTime
                    ?: 60)
            ) {
                stopRecording()
                logRecordingEvent("audio_recording_max_time_reached")
            } else {
                ++elapsedSeconds
                elapsedTime.value = ChatDateUtils.formatTimer((elapsedSeconds * 1000.toDouble()).toLong())
                timerHandler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * Starts a new take into outputFile: a fresh recorder each time (stopRecording and
     * resetRecording release the previous one), the timer restarted so the first tick shows
     * 00:00, and the state set to 1 (recording).
     */
    fun startRecording(context: Context) {
        mediaRecorder = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(context) else MediaRecorder()).apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(outputFile.absolutePath)
            // MediaRecorder needs its source, format, encoder and output file set before prepare,
            // and prepare must come before start.
            prepare()
            start()
        }
        elapsedSeconds = -1
        recordingState.value = 1
        timerRunnable.run()
    }

    fun stopRecording() {
        // Does nothing when no recorder has been created yet.
        if (mediaRecorder != null) {
            // 2 is the stopped state
            if (recordingState.value == 2) {
                return
            }

            // Cancels the pending tick first so the timer cannot call back in while the recording
            // is being stopped.
            timerHandler.removeCallbacksAndMessages(null)
            // Below the minimum (default 1) the take is discarded; for example, stopping while
            // elapsedSeconds is still 0 resets it.
            if (elapsedSeconds < (ChatSdkConfig.audioConfig.minRecordTime
                    ?: 1)
            ) {
                resetRecording()
                logRecordingEvent("audio_recording_recorded_below_min_time")
            } else {
                try {
                    mediaRecorder?.stop()
                    mediaRecorder?.release()
                    recordingState.value = 2
                    recordedFilePath.value = outputFile.absolutePath

                    logRecordingEvent("audio_recording_stopped", "audio_recording_path" to outputFile.absolutePath)
                } catch (e: RuntimeException) {
                    // MediaRecorder.stop throws a RuntimeException when no valid audio was
                    // captured, and the take is then discarded as in the short case.
                    resetRecording()
                }
            }
        }
    }

    /**
     * Releases the recorder and sets state 0 without posting a path, so observers see no recorded
     * file.
     */
    fun resetRecording() {
        mediaRecorder?.release()
        recordingState.value = 0
    }

    /**
     * Every event carries the current elapsed seconds and the min and max limits with their
     * defaults; extra pairs are added last, so an extra pair with the same key replaces the
     * default entry.
     */
    fun logRecordingEvent(eventName: String, vararg extraParams: Pair<String, String>) {
        val params = hashMapOf<String, String>().apply {
            put("recording_time_seconds", elapsedSeconds.toString())
            put("min_time", (ChatSdkConfig.audioConfig.minRecordTime ?: 1).toString())
            put("max_time", (ChatSdkConfig.audioConfig.maxRecordTime ?: 60).toString())
            putAll(extraParams)
        }
        // Setting value must happen on the main thread, which holds for the timer-driven calls.
        recordingEvents.value = eventName to params
    }
}
