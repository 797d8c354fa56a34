/*
 * Supplies the pages of the gallery pager. Each string in items becomes one page: the page layout
 * is inflated, and the string is loaded into its rounded image view when the page is bound.
 */
package com.daldelia.quickdelivery.ui.screens.pdpGallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.appsflyer.R as AppsflyerR
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults

class ImagePagerAdapter(val items: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.pdp_image_layout, parent, false)
        return ImagePageViewHolder(view)
    }

    /**
     * The cast holds because onCreateViewHolder only creates ImagePageViewHolder. Position always
     * falls within 0 until items.size, as reported by getItemCount.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        loadImageWithDefaults(
            (holder as ImagePageViewHolder).image,
            ImageData(items[position])
        )
    }

    inner class ImagePageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image : ZRoundedImageView = itemView.findViewById(AppsflyerR.id.image)
    }

}
