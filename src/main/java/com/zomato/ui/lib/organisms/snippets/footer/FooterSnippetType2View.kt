/*
 * Renders FooterSnippetType2Data as a vertical row holding an image and a markdown title, both
 * inflated from a layout in the constructor. setData stores the data, then restyles the image,
 * title, background and spacing on each call. As a result, null fields fall back to defaults
 * instead of keeping a recycled item's values. Taps are routed through currentData to the
 * FooterInteraction, so a click before the first setData does nothing.
 */
package com.zomato.ui.lib.organisms.snippets.footer

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setMarginsIfChanged
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromData

class FooterSnippetType2View(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, val interaction: FooterInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<FooterSnippetType2Data> {

    /**
     * Last non-null data given to setData; the click listener reads it, so its clickAction decides
     * what a tap does.
     */
    var currentData: FooterSnippetType2Data? = null
    private val imageView: ZRoundedImageView
    private val titleView: ZTextView

    init {
        // Inflates into this view itself, so the two lookups below rely on the ids image and title
        // existing in that layout.
        inflate(context, R.layout.layout_footer_snippet_type_2, this)
        imageView = findViewById(R.id.image)
        titleView = findViewById(R.id.title)

        orientation = VERTICAL
        // A tap with no data or a null clickAction is ignored; otherwise the action goes to
        // onFooterType3Clicked.
        setOnClickListener {
            currentData?.clickAction?.let {
                interaction?.onFooterType3Clicked(it)
            }
        }
    }

    override fun setData(data: FooterSnippetType2Data?) {
        // Null data returns at once, leaving the previous item's content and currentData in place.
        if (data == null) {
            return
        }
        currentData = data

        // Made visible first because an earlier call may have hidden the image through the
        // fallback below.
        imageView.visibility = VISIBLE
        // Chooses in order: a remote image whose url is non-empty, then defaultImageRes, else the
        // image is hidden.
        data.imageData?.takeIf { it.url.isNotEmpty() }?.let { imageData ->
            imageView.loadImageWithDefaults(imageData)
        } ?: run {
            data.defaultImageRes?.let {
                imageView.setImageResource(it)
            } ?: run {
                imageView.visibility = GONE
            }
        }

        titleView.setMarkdownTextDataWithDefaults(
            ZTextData.create(22, data.titleData, textColorRes = R.color.sushi_grey_400)
        )
        titleView.compoundDrawablePadding = data.drawablePadding ?: getDimenPixels(R.dimen.sushi_spacing_macro, context)
        // A null gradient sets background to null, which removes whatever a previous item drew.
        background = data.bgGradient?.getLinearGradientColorDrawable(
            context = context,
            orientation = GradientDrawable.Orientation.TOP_BOTTOM)

        data.layoutConfigData?.let {
            setMarginsFromData(it)
            setPaddingFromData(it)
        } ?: run {
            // Fallback: margins cleared, padding only on top and bottom from sushi_spacing_loose.
            setMarginsIfChanged(DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE)
            setPadding(DEFAULT_VALUE, getDimenPixels(R.dimen.sushi_spacing_loose, context), DEFAULT_VALUE, getDimenPixels(R.dimen.sushi_spacing_loose, context))
        }

        data.textLayoutConfigData?.let {
            titleView.setMarginsFromData(it)
            titleView.setPaddingFromData(it)
        } ?: run {
            titleView.setMarginsFromDimens(R.dimen.sushi_spacing_extra,
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_extra,
                R.dimen.sushi_spacing_femto)
            // Padding is zeroed so padding applied from an earlier config does not remain on a
            // recycled view.
            titleView.setPadding(DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE)
        }

        data.imageLayoutConfigData?.let {
            imageView.setMarginsFromData(it)
            imageView.setPaddingFromData(it)
        } ?: run {
            imageView.setMarginsFromDimens(
                R.dimen.sushi_spacing_extra,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto
            )
            // Zeroed for the same reason as the title padding: fallback margins alone would keep
            // earlier config padding.
            imageView.setPadding(
                DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE)
        }
    }

    companion object {
        /**
         * Zero pixels, used wherever margins or padding are cleared.
         */
        const val DEFAULT_VALUE = 0
    }
}
