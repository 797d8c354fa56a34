/*
 * Binds Photo items into PhotoViewHolder tiles for a UniversalAdapter. Creating a holder inflates
 * the tile layout and hands over this renderer's optional listener. Binding stores the photo on
 * the holder, loads its image URI and paints a black circle behind the dismiss icon. It then wires
 * both the tile click and the dismiss click to the listener.
 */
package com.zomato.library.mediakit.photos.photos.snippets.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.library.mediakit.photos.photos.snippets.viewholders.PhotoViewHolder
import com.zomato.ui.atomiclib.utils.createCircleDrawable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.zimageloader.ZImageLoader

/**
 * Renders [Photo] items with a [PhotoViewHolder].
 */
class PhotoRowRenderer(private val listener: PhotoViewHolder.PhotoActionListener? = null) :
        ScalableViewRenderer<Photo, PhotoViewHolder>(Photo::class.java) {

    /**
     * attachToRoot is false because the RecyclerView attaches the item view itself.
     */
    override fun createViewHolder(parent: ViewGroup) = PhotoViewHolder(
            LayoutInflater.from(parent.context)
                    .inflate(R.layout.gallery_item_select_layout, parent, false), listener)

    override fun bindView(item: Photo, holder: PhotoViewHolder?) {
        super.bindView(item, holder)
        holder?.apply {
            this.photo = item
            imageView?.let { ZImageLoader.loadUrlInto(item.imageUri, it) }
            // The circle radius is half the icon's width at bind time; a 24 px wide icon gets a 12
            // px radius.
            val bgDrawable = dismissIcon?.let {
                createCircleDrawable(
                        ResourceHelper.getColor(R.color.sushi_color_black),
                        0,
                        0,
                        (it.width / 2).toFloat()
                )
            }
            dismissIcon?.background = bgDrawable
            // Both handlers read photo and adapterPosition at click time, not at bind time, so
            // after items shift they report the holder's current position.
            rootView.setOnClickListener {
                photo?.let { clickedPhoto -> listener?.onPhotoClick(clickedPhoto, adapterPosition) }
            }
            dismissIcon?.setOnClickListener {
                photo?.let { removedPhoto -> listener?.onPhotoRemove(removedPhoto, adapterPosition) }
            }
        }
    }
}
