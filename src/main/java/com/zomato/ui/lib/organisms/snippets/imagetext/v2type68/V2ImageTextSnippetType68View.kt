/*
 * Shows one rounded image card inside a FrameLayout. setData first clips the view's outline to the
 * corner radius. It then sizes and loads the image and shows or hides the overlay. Last, it sets a
 * click handler that passes the same data item to the optional ClickListener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type68

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.atomiclib.utils.toPixels

class V2ImageTextSnippetType68View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val clickListener: ClickListener? = null,
) : FrameLayout(ctx, attrs, defStyleAttr), DataSetter<V2ImageTextSnippetType68Data> {

    /**
     * Must stay above imageOverlay and imageView: Kotlin runs initializers in declaration order,
     * and findViewById needs the inflated layout first.
     */
    init {
        inflate(ctx, R.layout.layout_image_text_v2_type68, this)
    }

    /**
     * Fallback ratio, used when the media is not ImageData or its aspectRatio is null.
     */
    private val aspectRatio = 1.671F
    private val defaultCornerRadius = 16
    private val imageOverlay: View = findViewById(R.id.imageOverlay)
    private val imageView: ZRoundedImageView = findViewById(R.id.imageView)

    private fun setConfigs(data: V2ImageTextSnippetType68Data) {
        // A null cornerRadius falls back to 16, which toPixels converts before it is applied to
        // this view's outline.
        setOutlineWithRadius(data.cornerRadius.let { it ?: defaultCornerRadius }.toPixels().toFloat(), 0, this)
    }

    private fun setImage(data: V2ImageTextSnippetType68Data) {
        // The safe cast yields null for non-image media, so the fallback ratio is used and the
        // loader receives null.
        val mediaContent = data.mediaContent?.mediaData as? ImageData
        // This local shadows the field, so the field is read as this.aspectRatio.
        val aspectRatio: Float = if (mediaContent?.aspectRatio != null) {
            mediaContent.aspectRatio!!
        } else {
            this.aspectRatio
        }
        imageView.aspectRatio = aspectRatio

        loadImageAndToggleVisibilityDefault(imageView, mediaContent, null)

        // Null counts as visible; only an explicit false hides the overlay.
        data.shouldShowImageOverlay.let {
            if (it != null) {
                if (it) {
                    imageOverlay.visibility = View.VISIBLE
                } else {
                    imageOverlay.visibility = View.GONE
                }
            } else {
                imageOverlay.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Each bind replaces the handler and captures the current item; with a null clickListener, a
     * click does nothing.
     */
    private fun setInteraction(data: V2ImageTextSnippetType68Data) {
        setOnClickListener {
            clickListener?.v2ImageTextSnippetType68Clicked(data)
        }
    }

    override fun setData(item: V2ImageTextSnippetType68Data?) {
        // A null item returns early and leaves the previous binding in place.
        item ?: return
        setConfigs(item)
        setImage(item)
        setInteraction(item)
    }

    interface ClickListener {
        fun v2ImageTextSnippetType68Clicked(item: V2ImageTextSnippetType68Data)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
