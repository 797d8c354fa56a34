/*
 * Draws an image snippet in code, with an optional Lottie animation and a centred title, above a
 * rounded coloured background. The background frame is added first, so it sits behind the content,
 * and it starts a top margin lower than the content column, so the image begins above the
 * background's top edge. setData restyles the view on every bind: background colour, that top
 * margin, the image container's width, border and clipping, the image, the animation visibility,
 * and the title. It sets each of these in every call, so a recycled view does not keep the look of
 * the previous item.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type18

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class V3ImageTextSnippetType18 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
), DataSetter<V3ImageTextSnippetDataType18> {
    /**
     * A FrameLayout, so the image and the animation overlap in the same box; setData replaces its
     * width and styling on each bind.
     */
    private val imageContainer: FrameLayout = FrameLayout(context)
    val ivSnippet: ZRoundedImageView = ZRoundedImageView(context)
    private val animationView: ZLottieAnimationView = ZLottieAnimationView(context)
    private val titleView: ZTextView = ZTextView(context)
    private val bgContainer = FrameLayout(context)
    /**
     * Used for both the background's top margin and the title's top margin.
     */
    private val extraTopSpacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    private val femtoSpacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
    /**
     * Sets the image container's width before the first bind, and later for round images when
     * neither a width nor defaultImageSize is given.
     */
    private val defaultImageSizePx = context.resources.getDimensionPixelSize(R.dimen.size_64)
    init {
        val roundedRadius = context.resources.getDimensionPixelSize(R.dimen.sushi_corner_radius_huge)
        // The top margin moves only the background down; the content column has no top margin and
        // starts at the frame's top.
        bgContainer.layoutParams = FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        ).apply { topMargin = extraTopSpacing }
        addView(bgContainer)
        // Rounds the background's outline with the huge corner radius and no stroke.
        setOutlineWithRadius(roundedRadius.toFloat(), 0, bgContainer)
        val baseSpacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        val container = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
            ).apply {
                leftMargin = baseSpacing
                rightMargin = baseSpacing
            }
        }
        addView(container)

        imageContainer.apply {
            // This starting width and centring are replaced in setData for every bind.
            layoutParams = LinearLayout.LayoutParams(
                defaultImageSizePx,
                LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
            }
        }
        container.addView(imageContainer)

        ivSnippet.apply {
            layoutParams = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            // With the width fixed by the container, adjustViewBounds lets the height follow the
            // image's aspect ratio.
            adjustViewBounds = true
        }
        imageContainer.addView(ivSnippet)
        animationView.apply {
            layoutParams = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            adjustViewBounds = true
        }
        // Added after ivSnippet, so the animation draws on top of the image when both are visible.
        imageContainer.addView(animationView)

        titleView.apply {
            gravity = Gravity.CENTER_HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                leftMargin = baseSpacing
                rightMargin = baseSpacing
                topMargin = extraTopSpacing
                bottomMargin = baseSpacing
            }
        }
        container.addView(titleView)
    }

    /**
     * With null data, the background becomes transparent, the full top offset stays, the else
     * branch gives a full-width, unclipped image container, and the animation is hidden.
     */
    override fun setData(data: V3ImageTextSnippetDataType18?) {
        bgContainer.setBackgroundColor(resolveColorData(context, data?.snippetBGColor) ?: ContextCompat.getColor(getContext(), R.color.color_transparent))

        (bgContainer.layoutParams as? LayoutParams)?.apply {
            topMargin =
                if (data?.shouldRemoveTopOffset == true) femtoSpacing else extraTopSpacing
        }
        // A null image or null type falls into the else branch.
        when (data?.imageData?.type) {
            // Circular and rounded images get a bordered container clipped to half the image size
            ImageType.CIRCLE, ImageType.ROUNDED -> {
                imageContainer.apply {
                    // Width order: imageData.width converted with toPixels, then defaultImageSize
                    // as raw pixels, then the size_64 dimension. For example, no width and
                    // defaultImageSize 100 give a 100 px wide container.
                    layoutParams = LinearLayout.LayoutParams(
                        data?.imageData?.width?.toPixels() ?: (data?.defaultImageSize
                            ?: defaultImageSizePx),
                        LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                    // The radius comes from the same width as the container. With a 128 px width
                    // the radius is 64, which makes a 128 px square fully round.
                    val halfOfSize = (data?.imageData?.width?.toPixels() ?: (data?.defaultImageSize
                        ?: defaultImageSizePx)) / 2
                    // The same micro spacing serves as the border stroke and as the outline
                    // argument, so clipping matches the drawn ring.
                    val strokeWidth =
                        context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                    // The first border colour fills the container and also draws its stroke. If
                    // there is no border, no colours, or the lookup gives no colour, the fill
                    // falls back to transparent and the stroke to white.
                    setRectBackgroundWithDefaults(
                        resolveColorData(
                            context,
                            data?.border
                                ?.colors
                                ?.let { getItemAt(0, it) }
                        ) ?: ContextCompat.getColor(
                            getContext(),
                            R.color.color_transparent
                        ),
                        halfOfSize.toFloat(),
                        resolveColorData(
                            context,
                            data?.border
                                ?.colors
                                ?.let { getItemAt(0, it) }
                        ) ?: ContextCompat.getColor(
                            getContext(),
                            R.color.sushi_white
                        ),
                        strokeWidth
                    )
                    setOutlineWithRadius(halfOfSize.toFloat(), strokeWidth, imageContainer)
                }
            }

            else -> {
                imageContainer.apply {
                    // Without a width, the container spans the full column instead of using the
                    // default size.
                    layoutParams = LinearLayout.LayoutParams(
                        data?.imageData?.width?.toPixels() ?: LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                    // Removes the border and round clipping a previous CIRCLE or ROUNDED bind may
                    // have left on this recycled view.
                    imageContainer.background = null
                    setOutlineWithRadius(0f, 0, imageContainer)
                }
            }
        }
        ivSnippet.loadImageAndToggleVisibilityDefault(data?.imageData, null)

        // The animation shows only when a URL is present; the let block returns Unit, so run
        // executes only when the URL chain is null.
        data?.imageData
            ?.animationData
            ?.url
            ?.let {
                animationView.visibility = VISIBLE
                animationView.setAnimationFromUrl(it)
            } ?: kotlin.run {
            animationView.visibility = GONE
        }

        // Rebound on every call, even when titleData is null, so a recycled view's title always
        // goes through the same binding.
        titleView.bindTextDataWithDefaults(
            data = ZTextData.Companion.create(
                46,
                data?.titleData
            )
        )
    }
}
