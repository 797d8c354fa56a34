/*
 * Handles long presses for two targets chosen by kind. For 0, a type-3 story fragment enters a
 * hold state: progress and the player pause, the overlay containers hide and the bottom button
 * shows the alternate title. For any other value, an audio instruction pill starts recording when
 * its player is shown and recording is allowed, and records a permission path when recording is
 * not allowed.
 */
package com.library.zomato.ordering.zStories

import android.view.View
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.AudioInstructionPillView

class ZStoryType3LongPressListener(val target: Any?, val kind: Int) : View.OnLongClickListener {
  override fun onLongClick(p0: View?): Boolean {
    when (kind) {
      0 -> {
        with(target as ZStoryFragmentType3) {
          isHolding = true
          listener?.setLoading(true)
          
          progressAnimator?.pause()
          nonContainerVm?.pausePlayer()
          bookmarkContainer?.visibility = View.GONE
          progressContainer?.visibility = View.GONE
          topContainer?.visibility = View.GONE
          bottomRightShare?.visibility = View.GONE
          
          // The bottom button text changes only when an altTitle exists; otherwise it keeps its
          // current text.
          storyData?.bottomContainer?.altTitle?.let {
            bindTextDataWithDefaults(
              bottomButton,
              ZTextData.Companion.create(
                23,
                it,
                textColorResId = R.color.sushi_white
              )
            )
          }
          
          return true
        }
      }
      
      else -> {
        with(target as AudioInstructionPillView) {
          if (isPlayerShown) {
            isRecorderShown = true
            if (interaction?.isRecordingAllowed() == true) {
              lastUpdateTime = System.currentTimeMillis()
              interaction?.setAudioPath("record_pressed")
              recorderInteraction?.startRecording()
              listener?.onRecordingStarted()
            } else {
              interaction?.setAudioPath("permission")
            }
            return true
          }
          // When no player is shown, returning false leaves the long press unconsumed and nothing
          // is recorded.
          return false
        }
      }
    }
    
  }
}
