/*
 * Builds a horizontally scrolling rail of info cards from InfoRailType3RendererData, rebuilding
 * its whole view tree on each setData call. Each card is either a single container sized so that
 * visibleCards cards fit the screen, or a two-part card whose left and right containers split the
 * width one to two. Consecutive cards are joined by a small icon connector, or by a same-sized
 * blank view, whose negative margins pull it over both neighbours. createContainerLayout builds
 * the image-and-text block used for every container, and taps on any card go to the optional
 * interaction.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type3

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setMarginsIfChangedWithDefaults
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.utils.ViewStyleUtils
import kotlin.math.max

/**
 * Scroll container whose only child is the FrameLayout built in setData; interaction may be set or
 * replaced at any time because each click reads it when the tap happens.
 */
class InfoRailType3View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: InfoRailType3Interaction? = null
) : HorizontalScrollView(ctx, attrs, defStyleAttr), DataSetter<InfoRailType3RendererData> {

    /**
     * Last data passed to setData, kept even when null.
     */
    private var rendererData: InfoRailType3RendererData? = null
    /**
     * Default outer corner radius, used whenever a card gives no cornerRadius of its own.
     */
    private val cornerRadius: Float
    /**
     * Radius for the corners where the two parts of a split card meet; also reused as the
     * connector icon's padding.
     */
    private val innerCornerRadius: Float
    /**
     * Border stroke width, also used as card padding so children sit inside the stroke, and as the
     * connector's elevation.
     */
    private val strokeWidth: Int
    private val macroSpacing: Int
    private val microSpacing: Int
    /**
     * Side length in pixels of each connector square, real or blank.
     */
    private val connectorSize: Int

    companion object {
        const val NO_POSITION = 0
    }

    init {
        // Fills the parent's width and wraps its height unless the parent assigns other params.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        cornerRadius = context.resources.getDimension(R.dimen.sushi_corner_radius)
        innerCornerRadius = context.resources.getDimension(R.dimen.dimen_0)
        strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.corner_stroke_one_half)
        macroSpacing = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        microSpacing = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        connectorSize = context.resources.getDimensionPixelOffset(R.dimen.size22)
    }

    interface InfoRailType3Interaction {
        fun onInfoRailType3Clicked(actionItemData: ActionItemData?, atomicTrackingInteraction: AtomicTrackingInteraction?)
    }

    /**
     * Clears old views before the null check, so passing null leaves the rail empty; an empty card
     * list still adds an empty root.
     */
    override fun setData(data: InfoRailType3RendererData?) {
        rendererData = data
        removeAllViews()
        rendererData ?: return

        val root = FrameLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }

        // Number of cards meant to fit the screen, which may be fractional so the next card peeks
        // in; only single-container cards use it.
        val cardCount: Float? = rendererData?.visibleCards
        rendererData?.data?.takeIf { it.isNotEmpty() }?.let { cards ->
            val backgroundContainer = LinearLayout(context).apply {
                gravity = Gravity.CENTER_VERTICAL
                orientation = LinearLayout.HORIZONTAL
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ).apply {
                    leftMargin = sideOffset
                    rightMargin = sideOffset
                }
            }
            cards.forEachIndexed { index, card ->
                val card1View: View = if (card.rightContainer != null) {
                    LinearLayout(context).apply {
                        orientation = LinearLayout.HORIZONTAL
                        layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        // With weights 1 and 2 below, the left part gets a third of the width and
                        // the right part two thirds, whatever the card's total width.
                        weightSum = 3f
                        // With neither border nor background colour the card draws no background;
                        // if only one is set, the other falls back to transparent.
                        if (card.borderColor == null && card.bgColor == null) {
                            background = null
                        } else {
                            val backgroundColor = context.getColorWithTransparency(card.bgColor)
                                ?: ContextCompat.getColor(context, R.color.color_transparent)
                            val cornerRad = card.cornerRadius ?: cornerRadius
                            val borderColor = context.getColorWithTransparency(card.borderColor)
                                ?: ContextCompat.getColor(context, R.color.color_transparent)
                            setRectBackgroundWithDefaults(backgroundColor, strokeColor = borderColor, cornerRadius = cornerRad, strokeWidth = strokeWidth)
                        }
                        // Padding by the stroke width keeps the inner gradients from painting over
                        // the border.
                        setPadding(strokeWidth, strokeWidth, strokeWidth, strokeWidth)
                    }.apply {
                        val leftView = createContainerLayout(card.leftContainer, false, card.orientation)
                        leftView.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                            weight = 1f
                        }
                        // Radii follow GradientDrawable's order of top-left, top-right,
                        // bottom-right, bottom-left, so only the left part's outer corners get the
                        // card radius.
                        card.leftContainer?.gradientColorData?.let {
                            ViewStyleUtils.applyGradientBackground(
                                leftView,
                                it,
                                floatArrayOf(
                                    card.cornerRadius ?: cornerRadius, card.cornerRadius ?: cornerRadius,
                                    innerCornerRadius, innerCornerRadius,
                                    innerCornerRadius, innerCornerRadius,
                                    card.cornerRadius ?: cornerRadius, card.cornerRadius ?: cornerRadius,
                                ),
                                GradientDrawable.Orientation.LEFT_RIGHT
                            )

                        }
                        addView(leftView)
                        val rightView = createContainerLayout(card.rightContainer, true, card.orientation)
                        rightView.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                            weight = 2f
                        }
                        // Mirror of the left part: the outer radius goes on the top-right and
                        // bottom-right corners only.
                        card.rightContainer?.gradientColorData?.let {
                            ViewStyleUtils.applyGradientBackground(
                                rightView, it, floatArrayOf(
                                    innerCornerRadius, innerCornerRadius,
                                    card.cornerRadius ?: cornerRadius, card.cornerRadius ?: cornerRadius,
                                    card.cornerRadius ?: cornerRadius, card.cornerRadius ?: cornerRadius,
                                    innerCornerRadius, innerCornerRadius
                                ),
                                GradientDrawable.Orientation.LEFT_RIGHT
                            )
                        }
                        // Runs after the gradient step, so when both a gradient and a tag colour
                        // are present, this is the last call to set the right part's background.
                        this.context.resolveColorData(card.rightContainer?.tagColorData)?.let { bg ->
                            // Rounds only the top-right and bottom-right corners
                            setRoundedBackground(
                                bgColor = bg,
                                view = rightView,
                                radius = floatArrayOf(
                                    innerCornerRadius, innerCornerRadius,
                                    card.cornerRadius ?: cornerRadius, card.cornerRadius ?: cornerRadius,
                                    card.cornerRadius ?: cornerRadius, card.cornerRadius ?: cornerRadius,
                                    innerCornerRadius, innerCornerRadius
                                )
                            )
                        }
                        addView(rightView)
                    }

                } else {
                    createContainerLayout(card.leftContainer, false, card.orientation)
                        .apply {
                            layoutParams = FrameLayout.LayoutParams(
                                // Splits the available width between the visible cards and the gaps between them
                                if (cardCount != null) {
                                    val parentWidth =
                                        getScreenWidth() - sideOffset * 2 - cardSideOffset * 2
                                    ((parentWidth - (cardCount - 1) * macroSpacing) / cardCount).toInt()
                                } else {
                                    // Default width when cardCount is not provided
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                },
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )

                            // A gradient on the left container takes priority over the border and
                            // background colours; here the border colour comes from the container,
                            // not the card.
                            if (card.leftContainer?.gradientColorData != null && card.leftContainer != null) {
                                ViewStyleUtils.applyGradientCornerRadius(this, card.leftContainer!!.gradientColorData!!,card.cornerRadius ?: cornerRadius)
                            } else if (card.leftContainer?.borderColorData == null && card.bgColor == null) {
                                background = null
                            } else {
                                val backgroundColor = context.getColorWithTransparency(card.bgColor)
                                    ?: ContextCompat.getColor(context, R.color.color_transparent)
                                val cornerRad = card.cornerRadius ?: cornerRadius
                                val borderColor = context.getColorWithTransparency(card.leftContainer?.borderColorData)
                                    ?: ContextCompat.getColor(context, R.color.color_transparent)
                                setRectBackgroundWithDefaults(backgroundColor, strokeColor = borderColor, cornerRadius = cornerRad, strokeWidth = strokeWidth)
                            }
                        }
                }

                // The card itself is passed as the tracking interaction, so every card item must
                // be an AtomicTrackingInteraction.
                card1View.setOnClickListener { interaction?.onInfoRailType3Clicked(card.clickAction, card) }
                backgroundContainer.addView(card1View)

                // Connectors go only between cards, never after the last one.
                if (index != cards.lastIndex) {
                    // The connector comes from the current card's rightIcon; without one, a blank
                    // view of the same size keeps every gap the same width.
                    val connector = card.rightIcon?.let { icon ->
                        ZIconFontTextView(context).apply {
                            // Raising elevation makes the connector draw over the neighbouring
                            // cards it overlaps, since siblings are drawn in order of their Z.
                            this.elevation = strokeWidth.toFloat()
                                layoutParams =
                                FrameLayout.LayoutParams(connectorSize, connectorSize)
                            setIconDataSimple(ZIconData.create(icon, colorRes = R.color.sushi_black))
                            val padding = innerCornerRadius.toInt()
                            setPadding(padding, padding, padding, padding)
                            val backgroundColor = context.resolveColorData(icon.bgColor)
                                ?: ContextCompat.getColor(context, R.color.sushi_white)
                            // The border uses only the first colour of the icon's border list,
                            // falling back to grey; the background falls back to white.
                            val borderColor = context.resolveColorData(getItemAt(0, icon.border?.colors))
                                ?: ContextCompat.getColor(context, R.color.sushi_grey_200)
                            setRectBackgroundWithDefaults(backgroundColor, cornerRadius = microSpacing.toFloat(), strokeColor = borderColor, strokeWidth = strokeWidth)
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sushi_textsize_400))
                            gravity = Gravity.CENTER
                        }
                    } ?: getDummyConnectorView()

                    // Negative margins on both sides pull the connector into each neighbour; with
                    // connectorSize 22 and macroSpacing 8 the overlap is 7, so the visible gap is
                    // 22 - 14 = 8, matching the spacing used in the width formula.
                    connector.layoutParams.apply {
                        (this as? ViewGroup.MarginLayoutParams)?.setMarginStart(-pillConnectorOverlapWidth)
                            (this as? ViewGroup.MarginLayoutParams)?.setMarginEnd(-pillConnectorOverlapWidth)
                    }
                    backgroundContainer.addView(connector)

                }
            }

            root.addView(backgroundContainer)

        }

        addView(root)
    }


    /**
     * Builds one image-plus-text block. isCenter marks a split card's right part, which uses black
     * text, a different text type and up to two title lines; otherwise text is white with a
     * one-line title.
     */
    private fun createContainerLayout(container: ContainerData?, isCenter: Boolean, orientation: String?): LinearLayout {
        return LinearLayout(context).apply {
            // Any orientation string other than "vertical", including null, gives a side-by-side
            // layout.
            this.orientation = if(orientation == "vertical") LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            val spacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
            // Side padding grows by half the connector overlap so content keeps some distance from
            // a connector pulled over this container's edges.
            setPadding(spacing + pillConnectorOverlapWidth/2, spacing, spacing + pillConnectorOverlapWidth/2, spacing)

            val imageView = ZRoundedImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    getDimenPixels(R.dimen.size_32, context),
                    getDimenPixels(R.dimen.size_32, context)
                )
                // A vertical layout puts the image above the text with a bottom gap; a horizontal
                // one puts a gap after it.
                if (orientation == "vertical") {
                    setMarginsIfChangedWithDefaults(bottom = getDimenPixels(R.dimen.dimen_12, context))
                } else {
                    setMarginsIfChangedWithDefaults(end = getDimenPixels(R.dimen.sushi_spacing_macro, context))
                }
                loadImageAndToggleVisibilityDefault(container?.image, null)
            }
            addView(imageView)

            val textContainer = LinearLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                this.orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_VERTICAL
            }

            val titleTextView = ZTextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                bindTextDataWithDefaults(
                    ZTextData.create(
                        type = if (isCenter) 21 else 32,
                        data = container?.title,
                        colorRes = if (isCenter) R.color.sushi_black else R.color.sushi_white
                    )
                )
                gravity = Gravity.CENTER_VERTICAL
                maxLines = if (isCenter) 2 else 1
                ellipsize = TextUtils.TruncateAt.END
            }
            textContainer.addView(titleTextView)

            val subTitle1TextView = ZTextView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                bindTextDataWithDefaults(
                    ZTextData.create(
                        type = 21,
                        data = container?.subtitle,
                        colorRes = if (isCenter) R.color.sushi_black else R.color.sushi_white
                    )
                )
                // Reserves at least one line even with no subtitle, and subtitleLineCount lines
                // when it is larger, so containers keep a steady height.
                setLines(max(1, container?.subtitleLineCount ?: 0))
                setMarginsIfChangedWithDefaults(
                    top = if (orientation == "vertical") getDimenPixels(R.dimen.sushi_spacing_mini, context) else getDimenPixels(R.dimen.sushi_spacing_nano, context)
                )
                ellipsize = TextUtils.TruncateAt.END
            }

            textContainer.addView(subTitle1TextView)

            // The second subtitle is added only when the data has one, so its space is not
            // reserved otherwise.
            container?.subtitle2?.let {
                val subTitle2TextView = ZTextView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    bindTextDataWithDefaults(
                        ZTextData.create(
                            type = 21,
                            data = container?.subtitle2,
                            colorRes = if (isCenter) R.color.sushi_black else R.color.sushi_white
                        )
                    )
                    setMarginsIfChangedWithDefaults(
                        top = if (orientation == "vertical") getDimenPixels(R.dimen.sushi_spacing_mini, context) else getDimenPixels(R.dimen.sushi_spacing_nano, context)
                    )
                    gravity = Gravity.CENTER_VERTICAL
                    ellipsize = TextUtils.TruncateAt.END
                }
                textContainer.addView(subTitle2TextView)
            }

            addView(textContainer)
        }
    }


    /**
     * Read from resources on each access; it narrows the width available to sized cards in
     * setData.
     */
    private val cardSideOffset: Int
        get() = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

    /**
     * Invisible placeholder of connector size used where a card has no rightIcon, so margins and
     * spacing match real connectors.
     */
    private fun getDummyConnectorView(): View {
        return View(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                connectorSize, connectorSize
            )
            background = null
        }
    }

        /**
         * Half of how much wider a connector is than the macro gap; it is both the negative margin
         * on each side of a connector and the base of the extra container padding.
         */
        private val pillConnectorOverlapWidth: Int
            get() = (connectorSize - macroSpacing) / 2

    /**
     * Left and right margin of the card row, also subtracted twice from the screen width when
     * sizing cards.
     */
    private val sideOffset: Int
        get() = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)

}
