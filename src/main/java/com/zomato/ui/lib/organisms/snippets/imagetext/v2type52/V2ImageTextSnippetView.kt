/*
 * Renders a bordered card from V2ImageTextSnippetDataType52: an image, a title, a subtitle, a
 * line-truncated description, a rating, and a row of up to two thumbnails followed by a "+N" tile
 * for the remaining images. setData binds all of it and stores the data in currentData. The click
 * listeners read currentData at tap time, so they forward the latest clickAction to actionListener
 * after a rebind. The image row is cleared and rebuilt on every call, so a view can be reused for
 * new data. columnCount only changes the width assumed when the description is truncated.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type52

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.createStrokedDrawable
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getItemWidth
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setMarginsIfChangedWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.lib.databinding.TruncatedTextBindingBase

/**
 * columnCount feeds getItemWidth for the truncation width; actionListener receives every click,
 * and a null listener makes taps do nothing.
 */
class V2ImageTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val columnCount: Int = 1,
    val actionListener: V2ImageTextSnippetActionListener? = null,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataSetter<V2ImageTextSnippetDataType52> {

    /**
     * attachToRoot is true, so the inflated layout becomes this view's child and the binding's
     * views are already in place.
     */
    val binding = DataBindingUtil.inflate<TruncatedTextBindingBase>(
        LayoutInflater.from(context),
        R.layout.layout_v2_image_text_snippet_type_52,
        this,
        true,
    )

    /**
     * End margin placed after each thumbnail in the image row.
     */
    val miniSpacing = getDimenPixels(R.dimen.sushi_spacing_mini, context)

    /**
     * Used twice: as padding in the truncation width, and as the corner radius of the "+N" tile.
     */
    val baseSpacing = getDimenPixels(R.dimen.sushi_spacing_base, context)

    var currentData: V2ImageTextSnippetDataType52? = null

    companion object {
        /**
         * Fallback bottom spacer height when there is no data.
         */
        const val INITIAL_COUNT = 0
    }

    init {
        // White fill with a grey stroke of corner_stroke_one width, rounded by the base spacing
        // dimension.
        background = createStrokedDrawable(
            resources.getColor(R.color.sushi_white),
            resources.getDimension(R.dimen.sushi_spacing_base),
            resources.getColor(R.color.sushi_grey_300),
            resources.getDimensionPixelOffset(R.dimen.corner_stroke_one),
        )
        context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base).let {
            setPadding(it, it, it, it)
        }
        isClickable = true
        // Set once here; it reads currentData at tap time rather than capturing the data.
        setOnClickListener {
            actionListener?.onActionClick(currentData?.clickAction)
        }
    }

    override fun setData(data: V2ImageTextSnippetDataType52?) {
        // Stored first so the click listeners below and in init see this binding's data.
        currentData = data

        binding.image.loadZImageAndToggleVisibility(
            ZImageData.create(data?.imageData),
            null,
        )

        binding.title.setMarkdownTextDataWithDefaults(
            ZTextData.create(34, data?.titleData),
        )

        binding.subtitle.setMarkdownTextDataWithDefaults(
            ZTextData.create(23, data?.subtitleData),
        )

        binding.description.setMarkdownTextDataWithDefaults(
            ZTextData.create(22, data?.descriptionData),
        )

        // Only a non-empty description text is truncated and made clickable; null or empty text
        // skips the whole block.
        data?.descriptionData?.text?.takeIf { it.isNotEmpty() }?.let {
            // The description's own tap is handed to the listener below, so tapping it sends the
            // card's clickAction just as a tap on the card does.
            binding.description.showFullTextOnClick = false
            with(binding.description) {
                // Space truncation takes off the screen width: screen width minus the item width
                // (the whole screen for one column, where getItemWidth gives -1), plus twice the
                // base padding. visibleCards defaults to 1.
                val totalWidth: Int = context.getScreenWidthPx().minus(
                    getItemWidth(context, columnCount, data.visibleCards ?: 1F).takeIf { it > 0 }
                        ?: context.getScreenWidthPx(),
                ).plus(baseSpacing.times(2))
                // Cuts the text to descriptionLineCount lines, measured against totalWidth.
                truncateByLines(
                    it,
                    data.descriptionLineCount,
                    totalWidth.toFloat(),
                )
            }
            binding.description.setOnClickListener {
                actionListener?.onActionClick(currentData?.clickAction)
            }
        }

        binding.rating.setRatingSnippetItemWithVisibility(data?.ratingData)

        // Needed because setData can run again on the same view; without it, thumbnails from
        // earlier bindings would pile up and the childCount arithmetic below would be off.
        binding.imagesContainer.removeAllViews()
        data?.images?.let { imageList ->
            val noOfLiteral = if (2 > imageList.size) imageList.size else 2
            // Each thumbnail has weight 1 and the "+N" tile 0.5, so two thumbnails plus the tile
            // fill 2.5. With no tile the leftover weight stays empty, so thumbnails keep the same
            // width.
            val widthSum = 2.5f
            binding.imagesContainer.weightSum = widthSum
            for (i in 0 until noOfLiteral) {
                ZRoundedImageView(context).run {
                    cornerRadius = context.resources.getDimension(R.dimen.sushi_corner_radius_large)
                    layoutParams = LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1F,
                    )
                    loadImageAndToggleVisibilityDefault(
                        imageData = getItemAt(i, imageList),
                        aspectRatio = 1.25F,
                    )
                    // The thumbnail gets its miniSpacing end margin before it is added to the row.
                    setMarginsIfChangedWithDefaults(end = miniSpacing)
                    binding.imagesContainer.addView(this)
                }
            }

            // The tile is added only when some images are not shown as thumbnails, e.g. 3 or more
            // images.
            binding.imagesContainer.takeIf {
                imageList.size > it.childCount
            }?.apply {
                LayoutInflater.from(context).inflate(R.layout.layout_text_above_image, binding.imagesContainer,
                    false)?.apply {
                    layoutParams = LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        0.5F,
                    )
                    // Counted before the tile is added: 5 images with 2 thumbnails gives "+3".
                    val count = imageList.size.minus(binding.imagesContainer.childCount)
                    findViewById<ZTextView>(R.id.textView).bindTextDataWithDefaults(
                        ZTextData.create(
                            34,
                            TextData(
                                "+%d".format(
                                    count,
                                ),
                            ),
                            colorId = R.color.sushi_white,
                        ),
                    )

                    // Translucent black layer so the white count stays readable over the image.
                    findViewById<View>(R.id.view)
                        ?.setBackground(
                            ContextCompat.getDrawable(
                                context,
                                R.color.color_black_alpha_twenty_five,
                            ),
                        )

                    findViewById<ZRoundedImageView>(R.id.imageView).run {
                        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT)
                        // childCount is still the thumbnail count here, so index 2 shows the third
                        // image behind the count.
                        loadImageAndToggleVisibilityDefault(
                            imageData = getItemAt(binding.imagesContainer.childCount, imageList),
                            aspectRatio = null,
                        )
                    }

                    // Rounds the tile's corners to match the card.
                    setOutlineWithRadius(
                        baseSpacing.toFloat(),
                    )
                    binding.imagesContainer.addView(this)

                }
            }
            // A non-null but empty list leaves the row visible with no children.
            binding.imagesContainer.visibility = VISIBLE
        } ?: run {
            binding.imagesContainer.visibility = GONE
        }

        // The dummy text is bound but kept INVISIBLE, so it reserves its height without being
        // seen; with no dummy text it is GONE and takes no space.
        binding.dummyDescription.visibility = data?.dummyDescription?.let { dummyDescription ->
            binding.dummyDescription.setMarkdownTextDataWithDefaults(
                ZTextData.create(22, dummyDescription),
            )
            INVISIBLE
        } ?: run {
            GONE
        }
        // The new height is set in pixels on the spacer's existing layout params; it is skipped if
        // that view has no layout params yet.
        binding.bottomSpaceView.layoutParams?.height = data?.bottomSpace ?: INITIAL_COUNT
    }
}
