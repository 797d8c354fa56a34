/*
 * Holds a title, a description and a rounded background image from one recycler row, each looked
 * up once at construction so binding code can set them directly.
 */
package com.application.zomato.newRestaurant.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView

class ImageTextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val title = view.findViewById<ZTextView>(R.id.title)
    val description = view.findViewById<ZTextView>(R.id.description)
    val backgroundImage = view.findViewById<ZRoundedImageView>(R.id.backgroundImage)
}
