/*
 * A RecyclerView holder that looks up a tag, an image-text tag and their frame container once, at
 * construction, so binding code can reuse them.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.crystal.ImageTextTag

class ImageTagViewHolder(
    itemView: View,
    val listener: ImageTagListener?,
) : RecyclerView.ViewHolder(itemView) {
    companion object {
        const val zero = 0
    }

    val tag: ZTag = itemView.findViewById(R.id.singleTagSnippetTag)
    val imageTag: ImageTextTag = itemView.findViewById(R.id.imageTag)
    val container: FrameLayout = itemView.findViewById(R.id.container)

    /**
     * Callback for a tapped tag item; the holder stores a listener of this type but registers no
     * click handler itself.
     */
    interface ImageTagListener {
        fun onSingleTagItemClicked(itemData: ActionItemData)
    }
}
