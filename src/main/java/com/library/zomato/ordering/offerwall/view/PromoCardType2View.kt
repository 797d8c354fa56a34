/*
 * Renders one promo card from PromoSnippetDataType2 and sends its clicks to an optional
 * Interaction. setData stores the data in snippetData and binds texts, the display-code box and
 * the apply button. It then picks which of the shimmer, the progress spinner or the button shows
 * in the bottom row. The click handlers read snippetData later, so they act on whatever setData
 * last received. onMeasure records the card size in bounds, and onDraw uses it to trace an outline
 * with a circular notch on each side edge at the separator's height.
 */
package com.library.zomato.ordering.offerwall.view

import android.animation.AnimatorInflater
import com.library.zomato.ordering.offerwall.view.PromoSnippetType2View.Interaction as PromoInteraction
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.google.android.material.button.MaterialButton
import com.library.zomato.ordering.menucart.rv.viewholders.ClickHandler
import com.library.zomato.ordering.menucart.rv.viewholders.ClickDispatcher
import com.library.zomato.ordering.menucart.views.ActionClickListener
import com.library.zomato.ordering.menucart.views.ClickRouter
import com.library.zomato.ordering.offerwall.data.PromoSnippetDataType2
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.animations.GlowAnimations
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.getButtonTypeIndex
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setShadowColors
import com.zomato.ui.lib.utils.ViewStyleUtils

