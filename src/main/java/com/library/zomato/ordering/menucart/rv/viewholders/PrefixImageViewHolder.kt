/*
 * Holds a title and a rounded prefix image for a row whose view the caller inflates.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView

class PrefixImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val titleView: ZTextView = itemView.findViewById(com.appsflyer.R.id.title)
    val prefixImageView: ZRoundedImageView = itemView.findViewById(R.id.prefix_image)
    /**
     * Kept as a FrameLayout so the image's wrapper can be handled apart from the image.
     */
    val imageContainer: FrameLayout = itemView.findViewById(R.id.image_container)
}
