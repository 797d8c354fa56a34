/*
 * Binds timeline snippet data onto the views of one ConstraintLayout row. Each row has a column of
 * tags, texts and buttons, an icon area that shows either a Lottie animation or a rounded image,
 * and top and bottom connecting line segments tinted from the data. bindTimeline is the main entry
 * point: it finds views by id, rebuilds the item column on every call, then sizes the icon area
 * and calls applyConnectingLink for the line segments. setupConnectingLinks re-anchors constraints
 * in the row, and equalizeTimelineWidths mutates Timeline widths so rows bound afterwards share
 * one icon width. The object keeps no state of its own; everything lives in the passed views and
 * data.
 */
package com.zomato.ui.lib.organisms.snippets.timeline

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ConnectingLink
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setShapeBackground
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.organisms.snippets.accordion.type1.Timeline
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineType1View.TimelineInteraction
import com.zomato.ui.lib.utils.ViewStyleUtils

object TimelineBinder {

    /**
     * Rewires constraints only when the icon container and both link views exist in the row. The
     * item column is tied to the icon container's top and bottom, and the icon container's top is
     * re-anchored below the top link. The bottom link gets a fixed height of sushi_spacing_loose.
     */
    fun setupConnectingLinks(context: Context, rootView: ConstraintLayout) {
        val iconContainer = rootView.findViewById<FrameLayout>(R.id.icon_container)
        val bottomLink = rootView.findViewById<View>(R.id.bottom_connecting_link)
        val topLink = rootView.findViewById<View>(R.id.top_connecting_link)

        if (iconContainer != null && bottomLink != null && topLink != null) {
            (rootView.findViewById<LinearLayout>(R.id.container).layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                topToTop = iconContainer.id
                bottomToBottom = iconContainer.id
            }
            (iconContainer.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                // -1 is ConstraintLayout's unset value, so this clears the existing top-to-top
                // anchor before the icon is chained below the top link.
                topToTop = -1
                topToBottom = topLink.id
            }
            (bottomLink.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                this.height = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            }
        }
    }

    /**
     * A null width counts as 0, and the result is floored at 50 before being written back into
     * every timeline. For example, widths [null, 30, 70] all become 70, while [null, 20] all
     * become 50. A null or empty list mutates nothing.
     */
    fun equalizeTimelineWidths(timelines: List<Timeline>?) {
        val maxWidth = timelines?.maxOfOrNull { it.width ?: 0 }?.coerceAtLeast(50) ?: 50
        timelines?.forEach { it.width = maxWidth }
    }

    /**
     * Zero-pads minutes and seconds to at least two digits each and joins them with no separator.
     * For example, 125 gives minutes 2 and seconds 5, which returns "0205". Minutes above 99 are
     * not capped, so 6000 returns "10000".
     */
    fun formatDuration(seconds: Long): String {
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        val formattedMinutes = if (minutes < 10) "0$minutes" else "$minutes"
        val formattedSeconds = if (remainingSeconds < 10) "0$remainingSeconds" else "$remainingSeconds"
        return "$formattedMinutes$formattedSeconds"
    }

    fun applyConnectingLink(
        context: Context,
        linkView: View,
        drawable: Drawable?,
        link: ConnectingLink
    ) {
        // The same drawable instance may be passed for both the top and bottom link of a row.
        linkView.background = drawable
        linkView.layoutParams.apply {
            // The width comes from link.width through toPixels, falling back to
            // sushi_spacing_mini. Height 0 is ConstraintLayout's match-constraint size, so the
            // line stretches between whatever the link view is constrained to.
            this.width = link.width?.toPixels() ?: context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
            // The params are mutated in place rather than reassigned, so the change depends on a
            // later layout pass to show.
            this.height = 0
        }
    }

