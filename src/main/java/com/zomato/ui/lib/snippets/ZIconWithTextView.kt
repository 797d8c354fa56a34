/*
 * Builds a horizontal row of an icon-font glyph followed by text, and fills a container with one
 * such row for each ZIconWithTextData. populateContainer creates each row, binds the icon (using
 * the title colour as a fallback), then binds the text, and adds the row. bindIcon resolves size
 * and colour through fallbacks and pads the text away from the icon.
 */
package com.zomato.ui.lib.snippets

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
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults

class ZIconWithTextView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    // Both child views are created in code; init adds iconView first so the glyph sits at the
    // start of the row.
    private val textView = ZTextView(context)
    private val iconView = ZIconFontTextView(context)
    private val iconSpacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)

    companion object {
        fun populateContainer(container: LinearLayout, list: List<ZIconWithTextData>?) {
            // A null or empty list only hides the container; rows from an earlier call are not
            // removed.
            if (list.isNullOrEmpty()) {
                container.visibility = View.GONE
            } else {
                container.removeAllViews()
                container.visibility = View.VISIBLE

                // Every row receives this same params object, so each row gets the
                // sushi_spacing_between top margin, replacing the params set in init.
                val params = LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                )

                params.topMargin =
                    container.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between)

                list.forEach {
                    ZIconWithTextView(container.context).apply {
                        // The title colour is passed along so an icon without its own colour can
                        // match the text.
                        bindIcon(it.getIconData(), it.getTitle()?.color)
                        this.setTextData( ZTextData.create(
                            12,
                            textData = it.getTitle(),
                            textColor = R.color.sushi_grey_700
                        ))
                        this.layoutParams = params
                    }.also { container.addView(it) }
                }
            }
        }
    }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
        gravity = Gravity.START or Gravity.CENTER_VERTICAL

        addView(iconView)
        addView(textView)
    }

    fun bindIcon(iconData: IconData?, textColorData: ColorData? = null, iconSize: Int? = null) {
        // Passes View.GONE as the fallback, so the icon is hidden when the data does not yield an
        // icon.
        iconView.setIconDataWithFallback(iconData, View.GONE)
        // An explicit iconSize is taken in pixels; without one, the sushi_spacing_mini dimen is
        // used as the glyph text size.
        if (iconSize != null) {
            iconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconSize.toFloat())
        } else {
            iconView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                iconView.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                    .toFloat()
            )
        }
        // Colour order is the icon's own colour, then textColorData, then grey 700. If the icon
        // has a colour that fails to resolve, the result is grey 700 and textColorData is skipped.
        iconData?.color?.let {
            iconView.setTextColor(resolveColorData(iconView.context, it) ?: ContextCompat.getColor(iconView.context, R.color.sushi_grey_700))
        } ?: iconView.setTextColor(
            resolveColorData(iconView.context, textColorData) ?: ContextCompat.getColor(iconView.context, R.color.sushi_grey_700)
        )

        // The start padding equals sushi_spacing_mini and is applied on every call, whatever the
        // icon state.
        textView.setPadding(iconSpacing, 0, 0, 0)
    }

    fun setTextData(textData: ZTextData?) {
        textView.setMarkdownTextDataWithDefaults(textData)
    }
}
