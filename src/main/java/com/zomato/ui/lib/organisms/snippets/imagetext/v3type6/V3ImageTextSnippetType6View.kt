/*
 * Renders a card with a tag, a white title, two subtitles, an optional gradient button and an
 * optional bottom strip that has its own title, separator and background. setData binds the data
 * and sets each optional part visible or gone, so a reused view keeps nothing from earlier data.
 * It also stores the data for drawing. dispatchDraw reads the stored border and paints a gradient
 * outline around the inner container before the children draw. When the bottom strip's shimmer
 * flag is set, setData clears the flag and, after layout, runs a sliding shine over the bottom
 * title that TitleShineAnimatorListener hides when the animation ends or is cancelled.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type6

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.drawGradientBorder
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setGradientOrColorBackground
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.utils.applyGradientCornerRadius

class V3ImageTextSnippetType6View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: V3ImageTextSnippetType6View.Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataSetter<V3ImageTextSnippetType6Data> {

    private val tagView: ZTag
    private val titleView: ZTextView
    private val subtitle1View: ZTextView
    private val subtitle2View: ZTextView
    val buttonContainer: View
    private val buttonTextView: ZTextView
    private val container: ViewGroup
    private val bottomContainer: LinearLayout
    val bottomTitleView: ZTextView
    private val bottomSeparator: View
    /**
     * Overlay for the shine sweep; animateTextShine shows it, and setData or
     * TitleShineAnimatorListener hides it again.
     */
    var titleShine: View
    /**
     * Last bound data; dispatchDraw reads its border and setData checks its shimmer flag.
     */
    var snippetData: V3ImageTextSnippetType6Data? = null
    val path = Path()
    val bounds = Rect()
    /**
     * Running shine animation, kept so the next setData can cancel it.
     */
    var shineAnimator: ObjectAnimator? = null

    val paint =
        Paint().apply {
            style = Paint.Style.STROKE
        }
    /**
     * Gradient returned by the last drawGradientBorder call and passed back into the next one;
     * setData sets it to null so new data gets a fresh gradient.
     */
    private var borderGradient: LinearGradient? = null
    /**
     * Eight values, an x and a y radius for each of four corners, all filled with the same radius
     * before each border draw.
     */
    val corners = FloatArray(8) { 0f }

    val shimmerColors =
        intArrayOf(
            Color.parseColor("#00000000"), // Transparent
            Color.parseColor("#22000000"), // Subtle shadow
            Color.parseColor("#44000000"), // More noticeable shadow
            Color.parseColor("#22000000"), // Subtle shadow
            Color.parseColor("#00000000") // Transparent
        )

    /**
     * Default border stroke width, used when the border data gives none.
     */
    private var spacingPico: Int = 0
    /**
     * Fallback corner radius for the border, the container background and the bottom strip.
     */
    private val cornerRadius: Float

    init {
        inflate(context, R.layout.layout_v3_image_text_snippet_type_6, this)
        tagView = findViewById(R.id.tag2)
        titleView = findViewById(R.id.title)
        subtitle1View = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        buttonContainer = findViewById(R.id.bottom_button_container)
        buttonTextView = findViewById(R.id.button_tv)
        container = findViewById(R.id.container)
        bottomContainer = findViewById(R.id.bottom_container)
        bottomTitleView = findViewById(R.id.bottom_container_title)
        bottomSeparator = findViewById(R.id.bottom_container_separator)
        titleShine = findViewById(R.id.title_shine)

        spacingPico = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        cornerRadius = resources.getDimension(R.dimen.sushi_corner_radius)
    }

    override fun dispatchDraw(canvas: Canvas) {
        snippetData?.border?.let { border ->
            val cornerRadius = border.radius?.getDensityPixels()?.toFloat() ?: this.cornerRadius
            corners.fill(cornerRadius)
            borderGradient = drawGradientBorder(
                view = container,
                canvas = canvas,
                border = border,
                paint = paint,
                path = path,
                bounds = bounds,
                gradient = borderGradient,
                defaultStrokeWidth = spacingPico,
                corners = corners,
                top = container.y.toInt()
            )
        }
        // Drawing the border first means the children are painted over it.
        super.dispatchDraw(canvas)
    }

    override fun setData(data: V3ImageTextSnippetType6Data?) {
        // Null data is ignored, leaving the previous binding and any running shine untouched.
        if (data == null) return
        snippetData = data
        borderGradient = null

        // Cancelling fires the listener, which hides the shine; listeners are removed only
        // afterwards, so swapping these two lines would leave the overlay visible.
        shineAnimator?.cancel()
        shineAnimator?.removeAllListeners()

        if (data.tag1Data != null) {
            tagView.visibility = View.VISIBLE
            tagView.setTagData(data.tag1Data)
            tagView.setBackgroundColorOrGradient(data.tag1Data)
        } else {
            tagView.visibility = View.GONE
        }

        titleView.setMarkdownTextDataWithDefaults(
            ZTextData.create(24, data.titleData, textColorRes = R.color.sushi_white)
        )
        // Without a font in the data, the title gets the size_42 dimension, applied after its text
        // is set.
        if (data.titleData?.font == null) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.size_42))
        }
        subtitle1View.setMarkdownTextDataWithDefaults(ZTextData.create(12, data.subtitle1Data, textColorRes = R.color.sushi_white))
        subtitle2View.setMarkdownTextDataWithDefaults(ZTextData.create(12, data.subtitle2Data, textColorRes = R.color.sushi_white))

        val buttonData = data.buttonData
        if (buttonData != null) {
            buttonContainer.visibility = View.VISIBLE
            buttonData.gradientColorData?.let {
                // Mutates the data's gradient so the button background gets a 12-unit radius
                // converted to pixels whenever it has a gradient.
                it.cornerRadius = 12.toPixels().toFloat()
                buttonContainer.setGradientOrColorBackground(it, orientation = GradientDrawable.Orientation.LEFT_RIGHT)
            } ?: run {
                buttonContainer.background = null
            }
            buttonTextView.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    35,
                    TextData(
                        text = buttonData.text,
                        color = buttonData.color,
                        suffixIcon = buttonData.suffixIcon,
                        prefixIcon = buttonData.prefixIcon
                    ),
                    textColorRes = R.color.sushi_white
                )
            )
            // With no click action, both the listener and the press animator are cleared, so a
            // reused view does not keep the previous item's click handling.
            buttonData.clickAction?.let { action ->
                buttonContainer.setOnClickListener { interaction?.onV3ImageTextSnippetType6ButtonClicked(action, data) }
            } ?: run {
                buttonContainer.setOnClickListener(null)
                buttonContainer.stateListAnimator = null
            }
        } else {
            buttonContainer.visibility = View.GONE
        }

        data.gradientColorData?.let {
            applyGradientCornerRadius(container, it, data.topRadius?.toFloat() ?: cornerRadius)
        } ?: run {
            container.background = null
        }

        data.bottomContainer?.let {
            bottomContainer.visibility = View.VISIBLE
            it.topSeparatorGradient?.let { gradient ->
                bottomSeparator.visibility = View.VISIBLE
                bottomSeparator.setGradientOrColorBackground(gradient)
            } ?: run {
                bottomSeparator.visibility = View.GONE
            }
            bottomTitleView.setMarkdownTextDataWithDefaults(
                ZTextData.create(24, it.titleData, textColorRes = R.color.sushi_white)
            )
            // Radius precedence is the border radius, then the gradient's own radius if nonzero,
            // then the default; e.g. with no border radius and a gradient radius of 0f, the
            // default is used.
            it.bgGradient?.let { gradient ->
                // Falls back to the default corner radius when the gradient has none
                val radius =
                    snippetData?.border?.radius?.getDensityPixels()?.toFloat() ?: (gradient.cornerRadius?.takeIf { it != 0f } ?: cornerRadius)
                // The first four entries stay zero and the last four take the chosen radius.
                gradient.cornerRadiusArray =
                    arrayListOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
                bottomContainer.setGradientOrColorBackground(gradient, orientation = GradientDrawable.Orientation.LEFT_RIGHT)
            } ?: run {
                bottomContainer.background = null
            }
        } ?: run {
            bottomContainer.visibility = View.GONE
        }

        if (bottomContainer.visibility == View.VISIBLE) {
            if (snippetData?.bottomContainer?.shouldShowShimmer == true) {
                // Clearing the flag on the stored data means rebinding the same data object does
                // not replay the shine.
                snippetData?.bottomContainer?.shouldShowShimmer = false
                // Posting waits until layout, so bottomTitleView has the width and height that the
                // animation sizes itself from.
                bottomTitleView.post {
                    animateTextShine()
                }
                // Returning skips the hide below, since the shine was just scheduled.
                return
            }
        }
        titleShine.visibility = View.GONE
    }

    private fun animateTextShine() {
        val drawable =
            GradientDrawable().apply {
                setGradientCenter(0f, 0f)
                gradientType = GradientDrawable.RADIAL_GRADIENT
                // The radial gradient's radius is half the bottom title's width; e.g. a 400 px
                // wide title gives 200 px.
                this.gradientRadius = (bottomTitleView.width * 0.5f).toFloat()
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                setColors(intArrayOf(Color.TRANSPARENT, 0x99ffffff.toInt(), Color.TRANSPARENT))
            }
        titleShine.background = drawable
        titleShine.visibility = View.VISIBLE
        // The shine starts 1.6 title heights up; e.g. for a 50 px title, translationY runs from
        // -80 to 2 px.
        titleShine.setY(-bottomTitleView.height.toFloat() * 1.6f)

        // Create and configure the animator for white area
        shineAnimator =
            ObjectAnimator
                .ofFloat(titleShine, "translationY", -bottomTitleView.height.toFloat() * 1.6f, bottomTitleView.height.toFloat() * 0.04f)
                .apply {
                    duration = 2000
                    // One repeat means the sweep plays twice, about 4000 ms in all, before the
                    // listener hides it.
                    repeatCount = 1
                }

        // Add listener to reset the shine after animation completes
        shineAnimator?.addListener(TitleShineAnimatorListener(this))
        shineAnimator?.start()
    }

    /**
     * Callback for button clicks; receives the button's click action and the full bound data.
     */
    interface Interaction {
        fun onV3ImageTextSnippetType6ButtonClicked(
            actionData: ActionItemData?,
            data: V3ImageTextSnippetType6Data?
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
