/*
 * Draws one item inside the snippet container. It inflates its layout, binds two side images, a
 * title and a subtitle in white, and shows a title tag only when one is present. It also reports a
 * tracking impression the first time a given data object is bound. Views are looked up once in
 * init, and setData can run again later with new data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type8

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.buildTextStyle
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.lib.utils.resizeAppCompatImage

class V3ImageTextSnippetType8ItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val leftImage: ZRoundedImageView
    private val rightImage: ZRoundedImageView
    private val title: ZTextView
    private val subtitle1: ZTextView
    private val titleTag: ZTag

    init {
        inflate(context, R.layout.layout_v3_image_text_snippet_type_8_item, this)
        leftImage = findViewById(R.id.left_image)
        rightImage = findViewById(R.id.right_image)
        title = findViewById(R.id.title)
        subtitle1 = findViewById(R.id.subtitle1)
        titleTag = findViewById(R.id.title_tag)
    }

    /**
     * Can be called again on the same view; the tag visibility is set on every call, so a previous
     * tag never lingers.
     */
    fun setData(data: V3ImageTextSnippetType8ItemData?) {

        // Each side image is resized, with ratio 1f and the size_100 dimension, before its image
        // is loaded.
        leftImage.resizeAppCompatImage(data?.leftImageData, 1f, R.dimen.size_100)
        leftImage.loadImageAndToggleVisibilityDefault(data?.leftImageData, null)

        rightImage.resizeAppCompatImage(data?.rightImageData, 1f, R.dimen.size_100)
        rightImage.loadImageAndToggleVisibilityDefault(data?.rightImageData, null)

        // 24 and 12 are the style codes given to ZTextData.create, and white is the text color.
        title.setMarkdownTextDataWithDefaults(
            ZTextData.create(24, data?.titleData, textColorResId = R.color.sushi_white)
        )
        subtitle1.setMarkdownTextDataWithDefaults(
            ZTextData.create(12, data?.subtitle1Data, textColorResId = R.color.sushi_white)
        )

        // let returns the non-null titleTag from apply, so the GONE branch runs only when data or
        // titleTagData is null.
        data?.titleTagData?.let {
                titleTag.visibility = VISIBLE
                titleTag.apply {
                    applyTagStyle(data.titleTagData)
                    setBackgroundColorOrGradient(data.titleTagData)
                    // The size is given in pixels and is taken from the tag text's font style. If
                    // the font is missing, the code falls back to 21.
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(
                            ZTextView.TextSizeMapper.getTextSizeDimen(
                                it.tagText?.font?.buildTextStyle() ?: 21
                            )
                        )
                    )
                }
            } ?: kotlin.run { titleTag.visibility = GONE }

        // For a non-null item, isTracked is set before tracking, so binding the same data object
        // again logs no second impression.
        if (data?.isTracked != true) {
            data?.isTracked = true
            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackImpression(data)
        }
    }
}