    /**
     * The overlay is shown only when imageData carries an overlayIcon; otherwise both the icon and
     * the fill view are hidden. The fill is a gradient from 60%-alpha black at bottom-right to
     * transparent at top-left, darkening the corner under the icon.
     */
    fun bindOverlay(iconTextView: ZIconFontTextView, imageData: ImageData?, photoOverlayFill: View?) {
        val overlayIconData = imageData?.overlayIcon
        if (overlayIconData != null && imageData != null) {
            // The corner radius is taken from the image type so the gradient fill's corners match
            // the image beneath it.
            val cornerRadius = ViewStyleUtils.getCornerRadiusForType(iconTextView, imageData.type, null)
            val shape = GradientDrawable(
                GradientDrawable.Orientation.BR_TL,
                intArrayOf(
                    iconTextView.resources.getColor(R.color.color_black_alpha_sixty),
                    iconTextView.resources.getColor(R.color.color_transparent)
                )
            ).apply {
                this.shape = GradientDrawable.RECTANGLE
                this.cornerRadius = cornerRadius
            }
            iconTextView.visibility = View.VISIBLE
            iconTextView.setIconDataWithFallback(overlayIconData)
            photoOverlayFill?.visibility = View.VISIBLE
            photoOverlayFill?.background = shape
        } else {
            iconTextView.visibility = View.GONE
            photoOverlayFill?.visibility = View.GONE
        }
    }

