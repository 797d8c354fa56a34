/*
 * Renders a tappable trivia answer button: an optional icon font glyph followed by a title, laid
 * out horizontally over a layered background whose look depends on pressed, selected and enabled
 * state. The init block builds the children and installs a fallback background, and setData later
 * rebuilds that background from the colors in TriviaButtonData. createBackgroundDrawable gives the
 * default and disabled faces a coloured lip along the bottom edge, and moves the face down over
 * that lip when pressed or selected. At the same moment the StateListAnimator shifts the icon and
 * title down through setTranslateContentY, so the whole button appears to sink.
 */
package com.zomato.gamification.trivia.views

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.content.Context
import android.graphics.drawable.AnimatedStateListDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.gamification.GamificationUtils
import com.zomato.gamification.trivia.models.TriviaButtonData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults

class TriviaButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val iconView = ZIconFontTextView(context)
    private val titleView = ZTextView(context)
    /**
     * Kept as a field so that setData can give this margin back to the title whenever an icon is
     * present.
     */
    private val titleLeftMargin = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)

    init {
        val padding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        val microPadding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
        orientation = HORIZONTAL
        setPadding(padding, padding, padding, padding)

        val iconViewLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        iconViewLayoutParams.bottomMargin = microPadding
        iconViewLayoutParams.topMargin = microPadding
        iconViewLayoutParams.leftMargin = microPadding
        iconViewLayoutParams.rightMargin = microPadding
        iconViewLayoutParams.gravity = Gravity.CENTER_VERTICAL

        iconView.layoutParams = iconViewLayoutParams
        addView(iconView)

        val titleViewLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        titleViewLayoutParams.leftMargin = titleLeftMargin
        titleView.layoutParams = titleViewLayoutParams
        titleView.gravity = Gravity.CENTER
        titleView.compoundDrawablePadding = padding
        addView(titleView)

        setRectBackgroundWithDefaults(
            bgColor = ContextCompat.getColor(context, R.color.sushi_red_700),
            cornerRadius = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro).toFloat(),
            strokeColor = ContextCompat.getColor(context, R.color.sushi_grey_200),
            strokeWidth = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
        )

        isClickable = true
        isFocusable = true

        // All arguments are null, so every colour and the corner radius fall back to resource
        // defaults, with no extra inset. This stands until setData calls setButtonDrawableSLA.
        background = createBackgroundDrawable(
            bgColorDefault = null,
            borderColorDefault = null,
            bgColorSelected = null,
            borderColorSelected = null,
            disableColor = null,
            shouldShowExtraInset = false,
            cornerRadius = null
        )

        // Pressed or selected drives the content offset to its full distance. Any other state
        // brings it back to zero.
        stateListAnimator = getCustomStateListAnimator()

        // Touch handling is delegated to a shared gamification helper and is not implemented in
        // this class.
        setOnTouchListener(GamificationUtils.GamificationUtilsHelpers::handleTouchListener)
    }

    // Animates the "translateContentY" property, which is applied through setTranslateContentY.
    private fun getCustomStateListAnimator(): StateListAnimator {
        val aT = StateListAnimator()

        // The offset uses the same dimension as buttonYOffset in createBackgroundDrawable, so the
        // content moves together with the background face.
        val translateDistance = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro).toFloat()

        val pressedTranslateUpAnim =
            ObjectAnimator.ofFloat(this, "translateContentY", 0f, translateDistance).apply {
                interpolator = DecelerateInterpolator()
                // A zero duration makes the offset jump to its end value as soon as the state
                // changes, rather than easing into place.
                duration = 0L
            }
        val pressedTranslateDownAnim =
            ObjectAnimator.ofFloat(this, "translateContentY", translateDistance, 0f).apply {
                interpolator = DecelerateInterpolator()
                duration = 0L
            }

        // StateListAnimator uses the first state set that matches. The empty set matches every
        // state, so it must stay last, or pressed and selected would never apply.
        aT.addState(intArrayOf(android.R.attr.state_pressed), pressedTranslateUpAnim)
        aT.addState(intArrayOf(android.R.attr.state_selected), pressedTranslateUpAnim)
        aT.addState(intArrayOf(), pressedTranslateDownAnim)

        return aT
    }

    /**
     * Resolves the colors in data, falling back to resource colors for any that are null. The
     * default and selected background colors both come from data.bgColor and differ only in their
     * fallback, white for default and yellow for selected.
     */
    private fun setButtonDrawableSLA(data: TriviaButtonData) {
        val bgColorDefault = resolveColorData(context, data.bgColor)
            ?: ContextCompat.getColor(context, R.color.sushi_white)

        val borderColorDefault = resolveColorData(context, data.borderColor)
            ?: ContextCompat.getColor(context, R.color.sushi_yellow_400)

        val bgColorSelected = resolveColorData(context, data.bgColor)
            ?: ContextCompat.getColor(context, R.color.sushi_yellow_400)

        val borderColorSelected = resolveColorData(context, data.borderColor)
            ?: ContextCompat.getColor(context, R.color.sushi_yellow_400)

        val disableColor = resolveColorData(context, data.disabledColorData)
            ?: ContextCompat.getColor(context, R.color.sushi_grey_400)

        background = createBackgroundDrawable(
            bgColorDefault = bgColorDefault,
            borderColorDefault = borderColorDefault,
            bgColorSelected = bgColorSelected,
            borderColorSelected = borderColorSelected,
            disableColor = disableColor,
            shouldShowExtraInset = data.shouldAddExtraInsets ?: false,
            cornerRadius = data.cornerRadius
        )
    }

    /**
     * Builds three layered faces: default, selected (also used while pressed) and disabled, and
     * wraps them in an AnimatedStateListDrawable. In each face, layer 0 is the border or lip
     * colour and layer 1 is the button face, inset so that part of layer 0 shows around it.
     */
    fun createBackgroundDrawable(
        bgColorDefault: Int?,
        borderColorDefault: Int?,
        bgColorSelected: Int?,
        borderColorSelected: Int?,
        disableColor: Int?,
        shouldShowExtraInset: Boolean,
        cornerRadius: Int?
    ): AnimatedStateListDrawable {
        // When cornerRadius is given, it is used as a pixel value. Otherwise the radius falls back
        // to the macro spacing dimension.
        val radius = cornerRadius?.toFloat() ?: context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
            .toFloat()
        // The border thickness is the inset on the left, right and top edges (and on the bottom
        // edge when selected), so it controls how much outline shows beside the face.
        val borderThickness = if (shouldShowExtraInset) {
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
        } else {
            0
        }
        val buttonYOffset = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)

        val bgDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            this.cornerRadius = radius
            setColor(bgColorDefault ?: ContextCompat.getColor(context, R.color.sushi_white))
        }

        val bgDrawableForOutline = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // Adding the thickness to the outer radius keeps the outline's curve parallel to the
            // inset face.
            this.cornerRadius = radius + borderThickness
            setColor(borderColorDefault ?: ContextCompat.getColor(context, R.color.sushi_yellow_400))
        }

        // The face is inset borderThickness on three sides and buttonYOffset at the bottom. For
        // example, with a thickness of 0, only a strip buttonYOffset tall at the bottom shows the
        // border colour, which reads as a raised button.
        val defaultState = LayerDrawable(arrayOf(bgDrawableForOutline, bgDrawable)).apply {
            setLayerInset(
                1,
                borderThickness,
                borderThickness,
                borderThickness,
                buttonYOffset
            )
        }

        val bgDrawableForOutline2 = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            this.cornerRadius = radius
            setColor(bgColorSelected ?: ContextCompat.getColor(context, R.color.sushi_yellow_400))
        }

        val bgDrawableForOutline3 = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            this.cornerRadius = radius
            setColor(borderColorSelected ?: ContextCompat.getColor(context, R.color.sushi_yellow_400))
        }
        val selectedState =
            LayerDrawable(arrayOf(bgDrawableForOutline3, bgDrawableForOutline2)).apply {
                // The border layer starts buttonYOffset − borderThickness from the top, so the
                // area above it is transparent. The face then fills from buttonYOffset down to
                // borderThickness above the bottom edge, which hides the lip and makes the button
                // look pressed in.
                setLayerInset(0, 0, buttonYOffset - borderThickness, 0, 0)
                setLayerInset(1, borderThickness, buttonYOffset, borderThickness, borderThickness)
            }

        val disabledLayerBackground = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            this.cornerRadius = radius
            setColor(bgColorDefault ?: ContextCompat.getColor(context, R.color.sushi_white))
        }

        val disabledLayerBorder = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            this.cornerRadius = radius + borderThickness
            setColor(disableColor ?: ContextCompat.getColor(context, R.color.sushi_grey_400))
        }

        // Uses the same geometry as the default face, but the lip is drawn in disableColor.
        val disabledLayer =
            LayerDrawable(arrayOf(disabledLayerBorder, disabledLayerBackground)).apply {
                setLayerInset(
                    1,
                    borderThickness,
                    borderThickness,
                    borderThickness,
                    buttonYOffset
                )
            }

        // The third argument is a keyframe id that addTransition would refer to. No transitions
        // are registered here, so a state change swaps the drawable directly.
        val buttonBackground = AnimatedStateListDrawable()
        buttonBackground.addState(intArrayOf(android.R.attr.state_pressed), selectedState, 300)
        // State sets are matched in order, so a view that is both selected and disabled shows the
        // selected face. The empty set must come last.
        buttonBackground.addState(intArrayOf(android.R.attr.state_selected), selectedState, 300)
        buttonBackground.addState(intArrayOf(-android.R.attr.state_enabled), disabledLayer, 100)
        buttonBackground.addState(intArrayOf(), defaultState, 200)
        return buttonBackground
    }

    /**
     * Binds the icon and the title, fixes the title's left margin, then rebuilds the background
     * from data. Call it again whenever the data changes.
     */
    fun setData(data: TriviaButtonData) {
        iconView.setIconFontData(data.defaultIconData)
        titleView.bindTextDataWithDefaults(ZTextData.create(34, data.titleData))
        (titleView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // With no icon, the margin is removed so the title does not sit offset beside an empty
            // icon slot.
            it.leftMargin = if (data.defaultIconData == null) {
                0
            } else {
                titleLeftMargin
            }
        }
        setButtonDrawableSLA(data)
    }

    /**
     * Changes only the glyph; the title and background stay as they are. Which glyph is shown
     * depends on shouldShowAlternateIcon.
     */
    fun setIconData(item: TriviaButtonData) {
        if (item.shouldShowAlternateIcon) {
            iconView.setIconFontData(item.alternateIconData)
        } else {
            iconView.setIconFontData(item.defaultIconData)
        }
    }

    /**
     * ObjectAnimator finds this setter by reflection from the property name "translateContentY",
     * so its name and public visibility must not change. The value is halved before it is applied:
     * if the micro dimension were 8 px, pressing would move the icon and title down 4 px.
     */
    fun setTranslateContentY(translateY: Float) {
        val translate = translateY/2
        titleView.translationY = (translate)
        iconView.translationY = (translate)
    }

    companion object {

    }
}
