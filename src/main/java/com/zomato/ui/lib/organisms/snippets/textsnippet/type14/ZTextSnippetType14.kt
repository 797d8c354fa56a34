/*
 * Builds a vertical snippet from TextSnippetType14Data: an optional title, then one horizontal row
 * for each icon/subtitle entry, inside a rounded rectangle background with a border. setData
 * stores the data, rebuilds every child from scratch, and then styles the container.
 * setupViewBackground reads snippetData rather than taking the data as a parameter, so it must run
 * after setData has assigned that field. Padding is chosen by whether a border colour is present.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type14

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setPaddingFromDimens
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class ZTextSnippetType14 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<TextSnippetType14Data> {

    /**
     * Holds the last value passed to setData, including null, and is the only data source
     * setupViewBackground reads.
     */
    var snippetData: TextSnippetType14Data? = null
    /**
     * Used as the stroke width in pixels, so changing this var before setData changes the border
     * thickness.
     */
    var picoSpacing = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    private fun setupViewBackground(view: View) {

        // A missing radius gives 0f, so the corners are square.
        val cornerRadius = snippetData?.cornerRadius?.toPixels() ?: 0f
        // If resolveColorData gives null, for example when no background colour is set, the
        // background falls back to transparent.
        val bgColor = context?.resolveColorData(snippetData?.bgColor)
            ?: ContextCompat.getColor(context, android.R.color.transparent)
        // The border falls back to the background colour when no border colour is set
        val strokeColor = context?.resolveColorData(snippetData?.borderColor ?: snippetData?.bgColor)
            ?: ContextCompat.getColor(context, android.R.color.transparent)
        val strokeWidth = picoSpacing

        view.setRectBackgroundWithDefaults(
            bgColor,
            cornerRadius,
            strokeColor,
            strokeWidth)
    }

    /**
     * Builds a wrap-content, top-aligned ZTextView styled through ZTextData.create with the given
     * type and colour resource. Row subtitles use the defaults (type 21, grey 500), while the
     * title passes type 31.
     */
    private fun createTextView(textData: TextData, textType: Int = 21, color: Int = R.color.sushi_grey_500): ZTextView {
        val subTextView = ZTextView(context)
        val params = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        subTextView.layoutParams = params
        subTextView.gravity = Gravity.TOP
        subTextView.bindTextDataWithDefaults(
            ZTextData.create(
                type = textType,
                textData = textData,
                color = color
            )
        )
        return subTextView
    }

    /**
     * Null data is stored but returns before any view is touched, so the previous children and
     * background stay on screen.
     */
    override fun setData(data: TextSnippetType14Data?) {
        this.snippetData = data
        if (data == null) return

        // Views are added rather than rebound, so without this, a second setData call on the same
        // view would stack duplicate rows.
        removeAllViews()
        data.titleData?.let {
            addView(createTextView(it, 31))
        }

        // Each entry gets its own horizontal row, even when it has neither an icon nor a title, in
        // which case the row is empty apart from its padding.
        data.iconSubtitleList?.forEach {
            LinearLayout(context).apply {
                orientation = HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                gravity = Gravity.CENTER_VERTICAL
                it.iconData?.let { iconData ->
                    val icon = ZIconFontTextView(context)
                    val iconTextViewParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    // The icon is pinned top-start so it lines up with the first line of a
                    // subtitle that wraps, since createTextView also uses top gravity.
                    iconTextViewParams.gravity = Gravity.TOP or Gravity.START
                    icon.layoutParams = iconTextViewParams
                    icon.setIconDataWithFallback(iconData, fallbackColor = ContextCompat.getColor(icon.context, R.color.sushi_grey_500))
                    val iconSize = iconData.size
                    // A size from the data goes through the textSize setter, which interprets it
                    // as sp. The fallback dimen is already in pixels, so it is applied with
                    // COMPLEX_UNIT_PX to avoid scaling it twice.
                    if (iconSize != null) {
                        icon.textSize = iconSize.toFloat()
                    } else {
                        icon.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimenPixels(R.dimen.size_3, icon.context).toFloat())
                    }
                    // The top padding nudges the glyph down toward the text baseline, and the end
                    // padding separates the icon from the subtitle.
                    icon.setPadding(0, getDimenPixels(R.dimen.sushi_spacing_mini, icon.context), getDimenPixels(R.dimen.size_8, icon.context), 0)
                    addView(icon)
                }
                it.titleData?.let { titleData ->
                    addView(createTextView(titleData))
                }
                // Applies the mini spacing dimen, between two zero dimens, to every row.
                setPaddingFromDimensWithDefaults(R.dimen.dimen_0, R.dimen.sushi_spacing_mini, R.dimen.dimen_0)
            }.also { addView(it) }
        }


        // Runs after snippetData has been set at the top of setData, so the background reflects
        // the current data.
        setupViewBackground(this)
        // With a border colour, base padding on all sides keeps the content clear of the visible
        // border. Without one, the stroke uses the background colour and only femto padding is
        // applied.
        if(data.borderColor != null){
            setPaddingFromDimens(R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base)
        }else{
            setPaddingFromDimens(R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto)
        }
    }

}
