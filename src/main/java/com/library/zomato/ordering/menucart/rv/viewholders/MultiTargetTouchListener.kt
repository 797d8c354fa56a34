/*
 * Handles touches for four unrelated targets through one View.OnTouchListener, choosing the
 * behaviour by kind and casting target to the matching type. Kind 0 stops carousel auto-scroll.
 * Kind 1 runs the audio pill's press-and-release logic, and kind 2 passes events to a video
 * gesture detector. Any other kind focuses a payment amount field. A mismatched target and kind
 * pair fails with a ClassCastException when a touch arrives.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.MotionEvent
import android.view.View
import com.library.zomato.ordering.menucart.viewmodels.DispatchRunnable
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.AudioInstructionPillView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.views.PayInfoPageFragment

class MultiTargetTouchListener(val target: Any, val kind: Int) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when(kind) {
            0 -> {
                // SUPER_HIT_TOUCH_LISTENER
                return (target as SuperHitCarouselVH).run {
                    carouselData?.autoScrollEnabled = false
                    cancelAutoScroll()
                    false
                }
            }
            1 -> {
                // AUDIO_INSTRUCTION_PILL_TOUCH_LISTENER
                return (target as AudioInstructionPillView).run {
                    val motionEvent = event
                    // This runs on every event of the gesture, not only on the first press.
                    onPillTapped()
                    var isHandled = false
                    val action = motionEvent?.action
                    // ACTION_DOWN only marks the player as shown and returns false.
                    if (action != null && action == 0) {
                        isPlayerShown = true
                    } else {
                        // Only ACTION_CANCEL (3) and ACTION_UP (1) release the pill
                        val isReleased = action != null && action == 3
                        if (!isReleased && (action == null || action != 1)) {
                            return@run false
                        }
                        isPlayerShown = false
                        val currX = motionEvent?.x ?: 0f
                        val currY = motionEvent?.y ?: 0f
                        // The movement starts from the current translation and adds the shift
                        // since the first historical sample. For example, translationX 0, x 50 and
                        // old x 40 give 10, which counts as a drag, so the release is left
                        // unhandled unless the recorder is shown.
                        var velocityX = translationX
                        var velocityY = translationY
                        if ((motionEvent?.historySize ?: 0) > 0) {
                            val oldX = motionEvent?.getHistoricalX(0, 0) ?: 0f
                            val oldY = motionEvent?.getHistoricalY(0, 0) ?: 0f
                            velocityX += currX - oldX
                            velocityY += currY - oldY
                        }
                        if ((!(Math.abs(velocityX) > 0.0f) && !(Math.abs(velocityY) > 0.0f)) || isRecorderShown) {
                            isRecorderShown = false
                            // A release within animationDuration of lastUpdateTime is reported as
                            // a cancel, but recording is still stopped after it.
                            if (System.currentTimeMillis() - this.lastUpdateTime <= animationDuration) {
                                listener?.onAudioPillCancelled(audioData?.recordErrorAction)
                            }
                            recorderInteraction?.stopRecording()
                            val gate = this.interaction
                            val isRecordingAllowed = gate != null && gate.isRecordingAllowed()
                            if (isRecordingAllowed) {
                                gate?.setAudioPath("record_released")
                            }
                            listener?.onPlayPressed()
                            isHandled = true
                        }
                    }
                    isHandled
                }
            }
            2 -> {
                // VIDEO_ALL_CONTROLS_TOUCH_LISTENER
                return (target as VideoAllControlsType1VM).run {
                    // The gesture detector gets the event only when canTogglePlayback() is false,
                    // and that same flag is returned as whether the event was consumed.
                    val isBlocked = canTogglePlayback()
                    val isPlaying = !isBlocked
                    if (isPlaying) {
                        event?.let { this.getGestureDetector().onTouchEvent(it) }
                    }
                    isPlaying
                }
            }
            else -> {
                // PAY_INFO_AMOUNT_TOUCH_LISTENER
                return (target as PayInfoPageFragment).run {
                    // Returning true for every action consumes the whole gesture. On ACTION_DOWN
                    // the cursor moves to the end of the amount text, and further work is posted
                    // 200 ms later.
                    val isDownMotion = event!!.action == 0
                    if (isDownMotion) {
                        amount.inputEditText.requestFocus()
                        val amountEditTextValue = amount.inputEditText
                        amountEditTextValue.setSelection(amount.inputEditText.length())
                        amount.postDelayed(DispatchRunnable(this, 26), 200L)
                    }
                    true
                }
            }
        }
    }
}
