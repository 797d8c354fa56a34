/*
 * Holds a header and a GridLayout of feedback tags, and exposes TagSelectionCallback for tag
 * toggles. It does no binding itself; FeedbackTagToggleListener reads this holder's callback to
 * report each toggle along with the tag's tracking provider.
 */
package com.library.zomato.ordering.feedback.snippets.viewholders

import android.view.View
import android.widget.GridLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction

class FeedbackTagGridViewHolder(
    val rootView: View,
    val callback: TagSelectionCallback? = null,
) : RecyclerView.ViewHolder(rootView) {
    /*
        INITIALISATION
     */
    val headerTitle: ZTextView? = rootView.findViewById(R.id.header_title)
    val grid: GridLayout? = rootView.findViewById(R.id.grid)

    interface TagSelectionCallback{
        fun onTagSelectionChanged(selected: Boolean, trackingDataProvider : AtomicTrackingInteraction?)
    }
}
