/*
 * Renders ImageTextSnippetDataType20 as a card with an image, a play-button overlay and three text
 * lines, inflated from a layout. The init block looks up the child views, styles the image and
 * play button once, and wires a click listener that forwards the current snippetData to the
 * Interaction. setData stores the data, reports an impression through the isTracked flag and then
 * binds the image and texts.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type20

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.setCircleStrokeBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class ImageTextSnippetType20View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyle), DataSetter<ImageTextSnippetDataType20> {

    /**
     * This is the last non-null data given to setData, and the click listener reads it. It stays
     * null until the first bind, so clicks before then are ignored.
     */
    var snippetData: ImageTextSnippetDataType20? = null
    private val descriptionView: ZTextView
    private val imageView: ZRoundedImageView
    private val subtitleView: ZTextView
    private val titleView: ZTextView

    interface Interaction {
        fun onImageTextType20Click(data: ImageTextSnippetDataType20?)
        fun onImageTextType20Impression(data: ImageTextSnippetDataType20?)
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }

    init {
        inflate(context, R.layout.layout_image_text_snippet_type_20, this)
        descriptionView = findViewById(R.id.descriptionTextView)
        imageView = findViewById(R.id.image)
        val playButton: ZIconFontTextView = findViewById(R.id.playButton)
        subtitleView = findViewById(R.id.subtitleTextView)
        titleView = findViewById(R.id.titleTextView)
        setOnClickListener { snippetData?.let { interaction?.onImageTextType20Click(it) } }
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        imageView.aspectRatio = 1.75f
        // The play button's circular stroked background uses two colour resources and the small
        // stroke width. None of these depend on the data, so it is applied once here rather than
        // in setData.
        setCircleStrokeBackground(
            playButton,
            resources.getColor(R.color.color_black_alpha_forty_four),
            resources.getColor(R.color.sushi_white),
            resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
        )
    }

    override fun setData(data: ImageTextSnippetDataType20?) {
        // Null input leaves the stored data and the bound views as they were.
        if (data == null) return
        snippetData = data
        // The flag lives on the data object, so rebinding the same instance, for example after
        // recycling, does not report a second impression.
        if (!data.isTracked) {
            snippetData?.isTracked = true
            interaction?.onImageTextType20Impression(data)
        }

        // Each binding gives a fallback: windowBackground behind the image, the primary text
        // colour for the title, and grey 700 for the subtitle and description.
        imageView.loadZImage(ZImageData.create(data.image, android.R.attr.windowBackground))
        bindTextDataWithDefaults(titleView, ZTextData.create(24, data.title, textColor = android.R.attr.textColorPrimary))
        bindTextDataWithDefaults(subtitleView, ZTextData.create(13, data.subtitle, colorId = R.color.sushi_grey_700))
        bindTextDataWithDefaults(descriptionView, ZTextData.create(23, data.description, colorId = R.color.sushi_grey_700))
    }

}