class PromoCardType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    val interaction: PromoInteraction? = null
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Null until setData runs. In that state both click paths find no action and no enabled
     * voucher, so the apply path only shakes the bottom title.
     */
    var snippetData: PromoSnippetDataType2? = null
    private val smallPadding = resources.getDimension(R.dimen.sushi_spacing_femto)
    private val smallCornerRadius = resources.getDimension(R.dimen.sushi_spacing_nano)
    private val mediumPadding = resources.getDimension(R.dimen.sushi_spacing_mini)
    private val mediumCornerRadius = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    private val backgroundColor = ContextCompat.getColor(context, R.color.sushi_white)
    private val borderColor = ContextCompat.getColor(context, R.color.sushi_grey_200)
    private val largePadding = resources.getDimension(R.dimen.sushi_spacing_macro)
    private val largeCornerRadius = resources.getDimension(R.dimen.sushi_spacing_extra)
    private val smallBorderStroke = resources.getDimensionPixelSize(R.dimen.dimen_point_four)
    private val mediumBorderStroke = resources.getDimensionPixelSize(R.dimen.dimen_point_seven)
    private val cardElevation = resources.getDimension(R.dimen.sushi_spacing_nano)
    private val clearColor = ContextCompat.getColor(context, R.color.color_transparent)

    /**
     * Set by onMeasure to (0, 0, measuredWidth, measuredHeight) and read by onDraw for the outline
     * corners.
     */
    private val bounds = Rect()
    /**
     * Shared outline path; onDraw and drawDotSeparator both append segments to it.
     */
    private val path = Path()
    private var paint = Paint()
    private val dotRadius = getDimenPixels(R.dimen.sushi_spacing_macro, context)

    /**
     * Its CLEAR transfer mode, set in init, erases pixels instead of painting them, and
     * drawDotSeparator uses it to punch the notches.
     */
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var leftStrip: View? = null
    private var titleView: ZTextView? = null
    private var subtitleView: ZTextView? = null
    private var promoContainer: LinearLayout? = null
    private var promoImage: ZRoundedImageView? = null
    private var displayCodeTitle: ZTextView? = null
    private var knowMoreButton: ZButton? = null
    private var separator: ZSeparator? = null
    private var bottomTitle: ZTextView? = null
    private var applyButton: ZButton? = null
    private var bottomShimmer: ShimmerView? = null
    private var progressView: ZProgressView? = null

    init {
        // The outline is stroked 3px wide and anti-aliased, in the transparent colour.
        paint = Paint()
        paint.color = clearColor
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
        paint.strokeWidth = 3f

        // Gives the card its own offscreen layer, so the CLEAR paint erases only this view's
        // pixels and the notch shows what lies behind the card.
        setLayerType(LAYER_TYPE_HARDWARE, null)
        clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        clearPaint.isAntiAlias = true

        // Inflates into this view itself, so the findViewById calls below resolve the layout's
        // children directly.
        inflate(context, R.layout.layout_promo_card_type_2, this)
        id = R.id.root_view
        leftStrip = findViewById(R.id.left_strip)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        promoContainer = findViewById(R.id.promo_container)
        promoImage = findViewById(R.id.promo_image)
        displayCodeTitle = findViewById(R.id.display_code_title)
        knowMoreButton = findViewById(R.id.know_more_button)
        separator = findViewById(R.id.separator)
        bottomTitle = findViewById(R.id.bottom_title)
        applyButton = findViewById(R.id.apply_button)
        bottomShimmer = findViewById(R.id.promo_bottom_container_shimmer)
        progressView = findViewById(R.id.progress)

        // Rounded white card with a thin grey border. The padding below uses the medium radius on
        // three sides and the large radius on top.
        setRectBackgroundWithDefaults(bgColor = backgroundColor, cornerRadius = largeCornerRadius, strokeColor = borderColor, strokeWidth = smallBorderStroke)

        setPadding(mediumCornerRadius, largeCornerRadius.toInt(), mediumCornerRadius, mediumCornerRadius)
        // Disabling clipping lets children and the elevation shadow draw outside the padded area.
        clipChildren = false
        clipToPadding = false
        this.elevation = cardElevation
        setShadowColors(this, ContextCompat.getColor(context, R.color.sushi_grey_400),
            ContextCompat.getColor(context, R.color.sushi_grey_400))

        // The left strip gets a blue background with its own per-corner radii.
        ViewUtils.setBackgroundWithCornerRadii(ContextCompat.getColor(context, R.color.sushi_blue_500), leftStrip!!, floatArrayOf(smallPadding, smallPadding, smallCornerRadius, smallCornerRadius, smallCornerRadius, smallCornerRadius, smallPadding, smallPadding))
        // Wires the whole card, the display-code box, the know-more button and the apply button to
        // separate click listeners, each built from this view.
        setOnClickListener(ActionClickListener(this, 4))
        promoContainer?.setOnClickListener(ClickDispatcher(this, 15))
        knowMoreButton?.setOnClickListener(ClickRouter(this, 7))
        applyButton?.setOnClickListener(ClickHandler(this, 13))
        ViewStyleUtils.setDefaultRippleBackground(this, R.color.sushi_grey_100)
    }

    // Draws the edge line down to the separator's height, cutting a circular notch there
    fun drawDotSeparator(x: Float, top: Float, bottom: Float, canvas: Canvas, path: Path) {
        // Falls back to 0 when the separator is missing, which puts the notch at the top edge.
        val y = separator?.y ?: 0f
        path.moveTo(x, top)
        path.lineTo(x, y)
        // The circle goes into the path so it is stroked, and the same circle is filled with the
        // clear paint to erase the card there. For example, with a separator at y=120 and
        // dotRadius=8, the edge runs to 120, the notch is centred at 120, and the next segment
        // starts at 128.
        path.addCircle(x, y, dotRadius.toFloat(), Path.Direction.CW)
        canvas.drawCircle(x, y, dotRadius.toFloat(), clearPaint)
        path.moveTo(x, y + dotRadius)
        path.lineTo(x, bottom)
    }

    /**
     * Uses the display code's own click action when it has one. Otherwise it behaves like a tap on
     * the apply button.
     */
    fun onDisplayCodeClicked() { val action = snippetData?.topContainer?.displayCode?.clickAction; if (action != null) interaction?.resolveClickAction(snippetData, action) else handleApplyClick() }

    fun handleApplyClick() {
        // While the loader shows, taps are ignored, so a pending request is not fired again.
        if (snippetData?.showLoader == true) {
            return
        } else {
            val bottomContainer = snippetData?.bottomContainer
            val clickAction = bottomContainer?.rightButton?.clickAction
            if (clickAction != null) {
                when (clickAction.actionType) {
                    "apply_promo_code" -> {
                        interaction?.onApplyPromoClicked(snippetData)
                    }
                    "nudge_bottom_container" -> {
                        // Shaking the red bottom title is the nudge toward whatever the bottom
                        // text asks the user to do.
                        GlowAnimations.createShakeAnimator(bottomTitle).start()
                    }
                    else -> {
                        // For generic actions the spinner replaces the button. INVISIBLE keeps the
                        // button's space, so the row does not jump.
                        progressView?.visibility = View.VISIBLE
                        applyButton?.visibility = View.INVISIBLE
                        interaction?.resolveClickAction(snippetData, clickAction)
                    }
                }
            } else {
                // With no right-button action, an enabled voucher applies the promo, and a
                // disabled or missing one shakes the bottom title.
                val voucher = snippetData?.voucher
                if (voucher?.isEnabled == true) {
                    interaction?.onApplyPromoClicked(snippetData)
                } else {
                    GlowAnimations.createShakeAnimator(bottomTitle).start()
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Traces the top edge, the right edge with its notch, the bottom edge, then the left edge
        // with its notch, and strokes everything in one call. The notches are cleared on the
        // canvas before the stroke.
        val left = bounds.left.toFloat()
        val top = bounds.top.toFloat()
        val right = bounds.right.toFloat()
        val bottom = bounds.bottom.toFloat()
        path.moveTo(left, top)
        path.lineTo(right, top)
        path.moveTo(right, top)
        drawDotSeparator(right, top, bottom, canvas, path)
        path.lineTo(right, bottom)
        path.moveTo(right, bottom)
        path.lineTo(left, bottom)
        path.moveTo(left, top)
        drawDotSeparator(left, top, bottom, canvas, path)
        path.lineTo(left, bottom)
        canvas.drawPath(path, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Kotlin's indexed-set operator on Rect, which amounts to bounds.set(0, 0, measuredWidth,
        // measuredHeight).
        bounds[0, 0, measuredWidth] = measuredHeight
    }

    fun setData(data: PromoSnippetDataType2?) {
        snippetData = data

        val topContainer = data?.topContainer
        // Fixed colours are passed in for the title, subtitle and the red bottom title, which
        // shows the bottom container's left title.
        titleView.setMarkdownTextDataWithDefaults(data = ZTextData.create(45, topContainer?.titleData, colorRes = R.color.sushi_black))
        subtitleView.setMarkdownTextDataWithDefaults(data = ZTextData.create(23, topContainer?.subtitleData, colorRes = R.color.sushi_grey_600))
        bottomTitle.setMarkdownTextDataWithDefaults(data = ZTextData.create(23, data?.bottomContainer?.leftTitle, colorRes = R.color.sushi_red_700))

        val displayCode = data?.topContainer?.displayCode
        if (displayCode != null) {
            promoContainer?.visibility = View.VISIBLE
            promoContainer?.apply {
                // The presence of a border colour picks the bordered style, with larger padding
                // and a rounded border drawn in the card's own grey.
                if (displayCode.borderColor != null) {
                    setPadding(mediumPadding.toInt(), mediumPadding.toInt(), mediumPadding.toInt(), mediumPadding.toInt())
                    setRectBackgroundWithDefaults(bgColor = backgroundColor, cornerRadius = largePadding, strokeColor = borderColor, strokeWidth = mediumBorderStroke)

                } else {
                    setPadding(smallPadding.toInt(), smallPadding.toInt(), smallPadding.toInt(), smallPadding.toInt())
                    setBackgroundColor(backgroundColor)
                }
            }

            val promoImageData = displayCode.image
            if (promoImageData != null) {
                promoImage?.visibility = View.VISIBLE
                promoImage?.let {
                    ViewStyleUtils.loadImageWithGlide(promoImageData, it, R.dimen.size22)
                }
                promoImage?.setCornerRadius(resources.getDimension(R.dimen.sushi_spacing_micro))
            } else {
                promoImage?.visibility = View.GONE
            }

            displayCodeTitle?.setMarkdownTextDataWithDefaults(data = ZTextData.create(23, displayCode.tagText,
                colorRes = R.color.sushi_grey_800))
        }
        // Also hides the box when the title view was not found, even if a display code exists.
        if (displayCode == null || displayCodeTitle == null) {
            promoContainer?.visibility = View.GONE
        }

        val knowMore = data?.topContainer?.knowMoreButton
        knowMoreButton?.setButtonData(knowMore, R.dimen.dimen_0)

        val rightButtonForApply = data?.bottomContainer?.rightButton
        applyButton?.setButtonData(rightButtonForApply, R.dimen.dimen_0)
        // A missing or unresolvable border colour leaves the stroke transparent.
        applyButton?.setStrokeColor(
            ColorStateList.valueOf(resolveColorData(context, rightButtonForApply?.borderColor)
                ?: ResourceHelper.getColor(R.color.color_transparent))
        )
        applyButton?.apply {
            // Type index 0 gets wide horizontal padding and the outline stroke width. Every other
            // type gets the small femto padding and stroke.
            if (getButtonTypeIndex(rightButtonForApply?.type) == 0) {
                setPadding(largeCornerRadius.toInt(), cardElevation.toInt(), largeCornerRadius.toInt(), cardElevation.toInt())
                strokeWidth = context.resources.getDimensionPixelSize(R.dimen.sushi_outline_button_stroke_width)
            } else {
                setPadding(smallPadding.toInt(), smallPadding.toInt(), smallPadding.toInt(), smallPadding.toInt())
                strokeWidth = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
            }
        }
        // Same fallback as the stroke: a missing background colour resolves to transparent.
        applyButton?.setBackgroundColor(resolveColorData(context, rightButtonForApply?.bgColor) ?: ContextCompat.getColor(context, R.color.color_transparent))
        (applyButton as? MaterialButton)?.rippleColor = null
        // Gives the button a press-scale animation in place of the ripple cleared just above.
        applyButton?.stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

        val voucher = data?.voucher
        // The shimmer shows only while the voucher needs extra info that has not been fetched yet.
        // The button and bottom title are hidden meanwhile.
        if (voucher?.shouldFetchAdditionalInfo() == true && (voucher == null || !voucher.isAdditionalInfoFetched)) {
            bottomShimmer?.visibility = View.VISIBLE
            applyButton?.visibility = View.GONE
            bottomTitle?.visibility = View.GONE
        } else {
            bottomShimmer?.visibility = View.GONE
            applyButton?.visibility = View.VISIBLE
            bottomTitle?.visibility = View.VISIBLE
        }
        // Runs after the shimmer block. The loader hides the button, and otherwise the button
        // stays hidden while the shimmer shows.
        if (data?.showLoader == true) {
            progressView?.visibility = View.VISIBLE
            applyButton?.visibility = View.INVISIBLE
        } else {
            progressView?.visibility = View.GONE
            // For example, with the shimmer visible and no loader, the button stays GONE rather
            // than being re-shown.
            if (bottomShimmer?.visibility != View.VISIBLE) applyButton?.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Passed as defStyleAttr when callers omit it, meaning no default style attribute.
         */
        const val DEFAULT_VALUE = 0
    }
}
