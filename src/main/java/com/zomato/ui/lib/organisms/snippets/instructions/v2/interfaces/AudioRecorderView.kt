/*
 * Starts, stops and resets audio recording and shows saved LocationAudioData, with nullable
 * LiveData for state, recorded file and time text.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces

import androidx.lifecycle.LiveData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData

interface AudioRecorderView {
    fun startRecording()
    fun stopRecording()
    fun showRecordedAudio(audio: LocationAudioData)
    fun resetRecording()

    val recordingState: LiveData<Int?>?
    val recordedFileLD: LiveData<String?>?
    val recordingTime: LiveData<String?>?
}
