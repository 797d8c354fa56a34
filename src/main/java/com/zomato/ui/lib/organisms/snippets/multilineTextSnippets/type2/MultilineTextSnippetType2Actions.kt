/*
 * Builds a card that lists text rows from a MultilineTextSnippetDataType2, optionally framed by a
 * top and a bottom sticky container. Each setData call empties the inner LinearLayout and rebuilds
 * every child in this order: the top container and a full-width divider; then, for each item, an
 * optional top separator, a padded row and an optional bottom separator; then a divider and the
 * bottom container. The card's border color is resolved before any child is built, because the
 * full-width dividers copy the card's stroke width and color. Clicks leave through the optional
 * interaction: the whole card when the data has a click action, and the button of each sticky
 * container.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.google.android.material.card.MaterialCardView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setMarginsIfChangedWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.utils.ViewStyleUtils

/**
 * The interaction is fixed when the view is constructed; when it is null, every click handler here
 * does nothing.
 */
class MultilineTextSnippetType2Actions @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: MultilineTextSnippetType2Interaction? = null
) : MaterialCardView(context, attrs, defStyleAttr),
    DataSetter<MultilineTextSnippetDataType2> {

    /**
     * Holds the last non-null data passed to setData; the card click listener reads this field at
     * click time instead of capturing the bound value.
     */
    var currentData: MultilineTextSnippetDataType2? = null
    /**
     * Used for the horizontal padding of each row, the outer margin of the first and last row, and
     * also as both the width and height of the left image.
     */
    private val pageSidePadding = getDimenPixels(R.dimen.sushi_spacing_page_side, context)

    init {
        // Result is not used
        getDimenPixels(R.dimen.size14, context)
    }

    /**
     * Serves as the fallback card elevation and radius, and as the side and bottom padding of each
     * vertical subtitle.
     */
    private val microPadding = getDimenPixels(R.dimen.sushi_spacing_femto, context)
    /**
     * Every generated child view goes into this container, which setData empties and refills on
     * each bind.
     */
    private val itemsContainer: LinearLayout
    /**
     * Inflates the layout into this card and sets its default shape; clipping is turned off so
     * children may draw outside their own bounds and the card's padding.
     */
    init {
        View.inflate(context, R.layout.layout_multiline_snippet_type_2, this)
        itemsContainer = findViewById<LinearLayout>(R.id.ll_items)
        clipChildren = false
        clipToPadding = false

        // setData overwrites the radius and elevation on every bind, but the stroke width is set
        // only here, and createFullWidthSeparator reuses it as the divider height.
        radius = getDimenPixels(R.dimen.size_10_point_five, context).toFloat()
        cardElevation = getDimenPixels(R.dimen.corner_radius_micro, context).toFloat()
        strokeWidth = getDimenPixels(R.dimen.dimen_point_seven, context)
    }

    /**
     * The divider's height equals strokeWidth and its color equals strokeColor at call time, so
     * setData must assign strokeColor before calling this.
     */
    private fun createFullWidthSeparator(): View {
       return ZSeparator(context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, strokeWidth)
            setZSeparatorType(0)
            setSeparatorColor(strokeColor)
        }
    }

    /**
     * Builds an item separator from its config; a null or unresolvable color falls back to
     * sushi_grey_200.
     */
    private fun createSeparator(separator: SnippetConfigSeparator): View{
        return ZSeparator(context).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            val color: Int = context?.resolveColorData(separator.colorData) ?: ContextCompat.getColor(context,
                R.color.sushi_grey_200)
            setSeparatorColor(color)

            // Maps the config type string to a ZSeparator type code; a null type or any other
            // string, for example "solid", yields 0, the same code used for full-width dividers.
            val type = when (separator.snippetConfigSeparatorType?.type) {
                "dashed" -> 4
                "thick" -> 5
                else -> 0
            }
            setZSeparatorType(type)

            setMarginsFromDimens(
                R.dimen.sushi_spacing_page_side,
                R.dimen.sushi_spacing_mini,
                R.dimen.sushi_spacing_page_side,
                R.dimen.sushi_spacing_mini
            )
        }
    }

    /**
     * A width of 0 with weight 1 makes each text view share the row's leftover width, after the
     * fixed-size image and tag are measured; with both a title and a subtitle, each gets half.
     */
    private fun createTextView(data: TextData?, textType: Int, @ColorRes colorRes: Int, gravity: Int): ZTextView {
        return ZTextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            this.gravity = gravity
            compoundDrawablePadding = getDimenPixels(R.dimen.sushi_spacing_macro, context)

            setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    textType,
                    data,
                    textColorRes = colorRes
                )
            )
        }
    }

    /**
     * Inflated without a parent, so layout params are set explicitly below; the top and bottom
     * containers both come from here, so both buttons report through
     * onMultilineType2BottomContainerButtonClick.
     */
    private fun createStickyContainerView(container: MultilineTextType2StickyContainer): View {
        val stickyContainerView = LayoutInflater.from(context).inflate(R.layout.layout_multiline_sticky_container, null, false)

        val image = stickyContainerView.findViewById<ZRoundedImageView>(R.id.image)
        val title = stickyContainerView.findViewById<ZTextView>(R.id.title)
        val subtitle1 = stickyContainerView.findViewById<ZTextView>(R.id.subtitle1)
        val subtitle2 = stickyContainerView.findViewById<ZTextView>(R.id.subtitle2)
        val subtitle3 = stickyContainerView.findViewById<ZTextView>(R.id.subtitle3)
        val button = stickyContainerView.findViewById<ZButton>(R.id.button)

        stickyContainerView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val bgColor = stickyContainerView.context.resolveColorData(container.bgColor)
        // A missing or unresolvable background color falls back to sushi_blue_100.
        stickyContainerView.setBackgroundColor(bgColor ?: ContextCompat.getColor(stickyContainerView.context, R.color.sushi_blue_100))

        ViewStyleUtils.resizeImageView(image, container.imageData, R.dimen.size_40, R.dimen.dimen_14)
        image.loadImageAndToggleVisibilityDefault(container.imageData, null)

        title.setMarkdownTextDataWithDefaults(ZTextData.create(23, container.titleData, textColorRes = R.color.sushi_grey_700))
        subtitle1.setMarkdownTextDataWithDefaults(ZTextData.create(23, container.subtitleData, textColorRes = R.color.sushi_grey_700))
        subtitle2.setMarkdownTextDataWithDefaults(ZTextData.create(23, container.subtitle2Data, textColorRes = R.color.sushi_grey_700))
        subtitle3.setMarkdownTextDataWithDefaults(ZTextData.create(11, container.subtitle3Data, textColorRes = R.color.sushi_black))

        button.setButtonData(container.button, R.dimen.dimen_0)

        // The listener calls out only when the container has button data, and passes that button
        // data rather than the whole snippet.
        button.setOnClickListener {
            container.button?.let { buttonData -> interaction?.onMultilineType2BottomContainerButtonClick(buttonData) }
        }

        return stickyContainerView
    }

    /**
     * Null input returns before any view is touched, so the previously bound content stays on
     * screen.
     */
    override fun setData(data: MultilineTextSnippetDataType2?) {
        if (data == null) return
        currentData = data

        // Removing the old children first keeps a recycled card from showing rows left over from
        // earlier data; the border color is assigned next, before any divider copies strokeColor.
        itemsContainer.removeAllViews()

        // Card-level styling
        strokeColor = context.resolveColorData(data.cardBorderColor)
            ?: ContextCompat.getColor(context, R.color.sushi_grey_300)
        // The background falls back to sushi_white when the data color is missing or cannot be
        // resolved.
        setCardBackgroundColor(context.resolveColorData(data.cardBgColor)
            ?: ContextCompat.getColor(context, R.color.sushi_white))

        // 1. Top Sticky Container
        data.topContainer?.let {
            // The top container is always followed by a full-width divider that separates it from
            // the first item.
            itemsContainer.addView(createStickyContainerView(it))
            itemsContainer.addView(createFullWidthSeparator())
        }

        // 2. List Items
        data.items?.forEachIndexed { index, item ->
            // Top separator
            item.snippetConfig?.topSeparator?.let { itemsContainer.addView(createSeparator(it)) }

            // Item Row Layout
            val itemRow = LinearLayout(context).apply {
                // Each item is a vertical column: the horizontal row first, then the stacked
                // subtitles.
                orientation = LinearLayout.VERTICAL
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setPadding(
                    pageSidePadding,
                    getDimenPixels(R.dimen.sushi_spacing_micro, context),
                    pageSidePadding,
                    getDimenPixels(R.dimen.sushi_spacing_micro, context)
                )
            }

            // Horizontal Row for Left Image and Texts
            val horizontalRow = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                gravity = Gravity.CENTER_VERTICAL
            }

            // 2.1 Left Image (if present)
            item.leftImageData?.let { imageData ->
                val imageView = ZRoundedImageView(horizontalRow.context).apply {
                    // The image is square, pageSidePadding on each side, with macro spacing before
                    // the next view in the row.
                    layoutParams = LinearLayout.LayoutParams(
                        pageSidePadding, // Width
                        pageSidePadding  // Height
                    ).apply {
                        marginEnd = horizontalRow.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                    }
                }
                imageView.loadImageAndToggleVisibilityDefault(imageData, null)
                horizontalRow.addView(imageView)
            }

            // 2.2 Dish item tag
            item.dishItemView?.let { dishData ->
                dishData.titleData?.let { titleData ->
                    val specialTag = ZTextView(context).apply {
                        // The tag is added only when dishItemView has titleData; it wraps its
                        // text, is at least size_20 wide, and sits on a rounded light-green fill
                        // with a darker green stroke.
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            marginEnd = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                        }

                        val background = GradientDrawable().apply {
                            shape = GradientDrawable.RECTANGLE
                            setColor(context.resources.getColor(R.color.sushi_green_100))
                            cornerRadius = context.resources.getDimension(R.dimen.sushi_spacing_micro)
                            setStroke(context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico), context.resources.getColor(R.color.sushi_green_600))
                        }
                        this.background = background
                        this.minWidth = context.resources.getDimensionPixelOffset(R.dimen.size_20)
                        setPadding(
                            context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                            context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                            context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                            context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                        )
                    }
                    specialTag.setMarkdownTextDataWithDefaults(ZTextData.create(13, titleData))
                    horizontalRow.addView(specialTag)
                }
            }

            // Item Title (Left)
            item.titleData?.let {
                // The title is aligned to the start and centered vertically; the subtitle added
                // below is aligned to the end, so the two read as left and right columns.
                val titleView = createTextView(it, 13, R.color.sushi_grey_700, Gravity.START or Gravity.CENTER_VERTICAL)
                horizontalRow.addView(titleView)
            }

            // Item Subtitle (Right)
            item.subtitleData?.let {
                val subtitleView = createTextView(it, 35, R.color.sushi_black, Gravity.END)
                horizontalRow.addView(subtitleView)
            }

            itemRow.addView(horizontalRow)

            // Vertical Subtitles
            val subtitlesContainer = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            // Each vertical subtitle is a full-width line with mini top spacing and microPadding
            // on the other sides; when the list is null, an empty container is still added.
            item.verticalSubtitles?.forEach {
                val subtitleView = ZTextView(subtitlesContainer.context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    setPadding(microPadding,
                        subtitlesContainer.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                        microPadding, microPadding)
                }
                subtitleView.setMarkdownTextDataWithDefaults(ZTextData.create(
                    13,
                    it
                ))
                subtitlesContainer.addView(subtitleView)
            }
            itemRow.addView(subtitlesContainer)

            // Only the first row gets a top margin and only the last row gets a bottom margin,
            // each equal to pageSidePadding; with one item, index 0 equals size - 1 = 0, so that
            // row gets both.
            if (index == 0) {
                itemRow.setMarginsIfChangedWithDefaults(top = pageSidePadding)
            }
            if (index == data.items.size - 1 ) {
                itemRow.setMarginsIfChangedWithDefaults(bottom = pageSidePadding)
            }
            itemsContainer.addView(itemRow)

            item.snippetConfig?.bottomSeparator?.let {
                itemsContainer.addView(createSeparator(it))
            }
        }

        // 3. Bottom Sticky Container
        data.bottomContainer?.let {
            // Mirrors the top container: a divider comes first, then the container itself.
            itemsContainer.addView(createFullWidthSeparator())
            itemsContainer.addView(createStickyContainerView(it))
        }

        // Card Visual Properties
        cardElevation = data.cardUIData?.elevation ?: microPadding.toFloat()
        // Radius precedence is cardUIData.radius, then cornerRadius converted by toPixels, then
        // microPadding; with no cardUIData and a cornerRadius of 12, the radius is the pixel value
        // of 12.
        radius = data.cardUIData?.radius ?: data.cornerRadius?.toPixels()?.toFloat() ?: microPadding.toFloat()

        // Padding
       itemsContainer.setPaddingFromData(data.layoutConfigData)

        // Card click listener if clickAction exists
        currentData?.clickAction?.let {
            setOnClickListener {
                currentData?.let { snippetData -> interaction?.onMultilineType2SnippetClick(snippetData) }
            }
        } ?: run {
            isClickable = false
        }
    }

    /**
     * Both callbacks take nullable parameters, although this view only passes non-null snippet and
     * button data.
     */
    interface MultilineTextSnippetType2Interaction {
        fun onMultilineType2SnippetClick(snippetData: MultilineTextSnippetDataType2?)
        fun onMultilineType2BottomContainerButtonClick(buttonData: ButtonData?)
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }
}
