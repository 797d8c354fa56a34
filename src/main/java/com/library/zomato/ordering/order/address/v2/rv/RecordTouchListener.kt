/*
 * Turns touches on the record control into calls on the audio view model and the recording gate.
 * Only press, release and cancel are handled, and each reports a path string to the gate. Every
 * other action, and a null event, returns false, so the touch is not consumed.
 */
package com.library.zomato.ordering.order.address.v2.rv

import android.view.MotionEvent
import android.view.View
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioRecorderView
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioRecordingGate

class RecordTouchListener(
    private val recorderView: AudioRecordingGate?,
    private val locationAudioViewModel: AudioRecorderView
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Runs on every release or cancel, before the permission check below and
                // regardless of its result.
                locationAudioViewModel.startRecording()
                val interactionAllowed = recorderView?.isRecordingAllowed() == true
                if (interactionAllowed) {
                    recorderView?.setAudioPath("record_released")
                }
            }
            MotionEvent.ACTION_DOWN -> {
                val interactionAllowed = recorderView?.isRecordingAllowed() == true
                // With a null gate this test is false, so a press goes to the permission branch,
                // where the safe call then does nothing.
                if (interactionAllowed) {
                    recorderView?.setAudioPath("record_pressed")
                    locationAudioViewModel.stopRecording()
                } else {
                    recorderView?.setAudioPath("permission")
                }
            }
            else -> return false
        }
        // Returning true for ACTION_DOWN is what makes the later ACTION_UP or ACTION_CANCEL reach
        // this listener.
        return true
    }
}
