/*
 * Declares the data source for delivery instructions. It fetches them, records, holds and uploads
 * an audio instruction, and publishes each result as LiveData. Recording state comes through
 * getCurrentState as one of the STATE_ constants.
 */
package com.library.zomato.ordering.instructions.data

import androidx.lifecycle.LiveData
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.InstructionsFetchResponse
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.SaveAudioInstructionResponse
import java.io.File

interface InstructionRepo {

    fun getCurrentState(): LiveData<Int>

    fun postAudioInstruction(file: File)

    fun recurateData()

    fun fetchDeliveryInstructions(tabId: String, addressId: String, source: String, deliveryInstruction: String)

    fun getAudioUploadUrl(): String?

    fun getFetchInstructionsResponseLiveData(): LiveData<Resource<InstructionsFetchResponse?>>

    fun getSubmitInstructionResponseLiveData(): LiveData<Resource<SaveAudioInstructionResponse?>>

    fun getRecordedFileLD(): LiveData<String?>

    fun getRecordingTime(): LiveData<String>

    fun setAudioFile(filePath: String)

    fun startRecording()

    fun stopRecording()

    fun resetRecorder()

    fun getFilePath(): String?

    companion object {
        const val STATE_RECORDING = 1
        const val STATE_DEFAULT = 0
        // Begins with a path separator, so it can be added straight onto a directory path.
        const val AUDIO_FILE_NAME = "/address_audio.aac"
    }
}
