/*
 * Looks up a menu item row's image and six text views once, at construction, and keeps them for
 * later binding. The ids come from two different R classes. Because the fields are non-null, any
 * id missing from itemView makes construction throw NullPointerException.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import android.widget.ImageView
import com.appsflyer.R
import com.zomato.ui.atomiclib.atom.ZTextView

class MenuItemViewHolder(itemView: View) {

    var imageView: ImageView = itemView.findViewById(R.id.image)
    var titleText: ZTextView = itemView.findViewById(com.application.zomato.R.id.text1)
    var subtitleText: ZTextView = itemView.findViewById(R.id.text2)
    var descriptionText: ZTextView = itemView.findViewById(com.application.zomato.R.id.text3)
    var captionText: ZTextView = itemView.findViewById(com.application.zomato.R.id.text4)
    var badgeText: ZTextView = itemView.findViewById(com.application.zomato.R.id.text5)
    /**
     * The button is looked up as a ZTextView, so the view under this id must be one, or the cast
     * fails at construction.
     */
    var buttonText: ZTextView = itemView.findViewById(com.application.zomato.R.id.button)

    interface ButtonClickListener {
        fun onButtonClicked()
    }
}
