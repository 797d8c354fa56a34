/*
 * Records microphone audio to a fixed AAC file, shows an mm:ss timer that stops the recording at
 * 60 seconds, then uploads the file and publishes the returned urls through LiveData.
 * recordingState goes from 0 (idle) to 1 in startRecording and to 2 once stopped, and a failed
 * stop or upload sets it back to 0. The timer runnable runs on the main looper and reposts itself
 * each second until stopRecording2 removes it. showRecordedAudio restores an earlier upload from
 * its urls instead of recording, and Factory builds the view model from a folder, the service and
 * an optional upload tag.
 */
package com.zomato.crystal.viewmodel

import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.crystal.repository.CrystalService
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.SaveAudioInstructionResponse
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call
import retrofit2.Response

class AudioRecordingViewModel(
    folderName: String?,
    private val api: CrystalService,
    private val uploadTag: String? = null
) : ViewModel(), TitleViewModel {
    /**
     * A new recorder is created on each startRecording, so stopRecording2 and onCleared check
     * isInitialized in case recording never started.
     */
    lateinit var audioRecorder: MediaRecorder
    /**
     * Every recording writes to this same path, so a new recording overwrites the last one, and
     * init deletes any file left over.
     */
    private val outputFile = File(folderName.orEmptyString() + "/address_audio.aac")
    override val recordingState: MutableLiveData<Int?> = MutableLiveData<Int?>()
    override val recordingTime: MutableLiveData<String?> = MutableLiveData<String?>()
    /**
     * Also returned by getMessageStream, so observers of either get the uploaded url once.
     */
    private val uploadUrl = SingleEventLiveData<String?>()
    private val displayUrl = MutableLiveData<String>()
    private val recordedFile = SingleEventLiveData<String?>()

    private val timerHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Counts timer ticks since the recording started; startRecording resets it to 0.
     */
    var elapsedSeconds: Long = 0

    // Updates the mm:ss recording time every second and stops the recording after 60 seconds
    private val timerRunnable = object : Runnable {
        // Example: at elapsedSeconds 59, minutes is 0 and sec is 59, giving "00:59". The first
        // tick shows "00:00", so the display never passes "00:59".
        override fun run() {
            val seconds = elapsedSeconds
            // The check runs before formatting, so the tick after "00:59" stops the recording
            // instead of showing "01:00".
            if (seconds == 60L) {
                stopRecording2()

            } else {
                val minutes = seconds / 60
                val sec = seconds % 60

                val formattedTime =
                    "${if (minutes < 10) "0$minutes" else "$minutes"}:${if (sec < 10) "0$sec" else "$sec"}"
                recordingTime.value = formattedTime

                // The loop ends only when removeCallbacksAndMessages(null) clears this pending
                // post.
                elapsedSeconds++
                timerHandler.postDelayed(this, 1000)
            }
        }
    }

    val uploadUrlLD: SingleEventLiveData<String?> = uploadUrl

    override fun getMessageStream(): SingleEventLiveData<String?>? = uploadUrl

    val recordingStateLD: LiveData<Int?> = recordingState

    override val recordedFileLD: LiveData<String?>
        get() = recordedFile


    init {
        if(outputFile.exists()) {
            outputFile.delete()
        }
        recordingState.value = 0
    }

    override fun startRecording() {
        audioRecorder = MediaRecorder()
        audioRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        audioRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
        audioRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        audioRecorder.setOutputFile(outputFile.absolutePath)
        elapsedSeconds = 0
        // MediaRecorder needs source, format, encoder and output file set before prepare, and
        // prepare before start.
        audioRecorder.prepare()
        audioRecorder.start()
        recordingState.value = 1
        // Calling run directly shows "00:00" at once and schedules the next tick one second later.
        timerRunnable.run()
    }

    fun uploadAudio(file: File) {
        val recorderRequestBody = file.asRequestBody("audio".toMediaTypeOrNull())
        // Sends the file as the multipart field "audio_file" under its own file name.
        val audioFile = MultipartBody.Part.createFormData("audio_file", file.name, recorderRequestBody)


        val call =
            api.uploadAudioInstruction(uploadTag ?: uploadAudio, audioFile)
        call.enqueue(object :
            BaseRetrofitCallback<SaveAudioInstructionResponse.Container>() {
            override fun onResponseImpl(
                call: Call<SaveAudioInstructionResponse.Container>,
                response: Response<SaveAudioInstructionResponse.Container>?
            ) {
                // A response without a body payload goes through onFailureImpl, so the state falls
                // back to 0 just as on a network failure.
                if(response?.body()?.response != null) {
                    uploadUrl.value = response.body()?.response?.uploadUrl
                    displayUrl.value = response.body()?.response?.displayUrl
                } else {
                    val e = Throwable(ResourceHelper.getString(R.string.something_went_wrong_generic))
                    onFailureImpl(call, e)
                }
            }

            override fun onFailureImpl(
                call: Call<SaveAudioInstructionResponse.Container>,
                e: Throwable
            ) {
                recordingState.value = 0
            }
        })


    }

    fun stopRecording2() {
        // The state check stops a second stop, for example a user stop after the 60 second auto
        // stop, from calling stop on a released recorder.
        if (!::audioRecorder.isInitialized) return
        if(recordingState.value == 2) return
        // Cancels the pending timer tick before stopping, so the timer cannot call this method
        // again.
        timerHandler.removeCallbacksAndMessages(null)
        try {
            audioRecorder.stop()
            audioRecorder.release()
            recordingState.value = 2
            // The local path is published before the upload starts, so the recording is available
            // while it uploads.
            recordedFile.value = outputFile.absolutePath
            uploadAudio(outputFile)
        } catch (ignored: RuntimeException) {
            // MediaRecorder.stop throws a RuntimeException when no valid audio was captured; the
            // recorder is still released and nothing is published or uploaded.
            audioRecorder.release()
            recordingState.value = 0
        }
    }

    override fun stopRecording() {
        stopRecording2()
    }

    override fun showRecordedAudio(data: LocationAudioData) {
        // Does nothing when this upload url is already held.
        if (uploadUrl.value != data?.uploadUrl) {
            // Both the display and the upload url have to be present to show the recorded audio
            val validDisplayUrl = data?.displayUrl?.takeIf {
                it.isNotEmpty() && !data.uploadUrl.isNullOrEmpty()
            }

            if (data == null || validDisplayUrl == null)
                recordingState.value = 0
            else {
                uploadUrl.value = data.uploadUrl
                displayUrl.value = data.displayUrl
                recordingState.value = 2
                // Publishes the display url instead of a local path, so observers load the remote
                // audio.
                recordedFile.value = validDisplayUrl
            }
        }
    }

    /**
     * Clears urls and timer text but leaves recordedFile and the file on disk as they are.
     */
    override fun resetRecording() {
        uploadUrl.value = null
        displayUrl.value = null
        recordingState.value = 0
        recordingTime.value = ""
    }

    override fun onCleared() {
        timerHandler.removeCallbacksAndMessages(null)
        // Releases only during an active recording, since stopRecording2 already released the
        // recorder in every other started case.
        if (::audioRecorder.isInitialized && recordingState.value == 1) {
            audioRecorder.release()
        }
        super.onCleared()
    }

    companion object {
        private const val uploadAudio = "upload_audio"
    }

    class Factory(
        private val folderName: String?,
        private val api: CrystalService,
        private val uploadTag: String? = null
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            if(modelClass.isAssignableFrom(AudioRecordingViewModel::class.java)) {
                AudioRecordingViewModel(folderName, api, uploadTag) as T
            } else {
                throw IllegalArgumentException("Unknown Class Name!")
            }

    }
}
