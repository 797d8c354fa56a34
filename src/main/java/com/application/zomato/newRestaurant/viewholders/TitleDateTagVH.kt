/*
 * Holds a RecyclerView item's title text, tag and date text views, each looked up once from the
 * item view and nullable when the layout lacks that id.
 */
package com.application.zomato.newRestaurant.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView

class TitleDateTagVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val title: ZTextView? = itemView.findViewById(R.id.title)
    val tagView: ZTag? = itemView.findViewById(R.id.tagView)
    val date: ZTextView? = itemView.findViewById(R.id.date)
}
