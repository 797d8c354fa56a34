/*
 * Inflates the type-30 image-and-text layout and binds an ImageTextSnippetDataType30 into it, with
 * clicks forwarded to an optional ImageTextInteraction. bindData runs in a fixed order: item
 * padding, title and subtitle, right icon, then one of two image stylings, then the background or
 * border, and last the top container. The image styling depends on whether imageData1 is present:
 * if so, it gets a white elevated card; otherwise the image comes from imageData inside a
 * transparent card. bindImage works out the image size from explicit dimensions, the image's own
 * size or its aspect ratio, then rounds the corners, turning square images into circles. The
 * holder keeps the last bound item in a field that the click listener reads when tapped.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setCornerRadiusByType
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.zimageloader.ZImageLoader

/**
 * Registered for ImageTextSnippetDataType30 items; the same interaction instance is handed to
 * every holder it creates.
 */
class ImageTextType30Renderer(val interaction: ImageTextInteraction? = null) :
    ScalableViewRenderer<ImageTextSnippetDataType30, ImageTextType30Renderer.ImageTextType30ViewHolder>(ImageTextSnippetDataType30::class.java) {
    override fun createViewHolder(parent: ViewGroup): ImageTextType30ViewHolder {
        // Inflated with attachToRoot false, because the RecyclerView attaches the item view
        // itself.
        return ImageTextType30ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_image_text_snippet_type_30,
                parent,
                false
            ), interaction
        )
    }

    override fun bindView(
        data: ImageTextSnippetDataType30,
        holder: ImageTextType30ViewHolder?
    ) {
        // The base renderer binds first, then the holder's own binding runs; a null holder skips
        // the snippet binding entirely.
        super.bindView(data, holder)
        holder?.bindData(data)
    }

    /**
     * Every child view is looked up as nullable, and each binding step is guarded, so a layout
     * without one of these ids still binds the rest.
     */
    class ImageTextType30ViewHolder(val view: View, val interaction: ImageTextInteraction? = null) :
        RecyclerView.ViewHolder(view) {

        companion object {
            /**
             * Used as zero pixels of horizontal padding when the data supplies neither layout
             * config nor horizontal padding.
             */
            const val DEFAULT_VALUE = 0
        }

        val image: ZRoundedImageView? = view.findViewById(R.id.image)
        val imageCard: CardView? = view.findViewById(R.id.imageCard)
        val subtitle: ZTextView? = view.findViewById(R.id.subtitle)
        val title: ZTextView? = view.findViewById(R.id.title)
        val rightIcon: ZIconFontTextView? = view.findViewById(R.id.rightIcon)
        val container: View? = view.findViewById(R.id.container)

        val space: View? = view.findViewById(R.id.space)
        val root: View? = view.findViewById(R.id.root)
        val containerTitle: ZTextView? = view.findViewById(R.id.container_title)
        val containerSubtitle: ZTextView? = view.findViewById(R.id.container_subtitle)

        /**
         * Set at the start of bindData; it stays null until the first bind, so a click before then
         * reports null.
         */
        var data: ImageTextSnippetDataType30? = null
        /**
         * Fallback width and height in pixels for bindImage when the data gives no usable size.
         */
        val defaultSize: Int = view.context.resources.getDimensionPixelSize(R.dimen.size_32)
        /**
         * Shared radius for all eight corner values of the bordered background and for the top
         * container's rounded corners.
         */
        val cornerRadius: Float = view.resources.getDimension(R.dimen.sushi_corner_radius)

        init {
            // Registered once per holder; it reads the data field at click time, so a recycled
            // holder reports whichever item was bound last.
            view.setOnClickListener {
                interaction?.onImageTextType30Click(data)
            }
        }

        fun bindData(data: ImageTextSnippetDataType30) {
            this.data = data

            // Padding precedence: layoutConfigData wins, then horizontalPadding, then zero. For
            // example, horizontalPadding 12.5 gives 12 px left and right, since toInt truncates,
            // while top and bottom stay as they were.
            data.layoutConfigData?.let {
                itemView.setPaddingFromData(it)
            } ?: run {
                data.horizontalPadding?.let { padding ->
                    itemView.setPadding(padding.toInt(), itemView.paddingTop, padding.toInt(), itemView.paddingBottom)
                } ?: run {
                    // Resetting to zero keeps a recycled holder from keeping the horizontal
                    // padding of an earlier item.
                    itemView.setPadding(DEFAULT_VALUE, itemView.paddingTop, DEFAULT_VALUE, itemView.paddingBottom)
                }
            }

            subtitle?.let {
                // isNullOrBlank is true for a null subtitleData, so reaching the else branch means
                // subtitleData is non-null, which the !! below depends on.
                if (data.subtitleData?.text.isNullOrBlank()) {
                    it.visibility = View.GONE
                } else {
                    it.bindTextDataWithDefaults(ZTextData.create(24, data.subtitleData))
                    it.gravity = getGravityFromString(data.subtitleData!!.alignment)
                    it.visibility = View.VISIBLE
                }
            }

            title?.let {
                // Same hide-when-blank rule as the subtitle; an empty or whitespace-only title is
                // hidden.
                if (data.titleData?.text.isNullOrBlank()) {
                    it.visibility = View.GONE
                } else {
                    it.bindTextDataWithDefaults(ZTextData.create(24, data.titleData))
                    it.gravity = getGravityFromString(data.titleData!!.alignment)
                    it.visibility = View.VISIBLE
                }
            }

            rightIcon?.setIconDataWithFallback(data.rightIcon)

            // Without a root view the plain image styling below is applied as well
            data.imageData1?.let {
                // With imageData1 present, the card gets a macro corner radius, a nano elevation
                // and a white background.
                imageCard?.apply {
                    radius = itemView.resources?.getDimension(R.dimen.sushi_spacing_macro) ?: 0f
                    cardElevation = itemView.resources?.getDimension(R.dimen.sushi_spacing_nano) ?: 0f
                    setCardBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))
                }
                // bindImage runs before the URL load, so the view already has its final size when
                // loading starts.
                image?.let { imageView ->
                    data.imageData1?.let { imageData ->
                        bindImage(imageView, data, imageData)
                        ZImageLoader.loadUrl(imageView, imageData.url, 0)
                    }
                }
                // In this branch the card has nano margins and the image has micro margins inside
                // it. These are applied after bindImage, so they survive any layout params that
                // bindImage replaced.
                imageCard.setMarginsFromDimens(
                    left = R.dimen.sushi_spacing_nano,
                    right = R.dimen.sushi_spacing_nano,
                    top = R.dimen.sushi_spacing_nano,
                    bottom = R.dimen.sushi_spacing_nano
                )
                image?.setMarginsFromDimens(
                    left = R.dimen.sushi_spacing_micro,
                    right = R.dimen.sushi_spacing_micro,
                    top = R.dimen.sushi_spacing_micro,
                    bottom = R.dimen.sushi_spacing_micro
                )
                // Root padding is only applied when layoutConfigData is absent, so it does not add
                // to config-driven padding. Here it is femto horizontal and pico vertical.
                if (data.layoutConfigData == null) root?.setPadding(
                    itemView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                    itemView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                    itemView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                    itemView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                )
            } ?: run {
                // Without imageData1, the card is transparent with only a femto elevation, and the
                // radius is left as it is.
                imageCard?.apply {
                    cardElevation = itemView.resources?.getDimension(R.dimen.sushi_spacing_femto) ?: 0f
                    val cardBackgroundColor = ContextCompat.getColor(
                        context,
                        R.color.color_transparent
                    )
                    setCardBackgroundColor(cardBackgroundColor)
                }
                // This branch loads imageData instead of imageData1. If both are null, no image is
                // bound or loaded.
                image?.let { imageView ->
                    data.imageData?.let { imageData ->
                        bindImage(imageView, data, imageData)
                        ZImageLoader.loadUrl(imageView, imageData.url, 0)
                    }
                }
                // The smaller spacing pair here is femto around the card and pico around the
                // image.
                imageCard.setMarginsFromDimens(
                    left = R.dimen.sushi_spacing_femto,
                    right = R.dimen.sushi_spacing_femto,
                    top = R.dimen.sushi_spacing_femto,
                    bottom = R.dimen.sushi_spacing_femto
                )
                image?.setMarginsFromDimens(
                    left = R.dimen.sushi_spacing_pico,
                    right = R.dimen.sushi_spacing_pico,
                    top = R.dimen.sushi_spacing_pico,
                    bottom = R.dimen.sushi_spacing_pico
                )
                // Vertical root padding is macro here, compared with pico when imageData1 is
                // present.
                if (data.layoutConfigData == null) root?.setPadding(
                    itemView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                    itemView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
                    itemView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                    itemView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                )
            }

            // Null when data.bgColor is missing or cannot be resolved, which decides the fallbacks
            // below.
            val bgColor = itemView.context.resolveColorData(data.bgColor)

            // A border colour switches to a stroked, uniformly rounded background with a micro
            // elevation. The fill falls back to white and the stroke to grey_200 when they cannot
            // be resolved.
            data.borderColor?.let {
                val colorResId = bgColor ?: itemView.resources.getColor(R.color.sushi_white)
                itemView.setStrokedRoundedBackground(
                    bgColor = colorResId,
                    cornerRadii = FloatArray(8) { cornerRadius },
                    strokeColor = itemView.context.resolveColorData(it) ?: itemView.resources.getColor(
                        R.color.sushi_grey_200
                    ),
                    strokeWidth = itemView.resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
                )

                itemView.elevation = itemView.resources.getDimension(R.dimen.elevation_micro)
            } ?: run {
                // With no border, the background is either the plain colour or cleared. Elevation
                // goes back to zero, so a recycled bordered item does not keep its shadow.
                if (bgColor != null) {
                    itemView.setBackgroundColor(bgColor)
                } else {
                    itemView.background = null
                }

                itemView.elevation = 0f
            }

            // The check is on titleData, not on its text, so the spacer still shows when the title
            // itself was hidden for blank text.
            space?.visibility = if (data.topContainer != null && data.titleData != null) View.VISIBLE else View.GONE

            // Copied to a local val so the null check smart-casts for the property reads below.
            val topContainer = data.topContainer
            if (topContainer != null) {
                container?.visibility = View.VISIBLE
                container?.let {
                    // Falls back to grey_200 when the container colour cannot be resolved.
                    val containerColor = itemView.context.resolveColorData(topContainer.bgColor)
                        ?: itemView.resources.getColor(R.color.sushi_grey_200)
                    // Only the top-right and bottom-right corners are rounded
                    setRoundedBackground(
                        containerColor,
                        it,
                        floatArrayOf(0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f)
                    )
                }
                containerTitle?.bindTextDataWithDefaults(
                    ZTextData.create(34, topContainer.titleData)
                )
                containerSubtitle?.bindTextDataWithDefaults(
                    ZTextData.create(20, topContainer.subtitleData, colorRes = R.color.sushi_grey_500)
                )
            } else {
                container?.visibility = View.GONE
                // Writing the params back applies the MATCH_PARENT width, since changing the width
                // field alone does not trigger a layout.
                val params = root?.layoutParams
                params?.width = ViewGroup.LayoutParams.MATCH_PARENT
                root?.layoutParams = params
            }
        }

        /**
         * Size precedence: both imageWidth and imageHeight from the snippet, then the image's
         * width and height converted with toPixels, then aspect ratio with height, then aspect
         * ratio with width. Only the second branch converts units. For example, aspectRatio 1.5
         * with height 40 gives width 60, and width 90 with ratio 1.5 gives height 60.
         */
        fun bindImage(imageView: ZRoundedImageView, data: ImageTextSnippetDataType30, imageData: ImageData) {
            var width = defaultSize
            var height = defaultSize

            // Each branch needs both of its values; if only one is set, checking moves on, and if
            // nothing matches, both sides stay defaultSize.
            if (data.imageWidth != null && data.imageHeight != null) {
                width = data.imageWidth ?: defaultSize
                height = data.imageHeight ?: defaultSize
            } else if (imageData.width != null && imageData.height != null) {
                height = imageData.height?.toPixels() ?: defaultSize
                width = imageData.width?.toPixels() ?: defaultSize
            } else if (imageData.aspectRatio != null && imageData.height != null) {
                height = imageData.height ?: defaultSize
                width = ((imageData.aspectRatio ?: 1.0f) * height.toFloat()).toInt()
            } else if (imageData.aspectRatio != null && imageData.width != null) {
                width = imageData.width ?: defaultSize
                height = (width / (imageData.aspectRatio ?: 1.0f)).toInt()
            }

            when {
                // Params are only replaced when the size actually changes, which avoids needless
                // re-layout on rebinds with the same size.
                imageView.layoutParams.width != width || imageView.layoutParams.height != height -> {
                    // New FrameLayout params drop any existing margins, which is why bindData sets
                    // the image margins after calling bindImage.
                    imageView.layoutParams = FrameLayout.LayoutParams(width, height).apply {
                        gravity = Gravity.CENTER_VERTICAL
                    }
                }
            }

            // A square image gets a radius of half its width, so it becomes circular; for example,
            // 32 by 32 gives 16. Any other shape gets the macro radius in that position.
            setCornerRadiusByType(
                imageData,
                imageView,
                imageView.resources.getDimension(R.dimen.dimen_0),
                imageView.resources.getDimension(R.dimen.sushi_spacing_macro),
                if (height == width) {
                    (width / 2).toFloat()
                } else {
                    imageView.resources.getDimension(R.dimen.sushi_spacing_macro)
                },
                imageView.resources.getDimension(R.dimen.dimen_0)
            )
        }
    }
}
