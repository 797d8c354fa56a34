/*
 * Renders ImageTextSnippetDataType42 into an inflated card layout. Each setData call resizes and
 * loads the image, binds the title and subtitle with default styles, and toggles an invisible
 * subtitle placeholder. It then paints the card with either the data's gradient or a rounded,
 * stroked rectangle. A click anywhere on the view passes the last stored data to the interaction,
 * so nothing is delivered until setData has run with non-null data. A null setData clears the
 * stored data but leaves the child views as they were.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type42

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setGradientOrColorBackground
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels

class ImageTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAG,
    interaction: ImageTextSnippetInteraction? = null,
) : FrameLayout(context, attrs, defStyleAttr),
    DataSetter<ImageTextSnippetDataType42> {
    
    companion object {
        const val DEFAULT_FLAG = 0
    }
    
    
    /**
     * Fallback size in pixels for the image's width and for its height when the image data lacks
     * either.
     */
    private var imageHeight = context.resources.getDimensionPixelSize(R.dimen.snippet_type_42_image_height)
    /**
     * Last value given to setData, read by the click listener when a click happens.
     */
    var snippetData: ImageTextSnippetDataType42? = null
    var interaction: ImageTextSnippetInteraction? = interaction

    private val cardContainer: CardView
    private val dummySubtitle: ZTextView
    private val image: ZRoundedImageView
    private val subtitle: ZTextView
    private val title: ZTextView

    init {
        inflate(context, R.layout.layout_image_text_snippet_type_42, this)
        cardContainer = findViewById(R.id.cardContainerView)
        dummySubtitle = findViewById(R.id.dummySubtitle)
        image = findViewById(com.appsflyer.R.id.image)
        subtitle = findViewById(R.id.subtitle)
        title = findViewById(com.appsflyer.R.id.title)

        // snippetData and interaction are read at click time, so later setData calls or
        // interaction changes take effect, and no callback fires while either is null.
        setOnClickListener { snippetData?.let { this.interaction?.onImageTextType42Click(it) } }
        // Lets child views draw past this view's bounds instead of being clipped.
        clipChildren = false
    }

    override fun setData(snippetData: ImageTextSnippetDataType42?) {
        this.snippetData = snippetData

        // Null data returns here after snippetData is cleared, so every child keeps its previous
        // binding.
        snippetData ?: return

        (image.layoutParams as? LinearLayout.LayoutParams)?.let { params ->
            val width = snippetData.imageData?.width?.toPixels() ?: imageHeight
            val height = snippetData.imageData?.height?.toPixels() ?: imageHeight

            if (params.width != width || params.height != height) {
                params.width = width
                params.height = height
            }
        }
        image.loadImageAndToggleVisibilityDefault(snippetData.imageData, 1.0f)
        title.bindTextDataWithDefaults(ZTextData.create(
            type = 21,
            data = snippetData.titleData,
            textColor = R.color.sushi_grey_500
        ))
        subtitle.bindTextDataWithDefaults(ZTextData.create(
            type = 24,
            data = snippetData.subtitleData,
            textColor = R.color.sushi_grey_800,
            maxLines = 2
        ))
        // INVISIBLE keeps the placeholder's two-line height in the layout without drawing it. A
        // null or empty subtitle, or subtitleMinLines of 1 or less, removes the placeholder with
        // GONE.
        if (!snippetData.subtitleData?.text.isNullOrEmpty() && snippetData.subtitleMinLines > 1) {
            dummySubtitle.visibility = View.INVISIBLE
            dummySubtitle.minLines = 2
        } else {
            dummySubtitle.visibility = View.GONE
        }

        // A gradient takes precedence over backgroundColor, cornerRadius and borderColor, which
        // are then unused. Its own cornerRadius is overwritten on the data object with the tag
        // corner dimension.
        snippetData.gradientColor?.let { gradientColor ->
            gradientColor.cornerRadius =
                getDimenPixels(R.dimen.sushi_tag_rounded_corner_radius, cardContainer.context).toFloat()
            cardContainer.setGradientOrColorBackground(
                gradientColor
            )
        } ?: run {
            with(context) {
                // Each value falls back on its own: a null resolved background gives white, a null
                // border gives a grey stroke.
                val containerColorInt = resolveColorData(snippetData.backgroundColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_white)
                // A cornerRadius from the data is used as pixels with no toPixels conversion,
                // unlike the image size. Without it, the base corner radius dimension is used.
                val cornerRadius = snippetData.cornerRadius
                    ?: getDimenPixels(R.dimen.corner_radius_base, context)
                val strokeColorInt = resolveColorData(snippetData.borderColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_200)

                cardContainer.setRectBackgroundWithDefaults(
                    bgColor = containerColorInt,
                    cornerRadius = cornerRadius.toFloat(),
                    strokeColor = strokeColorInt,
                    strokeWidth = getDimenPixels(R.dimen.dimen_point_five, context)
                )
            }
        }
    }

}
