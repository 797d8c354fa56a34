/*
 * Inflates the type 25 layout once, caches its child views, styles the tag chip and shifts the tag
 * row, then binds data through setData. setData fills the image, title, subtitle, optional tag and
 * a rounded text-container background from the data. A tap on the whole view sends whatever
 * setData last stored to the listener. Until setData gets non-null data, taps do nothing. Passing
 * null clears the stored data but leaves the earlier bindings on screen.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type25

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

/**
 * View for the Image + Text type 25 snippet: an image with a tag, title and subtitle.
 */
class ImageTextSnippetType25View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Type25ClickListener? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataSetter<ImageTextSnippetDataType25> {

    private val imageView: ZRoundedImageView
    private val tagTextView: ZTextView
    private val subtitleView: ZTextView
    private val tagLayout: LinearLayout
    private val textContainer: LinearLayout
    private val titleView: ZTextView
    private var snippetData: ImageTextSnippetDataType25? = null

    init {
        View.inflate(context, R.layout.layout_image_text_snippet_type_25, this)
        imageView = findViewById(R.id.image)
        tagTextView = findViewById(R.id.image_tag_text)
        subtitleView = findViewById(R.id.subtitle)
        tagLayout = findViewById(R.id.tag_layout)
        textContainer = findViewById(R.id.text_container)
        titleView = findViewById(R.id.title)

        val tagRadius = getDimenPixels(R.dimen.sushi_spacing_micro, context).toFloat()
        // Fill and stroke use the same translucent colour, with a stroke width of femto spacing.
        // The radii array is zero in its first and last pairs and tagRadius in the middle two.
        tagTextView.setStrokedRoundedBackground(
            ContextCompat.getColor(context, R.color.tag_background_transparency),
            floatArrayOf(0f, 0f, tagRadius, tagRadius, tagRadius, tagRadius, 0f, 0f),
            ContextCompat.getColor(context, R.color.tag_background_transparency),
            getDimenPixels(R.dimen.sushi_spacing_femto, context))
        // The negative translation moves the tag row left by mini spacing in pixels. It only moves
        // drawing and leaves layout and measured bounds unchanged.
        tagLayout.translationX = -resources
            .getDimensionPixelSize(R.dimen.sushi_spacing_mini).toFloat()

        // The lambda reads snippetData at tap time, so it always reports the latest setData value.
        // It does nothing when either interaction or snippetData is null.
        setOnClickListener {
            snippetData?.let { interaction?.onImageTextType25Click(it) }
        }
    }

    override fun setData(data: ImageTextSnippetDataType25?) {
        snippetData = data
        // Returning here after storing null leaves the image, texts, tag and background from any
        // earlier bind in place.
        if (data == null) return
        imageView.loadImageWithDefaults(data.imageData)
        // The square ratio is set again on every bind, whatever the image's own size.
        imageView.aspectRatio = 1f
        titleView.bindTextDataWithDefaults(
            ZTextData.create(
                24,
                data.titleData,
                textColorRes = R.color.sushi_black
            ))

        subtitleView.bindTextDataWithDefaults(
            ZTextData.create(
                22,
                data.subtitleData,
                textColorRes = R.color.sushi_grey_500
            ))

        // Both branches set visibility, so binding this view again cannot carry over the tag state
        // from the previous data. A non-null tagData with a null tagText still shows the row.
        if (data.tagData == null) {
            tagLayout.visibility = GONE
        } else {
            tagLayout.visibility = VISIBLE
            tagTextView.bindTextDataWithDefaults(
                ZTextData.create(
                    23,
                    data.tagData?.tagText,
                    textColorRes = R.color.sushi_white
                ))

        }
        // The blur_view_background colour is used when rootView.context is null or
        // resolveColorData returns null for bgColor.
        val colorInt =
            rootView.context?.resolveColorData(data.bgColor)
                ?: ContextCompat.getColor(context, R.color.blur_view_background)

        // All eight radii are equal, so every corner is rounded by corner_radius_base. Stroke
        // colour and width are both 0.
        val radius = resources.getDimension(R.dimen.corner_radius_base)
        textContainer.setStrokedRoundedBackground(
            colorInt,
            floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
            0,
            0
        )
    }

    /**
     * ClickListener for Image + Text Type 25.
     */
    interface Type25ClickListener {
        /**
         * Called when an Image + Text type 25 view is tapped.
         *
         * @param data [ImageTextSnippetDataType25]
         */
        fun onImageTextType25Click(data: ImageTextSnippetDataType25?)
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
