package com.library.zomato.ordering.instructions.data

import androidx.lifecycle.LiveData
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.InstructionsFetchResponse
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.SaveAudioInstructionResponse
import java.io.File

interface InstructionRepo {

    /**
     * Compare against STATE_RECORDING and STATE_DEFAULT defined below.
     */
    val currentState: LiveData<Int>

    fun postAudioInstruction(file: File)

    fun recurateData()

    fun fetchDeliveryInstructions(resId: String, resName: String, orderId: String, address: String)

    val audioUploadUrl: String?

    val fetchInstructionsResponseLiveData: LiveData<Resource<InstructionsFetchResponse?>>

    val submitInstructionResponseLiveData: LiveData<Resource<SaveAudioInstructionResponse?>>

    val recordedFileLD: LiveData<String>

    val recordingTime: LiveData<String>

    fun setAudioFile(filePath: String)

    fun startRecording()

    fun stopRecording()

    fun resetRecorder()

    /**
     * Null when no file path is available.
     */
    fun getFilePath(): String?

    companion object {
        const val STATE_RECORDING = 1
        const val STATE_DEFAULT = 0
        // Already starts with the path separator, so append it straight to a directory path.
        const val AUDIO_FILE_NAME = "/address_audio.aac"
    }
}
