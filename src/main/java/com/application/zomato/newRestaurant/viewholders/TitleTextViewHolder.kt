/*
 * Wraps one recycler row with a title and a body text view, each looked up once so binding code
 * can fill them.
 */
package com.application.zomato.newRestaurant.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView

class TitleTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val title = itemView.findViewById<ZTextView>(R.id.title)
    val bodyText = itemView.findViewById<ZTextView>(R.id.text)
}
