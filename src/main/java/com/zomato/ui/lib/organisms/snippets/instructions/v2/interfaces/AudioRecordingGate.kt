/*
 * Reports whether recording is allowed and takes the audio file path.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces

interface AudioRecordingGate {
    fun isRecordingAllowed(): Boolean
    fun setAudioPath(path: String)
}