    fun bindTimeline(
        context: Context,
        data: Timeline?,
        rootView: ConstraintLayout,
        renderTopLine: Int,
        isLastItem: Boolean,
        interaction: TimelineInteraction?,
        width: Int,
        height: Int
    ) {

        val itemContainer = rootView.findViewById<LinearLayout>(R.id.container)
        // An empty item list is turned into null so it takes the same hidden-container path as
        // missing data.
        val items = data?.items?.takeIf { it.isNotEmpty() }

        if (data != null && items != null) {
            itemContainer.visibility = View.VISIBLE
            // Child views are dropped before rebuilding, so binding the same row again does not
            // stack duplicate items.
            itemContainer.removeAllViews()
            items.forEachIndexed { index, iterationItem ->
                when (val item = iterationItem.snippetData) {
                    is TagData -> {
                        val tagView = ZTextView(context)
                        tagView.visibility = View.VISIBLE
                        // The same micro radius is reused below as the tag's top and bottom
                        // padding.
                        val radius = tagView.resources
                            .getDimensionPixelSize(R.dimen.sushi_spacing_micro).toFloat()
                        val hPadding = tagView.resources
                            .getDimensionPixelSize(R.dimen.sushi_spacing_macro)

                        val defaultFillColor = tagView.resources.getColor(R.color.sushi_white)
                        val defaultStrokeStrokeColor = tagView.resources.getColor(R.color.sushi_green_500)

                        tagView.setRectBackgroundWithDefaults(
                            bgColor = context.resolveColorData(item.tagColorData)
                                ?: defaultFillColor,
                            cornerRadius = radius,
                            strokeColor = context.resolveColorData(item.borderColor) ?: defaultStrokeStrokeColor,
                            strokeWidth = tagView.resources
                                .getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                        )
                        // Text type 35 is passed to ZTextData.create as given.
                        tagView.bindTextDataWithDefaults(
                            ZTextData.create(
                                type = 35,
                                textData = item.tagText
                            )
                        )
                        tagView.setPadding(
                            hPadding,
                            radius.toInt(),
                            hPadding,
                            radius.toInt()
                        )
                        tagView.gravity = Gravity.TOP
                        val imageParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        imageParams.marginEnd =
                            tagView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                        imageParams.bottomMargin =
                            tagView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                        tagView.layoutParams = imageParams
                        itemContainer.addView(tagView)
                    }

                    is TextData -> {
                        val textView = ZTextView(context)
                        val isFirstItem = index == 0
                        // This compares against the size of the whole item list, so it is true
                        // only when this text is the very last item of any type.
                        val isLastTextItem = index == items.size - 1

                        val hasConnectingLink = data.connectingLink != null
                        val isExpand = data.isCollapsedState

                        // Extra loose bottom padding is added only when all four conditions hold:
                        // this text is the last item but not the first, a connecting link exists,
                        // and isCollapsedState is not true. For example, with 3 items, a link, and
                        // isCollapsedState null, index 2 gets sushi_spacing_loose. A single-item
                        // timeline always gets nano padding because it is also the first item.
                        val paddingBottom = if (isLastTextItem && !isFirstItem && hasConnectingLink && isExpand != true) {
                            textView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                        } else {
                            textView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                        }

                        textView.setPadding(0, 0, 0, paddingBottom)
                        textView.gravity = Gravity.TOP

                        // A text that has a prefix or suffix icon is still added to the column,
                        // but no text data is bound to it.
                        if (item.prefixIcon == null && item.suffixIcon == null) {
                            textView.bindTextDataWithDefaults(
                                ZTextData.create(
                                    type = 14,
                                    textData = item,
                                    colorRes = R.color.sushi_black
                                )
                            )
                        }
                        itemContainer.addView(textView)
                    }

                    is ButtonData -> {
                        val button = ZButton(context)
                        // The button is added before its params are touched. A new view has no
                        // layoutParams until a parent assigns defaults, so the LinearLayout must
                        // supply them first.
                        itemContainer.addView(button)
                        button.layoutParams.apply {
                            this.width = LinearLayout.LayoutParams.WRAP_CONTENT
                            this.height = LinearLayout.LayoutParams.WRAP_CONTENT
                            (this as? ViewGroup.MarginLayoutParams)?.apply {
                                topMargin = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                                bottomMargin = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                            }
                        }

                        button.setButtonData(
                            item,
                            R.dimen.dimen_0
                        )
                        button.setOnClickListener {
                            // The clicked ButtonData is forwarded to the interaction; with a null
                            // interaction the click does nothing.
                            interaction?.onTimelineContainerButtonClicked(item)
                        }
                    }
                }
            }
        } else {
            itemContainer.visibility = View.GONE
        }

        val iconContainer = rootView.findViewById<FrameLayout>(R.id.icon_container)
        val animationView = rootView.findViewById<ZLottieAnimationView?>(R.id.animation_view)
        val overlayIcon = rootView.findViewById<ZRoundedImageView?>(R.id.rounded_image_view)

        (iconContainer?.layoutParams as? FrameLayout.LayoutParams)?.apply {
            // Timeline.width is converted with toPixels and wins over the width argument.
            this.width = data?.width?.toPixels() ?: width
        }

        // With null imageData, the animation and image views keep whatever state an earlier bind
        // left them in.
        data?.imageData?.let { imageData ->
            var defaultPadding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
            if (!imageData.animationData?.url.isNullOrEmpty()) {
                animationView?.setAnimationFromUrl(imageData.animationData?.url.orEmptyString())
                // -1 is Lottie's infinite repeat count, so the animation loops continuously.
                animationView?.setRepeatCount(-1)
                // Playback starts 200 ms after posting rather than immediately.
                animationView?.postDelayed(
                    {
                        animationView.playAnimation()
                    },
                    200
                )
                overlayIcon?.visibility = View.GONE
                animationView?.visibility = View.VISIBLE
                animationView?.setShapeBackground(
                    fillColor = context.resources.getColor(R.color.sushi_white),
                    cornerRadius = context.resources.getDimensionPixelOffset(R.dimen.size_40).toFloat(),
                    strokeWidth = imageData.border?.width?.toInt()?.toPixels()
                        ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                    strokeColor = context.resolveColorData(imageData.border?.colors?.let { getItemAt(0, it) })
                        ?: context.resources.getColor(R.color.sushi_grey_200)
                )

                (animationView?.layoutParams as? FrameLayout.LayoutParams)?.apply {
                    // Both dimensions fall back to the width argument when imageData gives no
                    // size.
                    this.height = imageData.height?.toPixels() ?: width
                    this.width = imageData.width?.toPixels() ?: width
                }

                // The padding is widened from mini to macro only for the animation case; the image
                // branch keeps the mini value.
                defaultPadding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                animationView?.setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding)
            } else if (!imageData.url.isNullOrEmpty()) {
                overlayIcon?.loadImageAndToggleVisibilityDefault(imageData, null)

                overlayIcon?.apply {
                    setShapeBackground(
                        fillColor = context.resolveColorData(imageData.border?.colors?.let { getItemAt(0, it) })
                            ?: context.resources.getColor(R.color.sushi_white),
                        cornerRadius = context.resources.getDimensionPixelOffset(R.dimen.size_32).toFloat(),
                        strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        strokeColor = context.resolveColorData(imageData.border?.colors?.let { getItemAt(0, it) })
                            ?: context.resources.getColor(R.color.sushi_grey_200)
                    )
                    // The border width, converted with toPixels, doubles as inner padding on all
                    // four sides so the image sits inside its stroke. Without a border width,
                    // sushi_spacing_mini is used.
                    setPadding(
                        imageData.border?.width?.toInt()?.toPixels() ?: defaultPadding,
                        imageData.border?.width?.toInt()?.toPixels() ?: defaultPadding,
                        imageData.border?.width?.toInt()?.toPixels() ?: defaultPadding,
                        imageData.border?.width?.toInt()?.toPixels() ?: defaultPadding
                    )
                }
                (overlayIcon?.layoutParams as? FrameLayout.LayoutParams)?.apply {
                    // Unlike the animation branch, both dimensions here fall back to the height
                    // argument.
                    this.height = imageData.height?.toPixels() ?: height
                    this.width = imageData.width?.toPixels() ?: height
                }
                animationView?.visibility = View.GONE
            } else {
                overlayIcon?.visibility = View.GONE
                animationView?.visibility = View.GONE
            }
        }

