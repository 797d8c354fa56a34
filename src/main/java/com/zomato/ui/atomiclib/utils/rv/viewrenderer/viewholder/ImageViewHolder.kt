/*
 * Binds a ZImageViewItemRendererData to a rounded image inside a FrameLayout container. setData
 * builds fresh layout params for the image from the item's size, margins and gravity, and sizes
 * the container. It then applies padding and the container's background color, and finally starts
 * loading the image URL into the view. No state is kept in fields between binds, so each non-null
 * bind overwrites the previous layout.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.zimageview.ZImageViewItemRendererData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.zimageloader.ZImageLoader

class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), DataSetter<ZImageViewItemRendererData> {

    val image = itemView.findViewById<ZRoundedImageView>(R.id.zImage)
    val imageContainer = itemView.findViewById<FrameLayout>(R.id.zImageContainer)

    override fun setData(data: ZImageViewItemRendererData?) {

        (data as ZImageViewItemRendererData?)?.let { it ->

            val imageData = it.zImageViewItemData

            image.apply {
                // A missing layoutWidth or layoutHeight falls back to WRAP_CONTENT. The margins
                // set next are dimension values converted to pixels by getDimenPixels.
                val params: FrameLayout.LayoutParams =
                    FrameLayout.LayoutParams(
                        imageData.layoutWidth ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                        imageData.layoutHeight ?: ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                params.bottomMargin =
                    getDimenPixels(imageData.layoutConfigData.marginBottom, context)
                params.topMargin = getDimenPixels(imageData.layoutConfigData.marginTop, context)
                params.marginStart =
                    getDimenPixels(imageData.layoutConfigData.marginStart, context)
                params.marginEnd = getDimenPixels(imageData.layoutConfigData.marginEnd, context)

                // Fixed dimensions override the width and height only when both are non-zero. For
                // example, fixedWidth 120 with fixedHeight 0 keeps the layoutWidth/layoutHeight
                // values set above.
                if (imageData.fixedWidth != 0 && imageData.fixedHeight != 0) {
                    params.width = imageData.fixedWidth
                    params.height = imageData.fixedHeight
                }
                // An explicit containerWidth wins, paired with a wrapped height. Otherwise CENTER
                // gravity makes the container match the parent's width, giving the image room to
                // be centered by the gravity set below; any other gravity wraps both dimensions.
                val containerWidth = imageData.containerWidth
                if (containerWidth != null) {
                    imageContainer?.layoutParams =
                        FrameLayout.LayoutParams(containerWidth, FrameLayout.LayoutParams.WRAP_CONTENT)
                } else {
                    // Only exactly Gravity.CENTER matches; CENTER_HORIZONTAL or combined flags
                    // take the wrap-content branch.
                    imageContainer?.layoutParams = if (imageData.layoutConfigData.layoutGravity == Gravity.CENTER) {
                        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    } else {
                        FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                }
                params.gravity = imageData.layoutConfigData.layoutGravity
                layoutParams = params
                setPaddingRelative(
                    getDimenPixels(imageData.layoutConfigData.paddingStart, context),
                    getDimenPixels(imageData.layoutConfigData.paddingTop, context),
                    getDimenPixels(imageData.layoutConfigData.paddingEnd, context),
                    getDimenPixels(imageData.layoutConfigData.paddingBottom, context)
                )
                // The background is set on the container, not the image, so it also covers the
                // margin area around the image.
                val finalBgColor = ZColorData.create(colorData = it.zImageViewItemData.backgroundColor).getColor(itemView.context)
                imageContainer.setBackgroundColor(finalBgColor)
                // Loading starts only after layout params and padding are on the view, so the
                // loader sees the final size settings.
                ZImageLoader.loadUrlInto(
                    imageData.imageUrl,
                    this
                )
            }

        }
    }


}
