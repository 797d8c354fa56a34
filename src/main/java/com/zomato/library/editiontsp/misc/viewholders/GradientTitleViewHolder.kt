/*
 * Holds references to a gradient title row's root, title and subtitle views, with a corner radius
 * read once in pixels when the holder is built.
 */
package com.zomato.library.editiontsp.misc.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.zomato.ui.atomiclib.atom.ZTextView

class GradientTitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val rootView: View = view
    val titleView: ZTextView = view.findViewById(R.id.tv_edition_title_gradient)
    val subtitleView: ZTextView = view.findViewById(R.id.tv_edition_subtitle_gradient)
    /**
     * This radius is computed once per holder rather than on every bind.
     */
    val cornerRadius = AppUtils.getPixelDimension(view, R.dimen.corner_radius).toFloat()
}
