/*
 * Builds a card from MultilineTextSnippetDataType5 that lists text rows and can end with a strip
 * of up to three buttons. setData first clears the container and colours the card's border and
 * background. It then inflates one row per item, with an icon, an expandable title and a subtitle,
 * and adds a separator after any row that asks for one. If bottomContainer is set, it appends a
 * thin divider and the button strip. Elevation, radius, stroke width and padding are applied at
 * the end, and button taps go to the optional Interaction given to the constructor.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.google.android.material.card.MaterialCardView
import androidx.core.view.children
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.buildTextStyle
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getThemeColor
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setButtonPriceTextWithDefaults
import com.zomato.ui.atomiclib.utils.setCornerRadiiOutline
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setMarginsIfChangedWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.toPixels

class MultiLineTextSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : MaterialCardView(context, attrs, defStyleAttr), DataSetter<MultilineTextSnippetDataType5> {

    /**
     * Callback for the bottom-strip buttons; bindButton calls it for every button it shows,
     * despite the Type4 in the method name.
     */
    interface Interaction {
        fun onMultilineType4ButtonClicked(buttonData: ButtonData?)
    }

    /**
     * Holds every row, separator and the button strip, and is emptied at the start of each
     * non-null setData.
     */
    private val itemsContainer: LinearLayout

    /**
     * Page side spacing in pixels, used for row side padding, for the first and last row margins
     * and for the title's truncation width.
     */
    private val sidePadding =
        getDimenPixels(R.dimen.sushi_spacing_page_side, context)

    /**
     * Inflates the layout into this card and finds the container before any setData; the radius
     * and elevation set here are replaced on every bind.
     */
    init {
        inflate(context, R.layout.layout_multiline_snippet_type_2, this)
        itemsContainer = findViewById(R.id.ll_items)
        clipChildren = false
        clipToPadding = false
        radius = getDimenPixels(R.dimen.size_10_point_five, context).toFloat()
        cardElevation = getDimenPixels(R.dimen.corner_radius_micro, context).toFloat()
    }

    /**
     * Last non-null data given to setData; it stays null until the first bind.
     */
    var currentData: MultilineTextSnippetDataType5? = null

    /**
     * Lazy sequence over the container's direct children, so it includes separators and the button
     * strip as well as item rows.
     */
    fun getItemViews(): Sequence<View> {
        return itemsContainer.children
    }

    /**
     * Shows and styles the button when data is non-null and hides it (GONE) otherwise; setData
     * then copies this visibility onto the vertical separators, so it must run before they are
     * read.
     */
    fun bindButton(button: ZButton, data: ButtonData?) {
        if (data != null) {
            button.visibility = View.VISIBLE
            button.setButtonData(data)
            button.compoundDrawablePadding = getDimenPixels(R.dimen.sushi_spacing_macro, context)
            // Null text becomes empty; the text colour falls back to sushi_black and the icon
            // colour falls back to the theme's themeColor500.
            button.setButtonPriceTextWithDefaults(
                text = data.text.orEmpty(),
                color = context.resolveColorData(data.color) ?: ContextCompat.getColor(context, R.color.sushi_black),
                textSize = getDimenPixels(R.dimen.sushi_textsize_300, context).toFloat(),
                suffixIcon = data.suffixIcon?.code,
                prefixIcon = data.prefixIcon?.code,
                iconColor = intArrayOf(
                    context?.resolveColorData(data.prefixIcon?.color) ?: getThemeColor(
                        R.attr.themeColor500,
                        context
                    )
                ),
                iconFontAttrs = floatArrayOf(getDimenPixels(R.dimen.sushi_textsize_500, context).toFloat()),

                )

            // The click hands back the same ButtonData captured at bind time.
            button.setOnClickListener {
                interaction?.onMultilineType4ButtonClicked(data)
            }
        } else {
            button.visibility = View.GONE
        }


    }

    /**
     * A null argument is ignored, so the previous views and currentData stay as they were.
     */
    override fun setData(data: MultilineTextSnippetDataType5?) {
        if (data == null) return
        currentData = data
        // Rows are only ever appended, so without this clear each rebind would stack a second copy
        // below the first.
        itemsContainer.removeAllViews()

        // The border colour falls back from cardBorderColor to bgColor to grey 300, so when only
        // bgColor is set, the border matches the background.
        strokeColor = context.resolveColorData(data.cardBorderColor)
            ?: context.resolveColorData(data.bgColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_300)
        setCardBackgroundColor(context.resolveColorData(data.cardBgColor)
            ?: context.resolveColorData(data.bgColor)
            ?: ContextCompat.getColor(context, R.color.sushi_white)
        )

        // Each row gets half of betweenItemSpacing as top and bottom padding, so neighbours add up
        // to the full gap. For example, 16 gives 8 on each side, and 15 gives 7 because of integer
        // division.
        data.items?.forEachIndexed { index, itemData ->
            val padding = data.betweenItemSpacing?.let { it / 2 }
                ?: getDimenPixels(R.dimen.sushi_spacing_macro, context)

            // Inflated with this card as parent only to resolve its layout params; it is attached
            // to itemsContainer further down.
            val itemView = LayoutInflater.from(context)
                .inflate(R.layout.multiline_snippet_item_layout, this, false)

            val icon = itemView.findViewById<ZIconFontTextView>(R.id.icon)
            val title = itemView.findViewById<ZTruncatedTextView>(R.id.title)
            val subtitle = itemView.findViewById<ZTextView>(R.id.subtitle)

            // Without leftIconData the icon is GONE and none of the margin logic runs.
            itemData.leftIconData?.let { iconData ->
                icon.visibility = View.VISIBLE
                icon.setIconDataWithFallback(iconData)
                iconData.size?.let {
                    icon.setTextSize(it.toFloat())
                }

                // Keeps a fixed gap between the icon and the title.
                val endMargin = ResourceHelper.getDimensionSize(R.dimen.sushi_spacing_macro)
                val fontCappedSize = itemData.titleData?.font?.buildTextStyle()?.toPixels()
                val iconSize = iconData.size
                // Centres a smaller icon vertically against the title's font size
                val topMargin = when {
                    // When the icon is smaller than the title font, it is pushed down by half the
                    // difference. For example, a font of 20 and an icon of 12 give 10 − 6 = 4. If
                    // either size is missing, or the icon is not smaller, the margin is 0.
                    iconSize == null || fontCappedSize == null || iconSize >= fontCappedSize -> 0
                    else ->
                        (fontCappedSize / 2f - iconSize / 2f).toInt()
                }
                icon.setMarginsIfChangedWithDefaults(
                    top = topMargin,
                    end = endMargin
                )
            } ?: run { icon.visibility = View.GONE }

            // A null titleData hides the title; otherwise it is shown, with grey 800 passed as the
            // colorResId to ZTextData.create.
            itemData.titleData?.also { textData ->
                title.visibility = View.VISIBLE

                title.setMarkdownTextDataWithDefaults(
                    ZTextData.Companion.create(
                        23, textData,
                        colorResId = R.color.sushi_grey_800
                    )
                )

                // Tap-to-expand is turned on only when suffixButton has non-empty text, and that
                // text becomes the tail shown after truncation.
                textData.takeIf {
                    !it.suffixButton?.text.isNullOrEmpty()
                }
                    ?.let { expandText ->
                        title.showFullTextOnClick = true
                        title.tailText = (
                            expandText.suffixButton?.text
                                ?: title.context.getString(R.string.expandable_tail_text)
                        )
                        title.tailColor = (
                            title.context.resolveColorData(expandText.suffixButton?.color)
                                ?: ContextCompat.getColor(title.context, R.color.sushi_grey_800)
                        )

                        // Truncates to maxTruncationLineLimit lines, or 1 when unset. The width
                        // allowance is three side paddings, so 16 px padding reserves 48 px.
                        title.truncateByLines(
                            text = expandText.text.orEmptyString(),
                            maxLinesAllowed = expandText.maxTruncationLineLimit ?: 1,
                            paddingTotal = 3 * sidePadding.toFloat()
                        )
                    }


            } ?: run { title.visibility = View.GONE }


            // A null subtitleData hides the subtitle; otherwise sushi_black is passed as the
            // colorResId.
            itemData.subtitleData?.let { textData ->
                subtitle.visibility = View.VISIBLE
                subtitle.setMarkdownTextDataWithDefaults(
                    ZTextData.Companion.create(
                        35, textData,
                        colorResId = R.color.sushi_black
                    )
                )
            } ?: run { subtitle.visibility = View.GONE }

            // Horizontal padding is always sidePadding, and vertical padding is the per-row value
            // worked out above.
            itemView.setPadding(sidePadding, padding, sidePadding, padding)

            // The first row gets a top margin and the last row a bottom margin. With a single
            // item, only the top margin is set, because the else-if branch is skipped.
            if (index == 0) {
                itemView.setMarginsIfChangedWithDefaults(
                    top = sidePadding
                )
            } else if (index == data.items?.size?.minus(1)) {
                itemView.setMarginsIfChangedWithDefaults(
                    bottom = sidePadding
                )
            }
            // Added before its optional separator, so the separator appears directly below this
            // row.
            itemsContainer.addView(itemView)

            // Adds a separator after this row when its snippetConfig has a bottomSeparator.
            // "dashed" and "thick" select their own types, and any other or missing type string
            // selects type 0.
            itemData.snippetConfig?.bottomSeparator?.let {
                itemsContainer.addView(ZSeparator(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    setSeparatorColor(
                        context?.resolveColorData(it.colorData)
                            ?: ContextCompat.getColor(context, R.color.sushi_grey_200)
                    )
                    setZSeparatorType(
                        when (it.snippetConfigSeparatorType?.type) {
                            "dashed" -> 4
                            "thick" -> 5
                            else -> 0
                        }
                    )

                    // Indents the separator by the page side spacing and gives it small vertical
                    // gaps.
                    setMarginsFromDimens(
                        left = R.dimen.sushi_spacing_page_side,
                        top = R.dimen.sushi_spacing_mini,
                        right = R.dimen.sushi_spacing_page_side,
                        bottom = R.dimen.sushi_spacing_mini
                    )
                })
            }
        }

        // The lambda's data shadows the outer data, so the fields read below belong to the bottom
        // container.
        data.bottomContainer?.let { data ->
            itemsContainer.addView(ZSeparator(context).apply {
                // The divider above the buttons takes its height from the card's strokeWidth and
                // its colour from strokeColor, so it matches the border.
                layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        this@MultiLineTextSnippetType5.strokeWidth
                    )
                this.setZSeparatorType(0)
                this.setSeparatorColor(this@MultiLineTextSnippetType5.strokeColor)
            })
            // Inflated with itemsContainer as parent only to resolve its layout params, then added
            // as the last child.
            itemsContainer.addView(
                LayoutInflater.from(context)
                    .inflate(R.layout.layout_horizontal_buttons, itemsContainer, false)
                    .apply {
                        val leftButton = findViewById<ZButton>(R.id.button1)
                        val rightButton = findViewById<ZButton>(R.id.button2)
                        val verticalSeparator1 = findViewById<View>(R.id.view)
                        val centerButton = findViewById<ZButton>(R.id.button3)
                        val verticalSeparator2 = findViewById<View>(R.id.view2)
                        val verticalSeparator3 = findViewById<View>(R.id.view3)

                        layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        setBackgroundColor(context.resolveColorData(data.bgColor)
                            ?: ContextCompat.getColor(context, R.color.sushi_white))

                        // The left–right divider uses the border colour and is shown only when the
                        // right button is.
                        verticalSeparator1.setBackgroundColor(strokeColor)
                        bindButton(leftButton, data.button1)
                        bindButton(rightButton, data.button2)
                        verticalSeparator1.visibility = rightButton.visibility

                        bindButton(centerButton, data.button3)
                        verticalSeparator2.setBackgroundColor(
                            ContextCompat.getColor(context, R.color.sushi_grey_200)
                        )

                        verticalSeparator3.setBackgroundColor(
                            ContextCompat.getColor(context, R.color.sushi_grey_200)
                        )

                        // Dividers 2 and 3 follow the centre button, and a visible centre button
                        // hides divider 1. With all three buttons, dividers 2 and 3 show; with
                        // only left and right, divider 1 shows.
                        verticalSeparator2.visibility = centerButton.visibility
                        verticalSeparator3.visibility = centerButton.visibility

                        if (verticalSeparator2.visibility == View.VISIBLE) {
                            verticalSeparator1.visibility = View.GONE
                        }
                    }
            )
        }
        // Both elevation and radius fall back to sushi_spacing_femto when cardUIData omits them;
        // stroke width falls back to dimen_point_seven, truncated to an int.
        cardElevation = data.cardUIData?.elevation ?: resources.getDimension(R.dimen.sushi_spacing_femto)
        radius = data.cardUIData?.radius ?: resources.getDimension(R.dimen.sushi_spacing_femto)
        strokeWidth = data.cardUIData?.strokeWidth?.toInt() ?: resources.getDimension(R.dimen.dimen_point_seven).toInt()
        // The container's padding comes from layoutConfigData.
        itemsContainer.setPaddingFromData(data.layoutConfigData)

        // Applied last, after radius and stroke width are set, and it receives the whole data
        // object.
        setCornerRadiiOutline(data)
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }
}
