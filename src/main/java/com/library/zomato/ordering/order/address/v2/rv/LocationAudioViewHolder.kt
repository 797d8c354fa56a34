/*
 * Holds the views of an audio-recording row in a RecyclerView: a record button with its text and
 * icon, header and instruction texts, and a player with play and delete buttons and a seek bar.
 * Each view is looked up once by id when the holder is constructed, and the lookup may yield null
 * if the inflated layout lacks that id, so every use must go through safe calls. The holder also
 * receives show and hide notices through ActionListener.
 */
package com.library.zomato.ordering.order.address.v2.rv

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener

class LocationAudioViewHolder(view: View) : RecyclerView.ViewHolder(view), ActionListener {
    val recordButton : ConstraintLayout? = view.findViewById(R.id.record_button)
    val headerText : ZTextView? = view.findViewById(R.id.location_audio_header)
    val subtitleText : ZTextView? = view.findViewById(R.id.location_audio_subtitle)
    val instructionSubtitleTextTwo : ZTextView? = view.findViewById(R.id.location_audio_instruction_subtitle2)
    val instructionSubtitleTextThree : ZTextView? = view.findViewById(R.id.location_audio_instruction_subtitle3)
    val audioSeekBar : SeekBar? = view.findViewById(R.id.audio_seekbar)
    val audioPlayerRoot : ConstraintLayout? = view.findViewById(R.id.layout_audio_player_root)
    val playButton : ZIconFontTextView? = view.findViewById(R.id.location_audio_play_button)
    val deleteButton : ZIconFontTextView? = view.findViewById(R.id.location_audio_delete_button)
    val audioButtonContainer : FrameLayout? = view.findViewById(R.id.audio_button_container)
    val recordButtonTextContainer : LinearLayout? = view.findViewById(R.id.ll_record_button_text)
    val recordButtonRightIcon : ZIconFontTextView? = view.findViewById(R.id.record_button_right_icon)
    val recordButtonText : ZTextView? = view.findViewById(R.id.record_button_text)

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Resolved to pixels from dimension resources once per holder, at construction, not on each
     * bind.
     */
    val spacing12 = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_12)
    val spacing8 = ResourceHelper.getDimensionPixelOffset(R.dimen.size_8)
    /**
     * Showing the row needs no setup; only hiding does any work.
     */
    override fun onShow() {
    }

    /**
     * Cancels any animation running on the seek bar when the row is hidden, so the animation does
     * not keep running off screen.
     */
    override fun onHide() {
        audioSeekBar?.clearAnimation()
    }

}
