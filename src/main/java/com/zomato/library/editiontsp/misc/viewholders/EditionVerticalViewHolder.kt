/*
 * Caches the image, title, subtitle and separator views of one vertical list row. They are looked
 * up once when the holder is created, and the holder binds nothing itself.
 */
package com.zomato.library.editiontsp.misc.viewholders

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView

class EditionVerticalViewHolder(view: View): RecyclerView.ViewHolder(view) {
    val imageView: ImageView = view.findViewById(R.id.iv_edition_vertical)
    val titleView: ZTextView = view.findViewById(R.id.tv_edition_vertical_title)
    val subtitleView: ZTextView = view.findViewById(R.id.tv_edition_vertical_sub_title)
    val separatorView: View = view.findViewById(R.id.separator_edition_vertical_item)
}
