/*
 * Holds the label and score text views of a score row. They are looked up once, so binding reuses
 * them.
 */
package com.application.zomato.review.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView

class ReviewScoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val textView: ZTextView = itemView.findViewById(R.id.text)
    val scoreView: ZTextView = itemView.findViewById(R.id.score)
}
