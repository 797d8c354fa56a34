/*
 * Holds the three text views and the root view of one bullet-point row, looked up once by id from
 * the inflated layout so a binder can fill them without repeated lookups.
 */
package com.zomato.library.editiontsp.misc.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView

class EditionBulletPointViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val bulletPointText: ZTextView = view.findViewById(R.id.tv_edition_bullet_point)
    val bulletTitleText: ZTextView = view.findViewById(R.id.tv_edition_bullet_title)
    val bulletSubtitleText: ZTextView = view.findViewById(R.id.tv_edition_bullet_subtitle)

    val rootView: View = view

}
