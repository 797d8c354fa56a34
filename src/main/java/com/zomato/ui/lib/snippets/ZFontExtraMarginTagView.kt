/*
 * Renders a tag as a text label with an optional leading font-icon glyph, over a gradient or solid
 * background, with sizes picked by a mode number on each bind. bindTagData first sets the text
 * style type and icon size from the mode. If data is present it binds the label, builds the icon
 * span and picks the background; if data is null it hides the whole view. textViewType and
 * tagTextSize persist between binds, so a mode other than 1 or 2 reuses whatever an earlier bind
 * or the defaults left.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.IconTextFormatter
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults

class ZFontExtraMarginTagView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = DEFAULT_VALUE,
    val defStyleRes: Int = DEFAULT_VALUE
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Because `this` is passed as root, the layout is attached to this LinearLayout and `inflate`
     * returns the root, so tagView's visibility and background changes apply to the whole view.
     */
    private val tagView: View = LayoutInflater.from(context).inflate(R.layout.tag_extra_margin_view, this)
    private val textView: ZTextView = tagView.findViewById(R.id.text)
    private val iconView: ZTextView = tagView.findViewById(R.id.icon)
    /**
     * Stays 32 until a mode-2 bind changes it; a later bind with an unknown mode keeps the last
     * value.
     */
    var textViewType: Int = 32
    /**
     * Icon glyph size in pixels, handed to applyIconSpans; starts at the sushi_textsize_200 dimen.
     */
    private var tagTextSize: Float = getDimenPixels(R.dimen.sushi_textsize_200, context).toFloat()

    /**
     * Applies the mode settings before looking at data, so they change even when data is null.
     */
    fun bindTagData(data: TagData?, type: Int) {
        when(type) {
            1 -> {
                textViewType = 32
                tagTextSize = getDimenPixels(R.dimen.dimen_12, context).toFloat()
                // On screens at or below 400 dpi, the next larger dimen is used: mode 1 at 320 dpi
                // gets dimen_13, and at 480 dpi it keeps dimen_12.
                if(resources.displayMetrics.densityDpi <= 400) {
                    tagTextSize = getDimenPixels(R.dimen.dimen_13, context).toFloat()
                }
                iconView.setMarginsFromDimensWithDefaults(null, R.dimen.sushi_spacing_nano)
            }

            2 -> {
                textViewType = 21
                tagTextSize = getDimenPixels(R.dimen.dimen_11, context).toFloat()
                if(resources.displayMetrics.densityDpi <= 400) {
                    tagTextSize = getDimenPixels(R.dimen.dimen_12, context).toFloat()
                }
                iconView.setMarginsFromDimensWithDefaults(null, R.dimen.sushi_spacing_nano)
            }
        }

        // True only when data is non-null, because the let block ends in true and a null data
        // falls through to `?: false`.
        val isTagViewSet = data?.let {
            tagView.visibility = View.VISIBLE

            textView?.bindTextDataWithDefaults(ZTextData.create(
                textViewType,
                text = data.tagText?.text,
                textColor = R.color.sushi_white
            ))

            // The icon is shown only for a non-empty prefix icon code; a null or empty code sets
            // iconView to GONE.
            if (!data.tagText?.prefixIcon?.code.isNullOrEmpty()) {
                iconView?.apply {
                    val code = data.tagText?.prefixIcon?.code ?: ""
                    // Clears start and end compound drawables, so the only icon shown is the one
                    // from the span text built below.
                    setTextDrawableStart(null)
                    setTextDrawableEnd(null)
                    // "$" marks where the icon code is placed in the text
                    val builder = StringBuilder().append("\$").append(" ").append("")
                    val codes = ArrayList<String>()
                    codes.add(code)
                    text = IconTextFormatter.applyIconSpans(
                        context,
                        builder,
                        codes.toTypedArray(),
                        null,
                        null,
                        false,
                        tagTextSize,
                        -1
                    )
                    visibility = View.VISIBLE
                }
            } else {
                iconView?.visibility = View.GONE
            }

            // A gradient, when one can be built, takes priority; only if none is built does the
            // code fall back to a flat colour.
            val isGradientSet = data.gradientColorData?.getLinearGradientColorDrawable(context)?.let { draw ->
                tagView.background = draw
                true
            } ?: false
            if (!isGradientSet) {
                // Falls back to color_transparent when getColorWithTransparency returns null, so a
                // missing colour clears any earlier background.
                val integer = getColorWithTransparency(context, data.tagColorData)
                tagView.setBackgroundColor(integer ?: ContextCompat.getColor(context, R.color.color_transparent))
            }
            true
        } ?: false
        if (!isTagViewSet) {
            tagView.visibility = View.GONE
        }
    }
}
