/*
 * A tappable quiz answer option: a FrameLayout that holds one centred text view over a background
 * that changes with its state. Being pressed or selected both swaps the background layer and
 * pushes the text down. setData binds the text, copies the option's selected and enabled flags
 * onto the view, and rebuilds the background from the option's colour configs, using fixed colours
 * where a config is missing. Taps reach the OptionClickListener only while the bound data is
 * enabled.
 */
package com.zomato.gamification.trivia.quiz

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.content.Context
import android.graphics.drawable.AnimatedStateListDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.gamification.GamificationUtils
import com.zomato.gamification.trivia.models.TriviaQuizButtonData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius

class TriviaQuizOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This is the last option bound by setData, and the click listener reads it, so taps before
     * the first setData do nothing.
     */
    var mCurrentData: TriviaQuizButtonData? = null
    /**
     * Receives option taps; while it is null, taps are dropped.
     */
    var interaction: OptionClickListener? = null

    private val titleView: ZTextView
    private val selectedColor =
        ContextCompat.getColor(context, R.color.sushi_yellow_500)
    private val unselectedColor = ContextCompat.getColor(context, R.color.sushi_color_white)
    private val disabledColor =
         ContextCompat.getColor(context, R.color.sushi_grey_500)

    /**
     * Implemented by OptionClickHandler, which restyles the sibling options and submits the chosen
     * answer.
     */
    interface OptionClickListener {
        fun onOptionClick(
            view: View?,
            data: TriviaQuizButtonData?,
        )
    }

    init {
        val minHeight =
            context.resources.getDimensionPixelSize(R.dimen.menu_button_height)
        val cornerRadius = context.resources.
        getDimensionPixelSize(R.dimen.sushi_spacing_base)
        val padding = context.resources.
        getDimensionPixelSize(R.dimen.sushi_spacing_base)

        titleView = ZTextView(context)

        minimumHeight = minHeight

        setOutlineWithRadius(cornerRadius.toFloat(), 0, this)

        // A default-coloured background that setData replaces with one built from the option's
        // colour configs.
        background = createButtonDrawable()

        stateListAnimator = getCustomStateListAnimator()

        isClickable = true

        // The text fills the full width and is centred both as a child and within itself, with
        // base-spacing padding on every side.
        titleView.layoutParams =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
            ).apply {
                gravity = Gravity.CENTER
            }
        titleView.gravity = Gravity.CENTER
        titleView.setPadding(padding, padding, padding, padding)
        addView(titleView)

        // Taps are forwarded only when data is bound and its isEnabled is true. The view itself is
        // passed so the handler can find its index among the sibling options.
        setOnClickListener {
            mCurrentData?.let { data ->
                if (!data.isEnabled) return@let
                interaction?.onOptionClick(this, data)
            }
        }

        val touchListener = GamificationUtils.getTouchListener()
        this.setOnTouchListener(touchListener)
    }

    /**
     * Pressed or selected states run enterAnim, which sets translateContentY to the micro spacing;
     * any other state returns it to 0. Both animators have zero duration, so the shift happens
     * immediately.
     */
    private fun getCustomStateListAnimator(): StateListAnimator =
        StateListAnimator().apply {
            val translateY =
                context.resources.getDimensionPixelSize(
                    R.dimen.sushi_spacing_micro
                ).toFloat()
            val idle = 0f
            val downState = translateY

            val container = this@TriviaQuizOptionView

            // ObjectAnimator finds setTranslateContentY by the property name "translateContentY",
            // so renaming that method stops the text from moving.
            val enterAnim =
                ObjectAnimator.ofFloat(container, "translateContentY", idle, downState).apply {
                    interpolator = DecelerateInterpolator()
                    duration = 0L
                }

            val exitAnim =
                ObjectAnimator.ofFloat(container, "translateContentY", downState, idle).apply {
                    interpolator = DecelerateInterpolator()
                    duration = 0L
                }

            // States are matched in order, so the empty set at the end applies only when the view
            // is neither pressed nor selected.
            addState(intArrayOf(android.R.attr.state_pressed), enterAnim)
            addState(intArrayOf(android.R.attr.state_selected), enterAnim)
            addState(intArrayOf(), exitAnim)
        }

    /**
     * Each of the three states takes its background and border colours from the option's config
     * and uses fixed colours when a config or colour is missing. The corner radius is the base
     * spacing, in place of the macro spacing default in createButtonDrawable.
     */
    private fun setButtonDrawableSLA(data: TriviaQuizButtonData) {
        val unselectedConfig = data.unselectedColorConfig
        val unselectedBgColor = resolveColorData(context,unselectedConfig?.bgColor)
            ?: ContextCompat.getColor(context, R.color.sushi_white)
        val unselectedBorderColor = resolveColorData(context,unselectedConfig?.borderColor)
            ?: ContextCompat.getColor(context,R.color.sushi_yellow_400)

        val selectedConfig = data.selectedColorConfig
        val selectedBgColor = resolveColorData(context,selectedConfig?.bgColor)
            ?: ContextCompat.getColor(context,R.color.sushi_yellow_400)
        val selectedBorderColor = resolveColorData(context,selectedConfig?.borderColor)
            ?: ContextCompat.getColor(context,R.color.sushi_yellow_400)

        val disabledConfig = data.disabledColorConfig
        val disabledBgColor = resolveColorData(context,disabledConfig?.bgColor)
            ?: ContextCompat.getColor(context,R.color.sushi_grey_200)
        val disabledBorderColor = resolveColorData(context,disabledConfig?.borderColor)
            ?: ContextCompat.getColor(context,R.color.sushi_grey_400)

        background = createButtonDrawable(
            unselectedBgColor,
            unselectedBorderColor,
            selectedBgColor,
            selectedBorderColor,
            disabledBgColor,
            disabledBorderColor,
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        )
    }

    /**
     * Builds one two-layer drawable per state, with the border colour underneath and the
     * background on top. Unselected and disabled layers lift the background inset pixels above the
     * bottom, so a strip of border colour shows below it. In the selected layer both layers start
     * inset pixels lower, so the button looks pushed down. Null arguments fall back to fixed
     * colours and to the macro spacing radius.
     */
    fun createButtonDrawable(
        unselectedBgColor: Int? = null,
        unselectedBorderColor: Int? = null,
        selectedBgColor: Int? = null,
        selectedBorderColor: Int? = null,
        disabledBgColor: Int? = null,
        disabledBorderColor: Int? = null,
        cornerRadiusInt: Int? = null,
    ): AnimatedStateListDrawable {
        // The radius is a pixel size, taken from the argument or from the macro spacing dimension.
        val cornerRadiusDp =
            cornerRadiusInt?.toFloat()
                ?: context.resources
                    .getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                    .toFloat()
        return AnimatedStateListDrawable().apply {
            val inset = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
            val unselectedBorder = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = cornerRadiusDp
                setColor(unselectedBorderColor ?: ContextCompat.getColor(context,R.color.sushi_yellow_400))
            }
            val unselectedBg = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = cornerRadiusDp
                setColor(unselectedBgColor ?: ContextCompat.getColor(context, R.color.sushi_white))
            }
            val unselectedLayer = LayerDrawable(arrayOf(unselectedBorder, unselectedBg)).apply {
                // Only the background layer is inset, at the bottom, which exposes the border
                // layer as a bottom strip.
                setLayerInset(1, 0, 0, 0, inset)
            }

            val selectedBg = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = cornerRadiusDp
                setColor(selectedBgColor ?: ContextCompat.getColor(context,R.color.sushi_yellow_400))
            }
            val selectedBorder = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = cornerRadiusDp
                setColor(selectedBorderColor ?: ContextCompat.getColor(context,R.color.sushi_yellow_400))
            }
            val selectedLayer = LayerDrawable(arrayOf(selectedBorder, selectedBg)).apply {
                // Both layers begin inset pixels from the top, leaving that band empty, so the
                // whole face sits lower than in the unselected layer.
                setLayerInset(0, 0, inset, 0, 0)
                setLayerInset(1, 0, inset, 0, 0)
            }

            val disabledBg = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = cornerRadiusDp
                setColor(disabledBgColor ?: ContextCompat.getColor(context,R.color.sushi_grey_300))
            }
            val disabledBorder = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = cornerRadiusDp
                setColor(disabledBorderColor ?: ContextCompat.getColor(context,R.color.sushi_grey_400))
            }

            val disabledLayer = LayerDrawable(arrayOf(disabledBorder, disabledBg)).apply {
                setLayerInset(1, 0, 0, 0, inset)
            }

            // The first matching entry wins. A disabled view that is not pressed shows the
            // disabled layer even if it is selected. A pressed or selected enabled view shows the
            // selected layer, and everything else shows the unselected layer.
            addState(intArrayOf(-android.R.attr.state_enabled, -android.R.attr.state_pressed), disabledLayer)
            addState(intArrayOf(android.R.attr.state_pressed), selectedLayer)
            addState(intArrayOf(android.R.attr.state_selected), selectedLayer)
            addState(intArrayOf(), unselectedLayer)
        }
    }

    // Called by the state list animator through the "translateContentY" property.
    @Suppress("unused")
    fun setTranslateContentY(value: Float) {
        // Only the text moves, by half the animated value; for an animated value of 4 px the text
        // drops 2 px.
        titleView.translationY = value / 2
    }

    /**
     * Each call replaces the bound data, copies its selected and enabled flags onto the view and
     * rebuilds the background from its colours. The impression is tracked on every call, so
     * rebinding the same option tracks it again.
     */
    fun setData(data: TriviaQuizButtonData) {
        mCurrentData = data
        bindTextDataWithDefaults(
            titleView,
            ZTextData.create(24, data.titleData)
        )

        isSelected = data.isSelected
        isEnabled = data.isEnabled
        setButtonDrawableSLA(data)

        com.zomato.crystal.data.ResourceHelper.logger?.trackingProvider?.trackImpression(data)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