        val bottomConnectingLink = rootView.findViewById<View>(R.id.bottom_connecting_link)
        val topConnectingLink = rootView.findViewById<View>(R.id.top_connecting_link)

        val connectingLink = data?.connectingLink

        if (data != null && connectingLink != null) {
            val drawable: Drawable =
                if (connectingLink.type.equals("dash")) {
                    context.resources.getDrawable(R.drawable.timeline_line_dashed)
                } else {
                    GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                    }
                }

            DrawableCompat.setTint(
                drawable,
                ZColorData.create(colorData = connectingLink.color).getColor(context)
            )
            // The last item of the list never draws a bottom segment.
            if (!isLastItem) {
                bottomConnectingLink?.visibility = View.VISIBLE
                applyConnectingLink(context, bottomConnectingLink, drawable, connectingLink)
            } else {
                bottomConnectingLink?.visibility = View.GONE
            }
            // The top segment is shown only for a collapsed timeline or one with exactly one item,
            // and only when renderTopLine is nonzero. In other cases its visibility is left as it
            // was.
            if (data.isCollapsedState == true || data.items?.size == 1) {
                if (renderTopLine != 0) {
                    topConnectingLink?.visibility = View.VISIBLE
                    applyConnectingLink(context, topConnectingLink, drawable, connectingLink)
                }
            }
        } else {
            // Without data or a link, both segments are hidden regardless of isLastItem or
            // renderTopLine.
            bottomConnectingLink?.visibility = View.GONE
            topConnectingLink?.visibility = View.GONE
        }
    }

    /**
     * The icon font code is written straight into the view's text. A view that is already selected
     * is made non-clickable instead of getting the listener. Null iconData hides the view, and a
     * null view makes the call a no-op.
     */
    fun bindIcon(context: Context, iconData: IconData?, iconTextView: ZIconFontTextView?, listener: View.OnClickListener?) {
        iconTextView?.apply {
            if (iconData != null) {
                visibility = View.VISIBLE
                text = iconData.code
                if (isSelected) {
                    isClickable = false
                } else {
                    setOnClickListener(listener)
                }
                // Every bound icon gets a white fill with a grey 900 pico stroke and a femto
                // corner radius.
                setShapeBackground(
                    fillColor = context.resources.getColor(R.color.sushi_white),
                    cornerRadius = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto).toFloat(),
                    strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                    strokeColor = context.resources.getColor(R.color.sushi_grey_900)
                )
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Sizes the image from ImageData, falling back to the width argument for both dimensions, then
     * applies the type-based corner radius and loads the image. Null data hides the view.
     */
    fun bindImage(width: Int, imageView: ZRoundedImageView, data: ImageData?) {
        data?.let {
            imageView.visibility = View.VISIBLE
            val cornerRadius = ViewStyleUtils.getCornerRadiusForType(imageView, it.type, null)

            (imageView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                height = it.height?.toPixels() ?: width
                this.width = it.width?.toPixels() ?: width
            }
            // Because the params were mutated in place, a layout request is needed for the new
            // size to take effect.
            imageView.requestLayout()
            imageView.setCornerRadius(cornerRadius)
            imageView.loadImageWithDefaults(imageData = it)
        } ?: run { imageView.visibility = View.GONE }
    }

    fun bindAnimationOrImage(
        context: Context,
        imageData: ImageData?,
        iconAnimationView: ZLottieAnimationView?,
        iconImageView: ZRoundedImageView?,
        iconContainer: FrameLayout,
        width: Int
    ) {
        // The animation is preferred whenever animationData has a non-empty url; a plain image url
        // is used only otherwise. With neither, both views are hidden.
        if (!imageData?.animationData?.url.isNullOrEmpty()) {
            val animationData = imageData?.animationData
            iconAnimationView?.setAnimationFromUrl(animationData?.url.orEmptyString())
            iconAnimationView?.setRepeatCount(
                when {
                    // An explicit repeat of false gives 0, so the animation plays once. Otherwise
                    // the repeatCount from the data is used, and a missing count means -1, which
                    // loops forever.
                    animationData?.repeat == false -> 0
                    animationData != null -> animationData.repeatCount ?: -1
                    else -> -1
                }
            )
            iconAnimationView?.postDelayed(
                {
                    iconAnimationView.playAnimation()
                },
                200
            )
            iconImageView?.visibility = View.GONE
            iconAnimationView?.visibility = View.VISIBLE
            iconAnimationView?.setShapeBackground(
                fillColor = context.resources.getColor(R.color.sushi_white),
                cornerRadius = context.resources.getDimensionPixelOffset(R.dimen.size_40).toFloat(),
                strokeWidth = imageData?.border?.width?.toInt()?.toPixels() ?: context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                strokeColor = context.resolveColorData(imageData?.border?.colors?.let { getItemAt(0, it) })
                    ?: context.resources.getColor(R.color.sushi_grey_200)
            )

            (iconAnimationView?.layoutParams as? FrameLayout.LayoutParams)?.apply {
                this.height = imageData?.height?.toPixels() ?: width
                this.width = imageData?.width?.toPixels() ?: width
            }

            val defaultPadding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
            iconAnimationView?.setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding)

            val defaultPaddingContainer = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
            // While an animation shows, the container gets a femto padding and a white background
            // with femto radius, framing the animation's own stroke.
            iconContainer.setPadding(
                defaultPaddingContainer,
                defaultPaddingContainer,
                defaultPaddingContainer,
                defaultPaddingContainer
            )
            val fillColor = context.resources.getColor(R.color.sushi_white)
            setSolidBackgroundWithRadius(
                context.resources.getDimension(R.dimen.sushi_spacing_femto),
                fillColor,
                iconContainer
            )
        } else if (!imageData?.url.isNullOrEmpty()) {
            // With no image view to bind, the method returns early and the animation view's
            // visibility is left untouched.
            if (iconImageView == null) return
            // Container and image styling for this case is delegated to ViewStyleUtils, with
            // size_48 passed as its dimension.
            ViewStyleUtils.applyImageContainerStyle(iconImageView, iconContainer, imageData, R.dimen.size_48)
            iconAnimationView?.visibility = View.GONE
        } else {
            iconImageView?.visibility = View.GONE
            iconAnimationView?.visibility = View.GONE
        }
    }

    /**
     * Animates to an absolute angle: 180 degrees when expanded and 0 when collapsed, over 300 ms.
     * Repeated calls with the same state therefore do not rotate any further.
     */
    fun rotateIcon(rightIconView: ZIconFontTextView, isExpanded: Boolean) {
        if (isExpanded) {
            rightIconView.animate()
                .rotation(180f)
                .setDuration(300L)
                .start()
        } else {
            rightIconView.animate()
                .rotation(0f)
                .setDuration(300L)
                .start()
        }
    }
}
