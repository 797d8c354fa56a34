/*
 * Feeds the horizontal thumbnail strip. Each string becomes a small image whose border shows
 * whether it is the selected one. Taps are passed by adapter position to the listener.
 * selectedPosition is written from outside by PageChangeCallback, which then notifies the changed
 * rows so they rebind with the right border.
 */
package com.daldelia.quickdelivery.ui.screens.pdpGallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults

class ThumbnailAdapter(val items: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: ThumbnailClickListener? = null
    /**
     * -1 means nothing is selected yet, so every row gets the grey border until a page is
     * selected.
     */
    var selectedPosition = -1

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.pdp_image_view_layout, parent, false)
        return ThumbnailViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val thumbnailViewHolder = holder as ThumbnailViewHolder
        thumbnailViewHolder.itemView.setOnClickListener {
            // Reads adapterPosition at tap time rather than the bound position, because rows can
            // shift after binding.
            listener?.onItemClick(thumbnailViewHolder.adapterPosition)
        }
        loadImageWithDefaults(
            thumbnailViewHolder.image,
            ImageData(items[position])
        )
        // Both branches set a background, so a recycled view never keeps the green border of an
        // earlier row.
        if(selectedPosition == position) {
            thumbnailViewHolder.image.setBackgroundResource(R.drawable.qd_rounded_green_border)
        } else {
            thumbnailViewHolder.image.setBackgroundResource(R.drawable.qd_rounded_grey_border)
        }
    }

    inner class ThumbnailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image : ZRoundedImageView = itemView.findViewById(R.id.bottom_image)
    }

    interface ThumbnailClickListener {
        fun onItemClick(position: Int)
    }
}
