/*
 * Shows up to four photos side by side in a horizontal layout and can force its height to follow
 * its width by a fixed ratio. Setting images hands the list to an ImageCollageViewModel, refreshes
 * the bindings, and loads the first four URLs into image1 to image4, with a placeholder drawable.
 * The view model reports clicks through an inner listener object. That object reads the public
 * listener at call time, so the listener can be set or replaced after construction. The ratio
 * comes from the XML attributes at construction or from the aspectRatio property, and each change
 * requests a new layout.
 */
package com.zomato.ui.android.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.crystal.data.AppStyleableHolder
import com.zomato.ui.android.databinding.AbstractSnippetBinding
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import com.zomato.zimageloader.ZImageLoader

class ImageCollageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val viewModel: ImageCollageViewModel
    private val binding: AbstractSnippetBinding

    var listener: ImageCollageListener? = null

    var images: List<ZPhotoDetails>? = null
        set(value) {
            field = value
            viewModel.images = value
            viewModel.notifyChange()

            // A slot is loaded only when the list has an item at that index. With a two-item list,
            // only image1 and image2 get a loadUri call.
            viewModel.getImageUrl(0)?.let {
                ZImageLoader.loadUri(binding.image1, null, it, 0, R.drawable.icon_ads_place_holder, R.drawable.icon_ads_place_holder)
            }

            viewModel.getImageUrl(1)?.let {
                ZImageLoader.loadUri(binding.image2, null, it, 0, R.drawable.icon_ads_place_holder, R.drawable.icon_ads_place_holder)
            }

            viewModel.getImageUrl(2)?.let {
                ZImageLoader.loadUri(binding.image3, null, it, 0, R.drawable.icon_ads_place_holder, R.drawable.icon_ads_place_holder)
            }

            viewModel.getImageUrl(3)?.let {
                ZImageLoader.loadUri(binding.image4, null, it, 0, R.drawable.icon_ads_place_holder, R.drawable.icon_ads_place_holder)
            }
        }

    // -1 means no fixed aspect ratio
    var aspectRatio: Float = -1f
        set(value) {
            field = value
            requestLayout()
        }

    init {
        orientation = HORIZONTAL

        // Reads index 0 of the aspect ratio attribute set. The default of -1 leaves the ratio off,
        // and the TypedArray is recycled straight after.
        context.theme.obtainStyledAttributes(
                attrs, AppStyleableHolder.aspectRatioAttrs, defStyleAttr, 0
        ).apply {
            aspectRatio = getFloat(0, -1f)
            recycle()
        }

        // This forwarding object looks up listener on every call rather than capturing it. Because
        // of that, assigning listener later still takes effect without rebuilding the view model.
        viewModel = ImageCollageViewModel(
                object : ImageCollageListener {
                    override fun onPhotoClick(photo: ZPhotoDetails?) {
                        listener?.onPhotoClick(photo)
                    }

                    override fun onCollageClick() {
                        listener?.onCollageClick()
                    }
                }
        )

        // The layout is inflated and attached to this view before the view model is bound to it.
        // Binding expressions therefore see the view model from their first evaluation.
        binding = AbstractSnippetBinding.inflate(LayoutInflater.from(context), this, true)

        binding.data = viewModel
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Only the exact -1 value turns ratio sizing off. Any other value, including 0, goes
        // through the resizing below.
        if (aspectRatio != -1f) {
            val height: Int
            val width: Int

            val measuredWidth = measuredWidth
            val measuredHeight = measuredHeight

            // When both first-pass sizes are zero, there is nothing to scale from, so the first
            // measurement is kept.
            if (measuredWidth == 0 && measuredHeight == 0) return

            // Width wins whenever it is positive, and the ratio is height divided by width. For
            // example, a width of 400 with a ratio of 0.5 gives a height of 200. With no width, a
            // height of 300 and a ratio of 1.5 give a width of 200.
            if (measuredWidth > 0) {
                width = measuredWidth
                height = (width * aspectRatio).toInt()

            } else {
                height = measuredHeight
                width = (height / aspectRatio).toInt()
            }

            // Measures again with EXACTLY specs so the children are laid out inside the computed
            // box rather than the first-pass size.
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
        }
    }

    interface ImageCollageListener {
        fun onPhotoClick(photo: ZPhotoDetails?)
        fun onCollageClick()
    }

    companion object
}
