package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.order.address.v2.rv.LocationAudioViewHolder

/**
 * Shows the audio row's views for a recording state: 0 idle, 1 recording, 2 recorded (a null
 * state counts as idle). Idle and recording show the record button, recorded shows the player.
 * Kind 7 is the audio row; other kinds do nothing.
 */
class RecordingStateObserver(
    private val target: Any?,
    private val kind: Int
) : Observer<Int?> {

    override fun onChanged(value: Int?) {
        when (kind) {
            7 -> {
                val holder = target as LocationAudioViewHolder
                val state = value ?: 0
                val idle = state == 0
                val recording = state == 1
                val recordControls = if (idle || recording) View.VISIBLE else View.GONE
                holder.recordButtonTextContainer?.visibility = if (idle) View.VISIBLE else View.GONE
                holder.recordButtonRightIcon?.visibility = if (idle) View.VISIBLE else View.GONE
                holder.recordButtonText?.visibility = if (idle) View.GONE else View.VISIBLE
                holder.recordButton?.visibility = recordControls
                holder.audioPlayerRoot?.visibility = if (idle || recording) View.GONE else View.VISIBLE
            }
        }
    }
}
