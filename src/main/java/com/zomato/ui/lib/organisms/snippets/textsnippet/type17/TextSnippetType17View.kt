/*
 * Horizontal LinearLayout that turns TextSnippetType17Data into a row of equal-weight buttons.
 * setData hands the item list to setItemsData, which clears old children, then inflates one item
 * layout per entry, fills its title and optional bottom strip, paints a rounded ripple background,
 * wires its click to interaction and appends it. One corner radius array, built per view, is
 * shared by every button.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type17

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRippleBackground

class TextSnippetType17View : LinearLayout, DataSetter<TextSnippetType17Data> {

    companion object {
        /**
         * Used as defStyle when none is given, meaning no default style attribute.
         */
        const val DEFAULT_VALUE = 0
    }

    val cornerRadius: Float = context.resources.getDimension(R.dimen.sushi_spacing_extra)
    /**
     * Eight copies of the radius, one x/y pair per corner, so all four corners round equally.
     */
    val floatArray = floatArrayOf(
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius
    )
    /**
     * Read when a button is tapped rather than when it is bound, so reassigning it redirects
     * clicks from existing buttons.
     */
    var interaction: TextSnippetType17Interaction? = null

    /**
     * JvmOverloads exposes the shorter constructors for Java and XML inflation; the row matches
     * parent width, wraps its height, and gets base horizontal and femto vertical padding.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = DEFAULT_VALUE,
        interaction: TextSnippetType17Interaction? = null
    ) : super(context, attrs, defStyle) {
        this.interaction = interaction
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
        setPadding(
            getDimenPixels(R.dimen.sushi_spacing_base, context),
            getDimenPixels(R.dimen.sushi_spacing_femto, context),
            getDimenPixels(R.dimen.sushi_spacing_base, context),
            getDimenPixels(R.dimen.sushi_spacing_femto, context)
        )
    }

    override fun setData(data: TextSnippetType17Data?) {
        data ?: return
        // A null itemsList leaves previously added buttons in place; an empty list clears them and
        // adds nothing.
        data.itemsList?.let {
            setItemsData(it)
        }
    }

    private fun setItemsData(itemsList: List<TextSnippetType17Item>?) {
        // Removes old buttons without requesting layout; the addView calls below request it.
        removeAllViewsInLayout()
        itemsList?.let {
            if (it.isNotEmpty())
                it.forEachIndexed { index, it ->
                    val padding = if (index > 0) R.dimen.sushi_spacing_base else null
                    val mView = LayoutInflater.from(context).inflate(R.layout.text_snippet_type_17_item, parent as? ViewGroup, false)
                    val bottomContainer = mView.findViewById<View>(R.id.bottom_container)
                    val title = mView.findViewById<ZTextView>(R.id.title)
                    title?.setMarkdownTextDataWithDefaults(
                        ZTextData.create(23, it.titleData, textColor = R.color.sushi_grey_900)
                    )
                    it.bottomContainer?.let { data ->
                        bottomContainer?.visibility = View.VISIBLE
                        val containerTitle = mView.findViewById<ZTextView>(R.id.bottom_container_title)
                        containerTitle?.setMarkdownTextDataWithDefaults(
                            ZTextData.create(23, data.titleData, textColor = R.color.sushi_white)
                        )
                        // With a bottom strip the title's bottom margin shrinks to micro; without
                        // one it is macro on both sides.
                        title.setMarginsFromDimensWithDefaults(top = R.dimen.sushi_spacing_macro, bottom = R.dimen.sushi_spacing_micro)
                        // The strip falls back to blue 500 when resolveColorData returns null.
                        bottomContainer?.let { container ->
                            val color = resolveColorData(mView.context, data.bgColor)
                                ?: mView.resources.getColor(R.color.sushi_blue_500)
                            container.setBackgroundColor(color)
                        }
                    } ?: run {
                        // Also reached when the layout has no bottom container view
                        bottomContainer?.visibility = View.GONE
                        title.setMarginsFromDimensWithDefaults(top = R.dimen.sushi_spacing_macro, bottom = R.dimen.sushi_spacing_macro)
                    }
                    val bgColor = resolveColorData(mView.context, it.bgColor) ?: ContextCompat.getColor(mView.context, R.color.sushi_white)
                    // Only the border's first color is used; a missing border or unresolved color
                    // gives grey 200.
                    val stroke = resolveColorData(mView.context, getItemAt(0, it.border?.colors))
                        ?: ContextCompat.getColor(mView.context, R.color.sushi_grey_200)
                    val pressed = ContextCompat.getColor(mView.context, R.color.sushi_grey_200)
                    // A border width from data is converted with getDensityPixels; otherwise the
                    // corner_stroke_one dimension is used.
                    val dimen = it.border?.width?.getDensityPixels()
                        ?: mView.context.resources.getDimensionPixelOffset(R.dimen.corner_stroke_one)
                    setRippleBackground(mView, bgColor, floatArray, stroke, pressed, dimen)
                    // Taps do nothing when the item has no clickAction or no interaction is set.
                    mView.setOnClickListener { _ ->
                        it.clickAction?.let { action -> interaction?.onTextSnippetType17ItemClicked(action) }
                    }
                    // Width wraps content, but weight 1 on every button splits the row's leftover
                    // width equally.
                    val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    layoutParams.weight = 1f
                    mView.setLayoutParams(layoutParams)
                    mView.setMarginsFromDimensWithDefaults(start = padding, end = null)
                    addView(mView)
                }
        }
    }
}
