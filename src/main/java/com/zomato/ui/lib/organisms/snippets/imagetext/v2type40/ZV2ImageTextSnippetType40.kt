/*
 * Renders one data object into a rounded card: a top block with an optional image or stacked
 * images, title, subtitles, tag and separator, a bottom block of three text lines, and an overlay
 * image with a caption. setData fills every part in one pass and keeps the data so the click
 * listener can hand it to the host. A single top image is loaded later: setData posts
 * ImageLoadRunnable, which starts a Glide request, and ImageLoadTarget sizes imageView once the
 * drawable's real proportions are known. The two nested classes reach the view's private children
 * directly, so they only work with this view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type40

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.applyImageFilter
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setMarginsIfChanged
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.molecules.ZMultipleStackedImageView
import com.zomato.zimageloader.ZImageLoader

class ZV2ImageTextSnippetType40 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: ImageTextInteraction? = null
) : CardView(ctx, attrs, defStyle),
    DataSetter<V2ImageTextSnippetDataType40> {

    /**
     * Holds the last non-null value given to setData, and the click listener passes it on; it
     * stays null until the first such call.
     */
    var snippetData: V2ImageTextSnippetDataType40? = null
    private val defaultBackgroundColor: Int = Color.parseColor("#3A2777")
    /**
     * Width in pixels put on both sides of topTag each time a tag is bound, replacing the tag's
     * own horizontal padding.
     */
    private val tagHorizontalPadding = getDimenPixels(R.dimen.sushi_spacing_macro, context)
    /**
     * Compared with the overlay bottom container's alignment; any other value, null included, gets
     * the bottom-aligned layout.
     */
    private val centerAlignment = "center"

    /**
     * The layout must be inflated before the view properties below are read, because Kotlin runs
     * property initializers and init blocks in the order they are written, and each findViewById
     * result is stored in a non-null property.
     */
    init {
        inflate(context, R.layout.layout_image_text_v2_type_40, this)
    }

    private val bottomSubtitle: ZTextView = findViewById(R.id.bottom_subtitle)
    private val bottomSubtitle2: ZTextView = findViewById(R.id.bottom_subtitle2)
    private val bottomTitle: ZTextView = findViewById(R.id.bottom_title)
    private val imageView: ZRoundedImageView = findViewById(R.id.image_view)
    private val overlayImage: ZRoundedImageView = findViewById(R.id.overlayImage)
    private val overlayTitle: ZTextView = findViewById(R.id.overlayTitle)
    private val stackedImageView: ZMultipleStackedImageView = findViewById(R.id.stackedImageView)
    private val topContainerBottomSeparator: ZSeparator = findViewById(R.id.topContainerBottomSeparator)
    private val topStartImage: ZRoundedImageView = findViewById(R.id.top_start_image)
    private val topSubtitle: ZTextView = findViewById(R.id.top_subtitle)
    private val topSubtitle2: ZTextView = findViewById(R.id.top_subtitle2)
    private val topTag: ZTag = findViewById(R.id.top_tag)
    private val topTagContainer: LinearLayout = findViewById(R.id.top_tag_container)
    private val topTitle: ZTextView = findViewById(R.id.top_title)
    private val imageContainer: FrameLayout = findViewById(R.id.image_container)

    init {
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))
        // Takes a dimension resource id, not pixels; setCardElevation resolves it.
        setCardElevation(R.dimen.sushi_spacing_micro)

        // Turning off clipping lets children, such as the elevated image or tag, draw past the
        // card's bounds and padding.
        setClipChildren(false)
        setClipToPadding(false)

        setRadius(resources.getDimension(R.dimen.sushi_spacing_extra))
        setOnClickListener {
            // The host gets the tap only when its listener takes type-40 clicks, as the scratch
            // card's dispatcher does.
            (interaction as? V2ImageTextSnippetType40Interaction)?.onZV2ImageTextSnippetType40Clicked(
                this, snippetData
            )
        }

        with(bottomTitle) {
            compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        }
    }

    /**
     * Applies a separator config to the divider under the top block. Only the type strings
     * "dashed" and "line" change the style, so a null or unknown type leaves the previous style. A
     * colour that can't be resolved falls back to sushi_grey_200.
     */
    private fun setupSeparator(separatorConfig: SnippetConfigSeparator) {
        separatorConfig.snippetConfigSeparatorType?.type.let { separatorType ->
            when (separatorType) {
                "dashed" -> topContainerBottomSeparator.setZSeparatorType(4)
                "line" -> topContainerBottomSeparator.setZSeparatorType(0)
            }
        }
        val separatorColor = context.resolveColorData(separatorConfig.colorData) ?: resources.getColor(
            R.color.sushi_grey_200
        )
        topContainerBottomSeparator.setSeparatorColor(separatorColor)
    }

    /**
     * Converts a dimension resource id to pixels and writes it to View.elevation; the argument is
     * a resource id, not a size.
     */
    fun setCardElevation(dimen: Int) {
        elevation = getDimenPixels(dimen, context).toFloat()
    }

    /**
     * A null argument returns at once and leaves the old content shown. Otherwise each section is
     * bound in turn, and for a section whose data is missing the views are hidden rather than left
     * with old content.
     */
    override fun setData(data: V2ImageTextSnippetDataType40?) {
        data ?: return
        val bgGradient = data.bgGradient
        // The border colour, a pico-sized stroke and the corner radius are written into the data's
        // own gradient object before it is drawn, so that instance is changed by binding.
        if (bgGradient != null) {
            bgGradient.strokeColor = data.borderColor
            bgGradient.strokeWidth = getDimenPixels(R.dimen.sushi_spacing_pico, context)
            bgGradient.cornerRadius = resources.getDimension(R.dimen.sushi_spacing_extra)
            setGradientBackground(
                gradientColorData = bgGradient,
                orientation = GradientDrawable.Orientation.TOP_BOTTOM,
                cornerRadiusDimen = R.dimen.sushi_spacing_extra,
            )
        } else {
            // With no gradient the card gets a solid fill with the same corner radius, white when
            // bgColor can't be resolved.
            setSolidBackgroundWithRadius(
                radius = resources.getDimension(R.dimen.sushi_spacing_extra),
                backgroundColor = context.resolveColorData(data.bgColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_white),
                view = this
            )
        }
        // Stored only after the background is set; the click listener reads this field.
        snippetData = data

        // The overlay image is shown only when its URL has non-blank text; a null container, null
        // image or blank URL hides it.
        data.overlayContainer.let { overlay ->
            overlay?.imageData?.url?.takeIf { it.isNotBlank() }?.let {
                overlayImage.loadImageWithDefaults(
                    imageData = overlay?.imageData,
                )
                overlayImage.visibility = View.VISIBLE
            } ?: run {
                overlayImage.visibility = View.GONE
            }
        }

        // Each of the top texts is bound with its own style number, colour and line limit; a null
        // top container passes null text data.
        data.topContainer.let { topContainer ->
            topStartImage.loadImageAndToggleVisibilityDefault(topContainer?.topStartImage, null)
            with(topTitle) {
                setMarkdownTextDataWithDefaults(
                    data = ZTextData.create(
                        37,
                        textData = topContainer?.titleData,
                        maxLines = 1
                    ),
                )
            }
            with(topSubtitle) {
                setMarkdownTextDataWithDefaults(
                    data = ZTextData.create(
                        13,
                        textData = topContainer?.subtitleData,
                        color = R.color.sushi_grey_600,
                        maxLines = 2
                    ),
                )
            }
            with(topSubtitle2) {
                setMarkdownTextDataWithDefaults(
                    data = ZTextData.create(
                        23,
                        textData = topContainer?.subtitle2Data,
                        color = R.color.sushi_orange_400,
                        maxLines = 1
                    ),
                )
            }
            // The tag row is shown only when tagData exists, and the padding is set again after
            // the data is bound so the horizontal padding stays fixed.
            topContainer?.tagData?.let { tagData ->
                topTagContainer.visibility = View.VISIBLE
                topTag.setZTagDataWithVisibility(ZTagData.build(tagData, tagType = 3))
                topTag.apply {
                    setPadding(
                        tagHorizontalPadding,
                        paddingTop,
                        tagHorizontalPadding,
                        paddingBottom
                    )
                }
            } ?: run { topTagContainer.visibility = View.GONE }
        }

        // When the title is present but its text is null or empty, the inner chain gives null, so
        // the elvis branch below runs, just as it does for a missing title.
        data.bottomContainer.let { bottomContainer ->
            bottomContainer?.titleData?.let { bottomTitleData ->
                bottomTitleData.text.takeIf { !it.isNullOrEmpty() }?.let {
                    with(bottomTitle) {
                        setMarkdownTextDataWithDefaults(
                            data = ZTextData.create(
                                    13,
                                    textData = bottomTitleData,
                                    color = R.color.sushi_grey_600
                            ),
                        )
                    }
                }
            } ?: run {
                // INVISIBLE keeps the title's space when the data asks for the bottom block to be
                // kept, and GONE removes it.
                bottomTitle.visibility = if (data.shouldShowBottomContainer) View.INVISIBLE else View.GONE
            }
            with(bottomSubtitle) {
                setMarkdownTextDataWithDefaults(
                    data = ZTextData.create(
                            23,
                            textData = bottomContainer?.subtitleData
                    ),
                )
            }
            with(bottomSubtitle2) {
                setMarkdownTextDataWithDefaults(
                    data = ZTextData.create(
                            11,
                            textData = bottomContainer?.subtitle2Data,
                            color = R.color.sushi_grey_900
                    ),
                )
            }
        }

        // "center" centres the overlay caption with femto margins on all sides. Any other value
        // pins it to the bottom, with a base-sized bottom margin.
        val alignment = data.overlayContainer?.bottomContainer?.alignment
        if (alignment == centerAlignment) {
            (overlayTitle.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.CENTER
            overlayTitle.setMarginsFromDimens(
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto)
        } else {
            (overlayTitle.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.BOTTOM
            overlayTitle.setMarginsFromDimens(
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_base)
        }
        with(overlayTitle) {
            setMarkdownTextDataWithDefaults(
                data = ZTextData.create(21,
                    textData = data.overlayContainer?.bottomContainer?.titleData,
                    color = R.color.sushi_white),
            )
            // A caption background colour that can't be resolved falls back to
            // defaultBackgroundColor.
            val overlayBgColor = context.getColorWithTransparency(data.overlayContainer?.bottomContainer?.bgColor)
            setBackgroundColor(overlayBgColor ?: defaultBackgroundColor)
        }
        // With no separator config the divider follows the same INVISIBLE or GONE rule as the
        // bottom title.
        data.topContainer?.bottomSeparator?.let {
            topContainerBottomSeparator.visibility = View.VISIBLE
            setupSeparator(it)
        } ?: run {
            topContainerBottomSeparator.visibility = if (data.shouldShowBottomContainer) View.INVISIBLE else View.GONE
        }
        // Sets only the top margin, to sushi_spacing_mini.
        setMarginsIfChanged(0, getDimenPixels(R.dimen.sushi_spacing_mini, context), 0, 0)
        data.topContainer.let { topContainer ->
            when {
                // The single-image path is taken only when there is exactly one image and its URL
                // is non-empty. Zero images, several images, a null top container or a blank
                // single URL all fall through to stackedImageView.
                topContainer?.images?.count() == 1 -> {
                    val imageUrl = getItemAt(0, topContainer?.images)?.url
                    if (!imageUrl.isNullOrEmpty()) {
                        stackedImageView.visibility = View.GONE
                        imageView.visibility = View.VISIBLE

                        // Each missing image dimension falls back to size_40. A circle makes the
                        // container height equal its width. For example, a circle with width 48
                        // and height 60 gets a container as tall as 48 converted by toPixels.
                        val height = getItemAt(0, topContainer?.images)?.height?.toPixels()
                            ?: getDimenPixels(R.dimen.size_40, context)
                        val width = getItemAt(0, topContainer?.images)?.width?.toPixels()
                            ?: getDimenPixels(R.dimen.size_40, context)
                        imageContainer.layoutParams.height =
                            if (getItemAt(0, topContainer?.images)?.type == ImageType.CIRCLE) width else height
                        // Loading is posted to the view's message queue, so ImageLoadTarget reads
                        // view.width when the runnable runs, not during this call.
                        post(ImageLoadRunnable(this, data, height, width))
                    } else {
                        imageView.visibility = View.GONE
                        stackedImageView.visibility = View.VISIBLE
                        stackedImageView.setData(topContainer)
                    }
                }
                else -> {
                    imageView.visibility = View.GONE
                    stackedImageView.visibility = View.VISIBLE
                    stackedImageView.setData(topContainer)
                }
            }
        }
    }

    /**
     * Loads the single top image into [ImageLoadTarget], which sizes imageView to the drawable.
     * Nothing is loaded once the view's activity is gone.
     */
    class ImageLoadRunnable(
        private val view: ZV2ImageTextSnippetType40,
        private val snippetData: V2ImageTextSnippetDataType40,
        private val height: Int,
        private val width: Int
    ) : Runnable {
        override fun run() {
            // Returns without loading if the context is already destroyed or has no activity.
            if (ZImageLoader.isContextDestroyed(view.context)) return
            val activity = ZImageLoader.findActivity(view.context) ?: return
            // The URL is read again from the data when the runnable runs, not when it was posted.
            val url = getItemAt(0, snippetData.topContainer?.images)?.url
            // Tying the request to the activity makes Glide follow that activity's lifecycle.
            Glide.with(activity)
                .load(url)
                .into(ImageLoadTarget(snippetData, view, height, activity, width))
        }
    }

    /**
     * Receives the top image and sets imageView's size from the image type and the drawable's
     * proportions before showing it. height and width are the pixel sizes worked out in setData.
     */
    class ImageLoadTarget(
        val snippetData: V2ImageTextSnippetDataType40,
        private val view: ZV2ImageTextSnippetType40,
        private val height: Int,
        private val activity: Activity,
        private val width: Int
    ) : CustomTarget<Drawable>() {
        // Nothing to release here.
        override fun onLoadCleared(placeholder: Drawable?) {
        }

        /**
         * The !! depends on setData posting the load only after it found exactly one top image,
         * which needs a non-null top container.
         */
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            val image = resource
            val image1Data = getItemAt(0, snippetData.topContainer!!.images)
            val isCircular = image1Data?.type == ImageType.CIRCLE

            // A circular image becomes a square whose sides are the computed width, cropped to
            // fill. Its corner radius is half the snippet view's height.
            if (isCircular) {
                view.imageView.cornerRadius = (view.height / 2f)

                with(view.imageView.layoutParams) {
                    this.width = this@ImageLoadTarget.width
                    this.height = this@ImageLoadTarget.width
                }
                view.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            } else {
                view.imageView.cornerRadius = 0f
                // Non-circular images keep their aspect ratio at the target height. For example, a
                // 400×200 drawable gives ratio 2, so a height of 120 needs a width of 240. If
                // maxWidth came to 200, the width is cut to 200 and the height becomes 200 / 2 =
                // 100, which fits under 120, so the layout is 200×100.
                val ratio = image.intrinsicWidth.toFloat() / image.intrinsicHeight.toFloat()
                var imageWidth = (height * ratio)
                // The widest the image may be is the snippet's measured width minus
                // sushi_spacing_alone.
                var maxWidth = (
                    view.width -
                        getDimenPixels(R.dimen.sushi_spacing_alone, activity)
                    )

                if (imageWidth > maxWidth) {
                    imageWidth = maxWidth.toFloat()
                    var imageHeight = imageWidth / ratio
                    // Narrow the width step by step until the scaled height fits
                    while (imageHeight > height) {
                        maxWidth -= (maxWidth / 9)
                        imageHeight = (maxWidth / ratio)
                    }
                    with(view.imageView.layoutParams) {
                        this.width = maxWidth
                        this.height = imageHeight.toInt()
                    }
                } else {
                    with(view.imageView.layoutParams) {
                        this.width = imageWidth.toInt()
                        this.height = this@ImageLoadTarget.height
                    }
                }
                // FIT_XY fills the computed box; since the box already has the drawable's
                // proportions, the image is not distorted.
                view.imageView.scaleType = ImageView.ScaleType.FIT_XY
            }

            view.imageView.setImageDrawable(image)
            // Any filter in the first image's data is applied after the drawable is set.
            applyImageFilter(view.imageView, image1Data?.imageFilter)
        }

        /**
         * A failed load leaves imageView as it was, with the size from setData.
         */
        override fun onLoadFailed(drawable: Drawable?) {

        }

        override fun onLoadStarted(drawable: Drawable?) {

        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
