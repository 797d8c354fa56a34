/*
 * Shows a card with a title strip and a six-digit counter, one digit per TextSwitcher, so that
 * each digit slides out the top and a new one slides in from the bottom when it changes. The init
 * block inflates the layout, binds the child views and prepares every switcher with a view factory
 * and a starting digit. setData styles the outline, border, title and bottom area, then hands the
 * counter data to setTextSwitcherData. That method applies the digit background, then the digit
 * colour, then the value. setTextSwitcherValue is public, so callers can also push a new count on
 * its own, and only the digits that differ animate.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextSwitcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setGradientOrColorBackground
import com.zomato.ui.atomiclib.utils.setMarginsIfChanged
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.atomiclib.utils.setShadowColors
import com.zomato.ui.lib.data.TextSwitcherCustomViewData

class TextSwitcherCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DataSetter<TextSwitcherCustomViewData> {

    private val microSpacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    private val dimen14 = context.resources.getDimension(R.dimen.dimen_14)
    /**
     * One Animation instance is shared by all six switchers as their in-animation; the 300 ms
     * duration set here replaces whatever the resource declares, and animOut below is set to match
     * so both halves of a swap finish together.
     */
    val animIn: Animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom).apply {
        duration = 300
    }
    val animOut: Animation = AnimationUtils.loadAnimation(context, R.anim.slide_out_top).apply {
        duration = 300
    }
    private val backgroundColorView: View
    private val topContainer: FrameLayout
    private val topTitle: ZTextView
    private val bottomContainer: LinearLayout
    private val bottomLeftContainer: FrameLayout
    private val bottomLeftImage: ZRoundedImageView
    private val dataContainer: LinearLayout
    private val containerOne: FrameLayout
    private val switcherOne: TextSwitcher
    private val containerTwo: FrameLayout
    private val switcherTwo: TextSwitcher
    private val containerThree: FrameLayout
    private val switcherThree: TextSwitcher
    private val containerFour: FrameLayout
    private val switcherFour: TextSwitcher
    private val containerFive: FrameLayout
    private val switcherFive: TextSwitcher
    private val containerSix: FrameLayout
    private val switcherSix: TextSwitcher

    init {
        // Inflating with this as the root attaches the layout first, which every findViewById call
        // below depends on.
        View.inflate(context, R.layout.layout_text_switcher_custom_view, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))
        elevation = resources.getDimension(R.dimen.sushi_spacing_macro)
        // A transparent ambient shadow with a grey spot shadow leaves only the directional part of
        // the elevation shadow visible.
        setShadowColors(
            this,
            ambientShadowColor = resources.getColor(R.color.color_transparent),
            spotShadowColor = resources.getColor(R.color.sushi_grey_400)
        )
        backgroundColorView = findViewById(R.id.backgroundColorView)
        topContainer = findViewById(R.id.fl_top_container)
        topTitle = findViewById(R.id.tv_top)
        bottomContainer = findViewById(R.id.ll_bottom_container)
        bottomLeftContainer = findViewById(R.id.fl_bottom_left)
        bottomLeftImage = findViewById(R.id.iv_bottom_left)
        dataContainer = findViewById(R.id.data_container)

        // Each container/switcher pair is one digit slot; One is the leftmost (hundred-thousands)
        // and Six the rightmost (ones), as setTextSwitcherValue maps them.
        containerOne = findViewById(R.id.fl_bottom_one)
        switcherOne = findViewById(R.id.text_switcher_one)
        setupSwitcher(switcherOne, "text_switcher_one")

        containerTwo = findViewById(R.id.fl_bottom_two)
        switcherTwo = findViewById(R.id.text_switcher_two)
        setupSwitcher(switcherTwo, "text_switcher_two")

        containerThree = findViewById(R.id.fl_bottom_three)
        switcherThree = findViewById(R.id.text_switcher_three)
        setupSwitcher(switcherThree, "text_switcher_three")

        containerFour = findViewById(R.id.fl_bottom_four)
        switcherFour = findViewById(R.id.text_switcher_four)
        setupSwitcher(switcherFour, "text_switcher_four")

        containerFive = findViewById(R.id.fl_bottom_five)
        switcherFive = findViewById(R.id.text_switcher_five)
        setupSwitcher(switcherFive, "text_switcher_five")

        containerSix = findViewById(R.id.fl_bottom_six)
        switcherSix = findViewById(R.id.text_switcher_six)
        setupSwitcher(switcherSix, "text_switcher_six")

        // Insets dataContainer by microSpacing on every side; setData later gives it an outline
        // radius half a microSpacing smaller than the card's.
        dataContainer.setMarginsIfChanged(
            left = microSpacing,
            top = microSpacing,
            right = microSpacing,
            bottom = microSpacing
        )
    }

    /**
     * Also returns true when the current child is missing or not a ZTextView, because null never
     * equals text, so such a switcher is always written.
     */
    private fun TextSwitcher.isTextChanged(text: String): Boolean =
        (currentView as? ZTextView)?.text != text

    /**
     * The factory must be set before setCurrentText, because setCurrentText writes into a child
     * the factory has built. setCurrentText swaps without animating, so the initial DEFAULT_VALUE
     * shows at once. The animations are attached afterwards and apply only to later setText calls.
     */
    private fun setupSwitcher(switcher: TextSwitcher, text: String) {
        switcher.tag = text
        switcher.setFactory(TextSwitcherViewFactory(context, this))
        switcher.setCurrentText(DEFAULT_VALUE.toString())
        switcher.setOutAnimation(animOut)
        switcher.setInAnimation(animIn)
    }

    /**
     * All six digit boxes get the same top-to-bottom gradient, and white is passed as the default
     * colour for when gradientColorData is null.
     */
    private fun setBGGradientForTextSwitcher(gradientColorData: GradientColorData?) {
        val gradientDefaultColor = R.color.sushi_white
        val gradient = GradientDrawable.Orientation.TOP_BOTTOM
        containerOne.setGradientOrColorBackground(
            gradientColorData = gradientColorData,
            defaultColorRes = gradientDefaultColor,
            orientation = gradient
        )
        containerTwo.setGradientOrColorBackground(
            gradientColorData = gradientColorData,
            defaultColorRes = gradientDefaultColor,
            orientation = gradient
        )
        containerThree.setGradientOrColorBackground(
            gradientColorData = gradientColorData,
            defaultColorRes = gradientDefaultColor,
            orientation = gradient
        )
        containerFour.setGradientOrColorBackground(
            gradientColorData = gradientColorData,
            defaultColorRes = gradientDefaultColor,
            orientation = gradient
        )
        containerFive.setGradientOrColorBackground(
            gradientColorData = gradientColorData,
            defaultColorRes = gradientDefaultColor,
            orientation = gradient
        )
        containerSix.setGradientOrColorBackground(
            gradientColorData = gradientColorData,
            defaultColorRes = gradientDefaultColor,
            orientation = gradient
        )
    }

    /**
     * Both currentView and nextView are coloured because a TextSwitcher alternates between two
     * children; colouring only the visible one would bring the next digit in with the old colour.
     * A null or unresolvable colorData falls back to grey 700.
     */
    private fun setTextSwitcherColor(colorData: ColorData?) {
        val texColor = resolveColorData(context, colorData) ?: ContextCompat.getColor(context, R.color.sushi_grey_700)
        (switcherOne.currentView as? ZTextView)?.setTextColor(texColor)
        (switcherOne.nextView as? ZTextView)?.setTextColor(texColor)
        (switcherTwo.currentView as? ZTextView)?.setTextColor(texColor)
        (switcherTwo.nextView as? ZTextView)?.setTextColor(texColor)
        (switcherThree.currentView as? ZTextView)?.setTextColor(texColor)
        (switcherThree.nextView as? ZTextView)?.setTextColor(texColor)
        (switcherFour.currentView as? ZTextView)?.setTextColor(texColor)
        (switcherFour.nextView as? ZTextView)?.setTextColor(texColor)
        (switcherFive.currentView as? ZTextView)?.setTextColor(texColor)
        (switcherFive.nextView as? ZTextView)?.setTextColor(texColor)
        (switcherSix.currentView as? ZTextView)?.setTextColor(texColor)
        (switcherSix.nextView as? ZTextView)?.setTextColor(texColor)
    }

    /**
     * Background and colour are applied before the value so that any digit that animates in
     * already has its final styling. A missing bottomContainer or counterData gives null
     * everywhere, which resolves to the defaults and a count of 0.
     */
    private fun setTextSwitcherData(data: TextSwitcherCustomViewData) {
        val gradient = data.bottomContainer?.counterData?.gradientBGColor
        setBGGradientForTextSwitcher(gradient)

        val digitColor = data.bottomContainer?.counterData?.digitColor
        setTextSwitcherColor(digitColor)

        val counterValue = data.bottomContainer?.counterData?.counterValue
        setTextSwitcherValue(counterValue)
    }

    /**
     * A null count is treated as 0 and counts above 999999 are capped at 999999. The decimal
     * string is reversed so that index 0 is always the ones digit. Slots past the string's length
     * get "0", so the display is zero-padded to six places. Example: 1234 becomes "4321"; Six=4,
     * Five=3, Four=2, Three=1, Two=0, One=0, shown as 001234.
     */
    fun setTextSwitcherValue(count: Int?) {
        val counter = count ?: 0
        // Reversed so that index 0 is the ones digit, shown in the last switcher
        val counterValue = when {
            counter > 999999 -> "999999"
            else -> counter.toString()
        }.toCharArray().reversedArray()
        val valuePositionSix = if (counterValue.isEmpty()){
            "0"
        } else {
            "${counterValue[0]}"
        }
        // setText is called only when the digit differs, so unchanged digits do not replay the
        // slide. Going from 1234 to 1235, only switcherSix animates.
        if (switcherSix.isTextChanged(valuePositionSix)) {
            switcherSix.setText(valuePositionSix)
        }
        val valuePositionFive = if (counterValue.size >= 2){
            "${counterValue[1]}"
        } else {
            "0"
        }
        if (switcherFive.isTextChanged(valuePositionFive)) {
            switcherFive.setText(valuePositionFive)
        }
        val valuePositionFour = if (counterValue.size >= 3) {
            "${counterValue[2]}"
        } else {
            "0"
        }
        if (switcherFour.isTextChanged(valuePositionFour)) {
            switcherFour.setText(valuePositionFour)
        }
        val valuePositionThree = if (counterValue.size >= 4){
            "${counterValue[3]}"
        } else {
            "0"
        }
        if (switcherThree.isTextChanged(valuePositionThree)) {
            switcherThree.setText(valuePositionThree)
        }
        val valuePositionTwo = if (counterValue.size >= 5){
            "${counterValue[4]}"
        } else {
            "0"
        }
        if (switcherTwo.isTextChanged(valuePositionTwo)) {
            switcherTwo.setText(valuePositionTwo)
        }
        val valuePositionOne = if (counterValue.size >= 6){
            "${counterValue[5]}"
        } else {
            "0"
        }
        if (switcherOne.isTextChanged(valuePositionOne)) {
            switcherOne.setText(valuePositionOne)
        }
    }

    /**
     * A null data leaves every child exactly as it was.
     */
    override fun setData(data: TextSwitcherCustomViewData?) {
        if (data == null) return

        // The card's corner radius is dimen14. The inner data container uses dimen14 minus half of
        // microSpacing (integer division), so its corners sit inside the outer ones. For example,
        // with a microSpacing of 4 px the inner radius is 2 px smaller.
        setOutlineWithRadius(dimen14, 0, view = this)
        setOutlineWithRadius(dimen14 - (microSpacing / 2), 0, view = dataContainer)

        // Only the border's colours are copied into a new GradientColorData. The view is shown
        // with a top-left to bottom-right gradient, and gold 300 is passed as the default colour.
        data.border?.let {
            val gradientColorData = GradientColorData(
                colors = it.colors
            )
            backgroundColorView.visibility = View.VISIBLE
            backgroundColorView.setGradientOrColorBackground(
                gradientColorData = gradientColorData,
                defaultColorRes = R.color.sushi_gold_300,
                orientation = GradientDrawable.Orientation.TL_BR
            )
        } ?: kotlin.run {
            // Without a border the view is hidden and cleared to transparent, so a reused card
            // does not keep a previous item's border.
            backgroundColorView.visibility = View.GONE
            backgroundColorView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_transparent))
        }
        // The title strip gets a left-to-right gradient, and white is passed as the default.
        topContainer.setGradientOrColorBackground(
            gradientColorData = data.topContainer?.gradientBGColor,
            defaultColorRes = R.color.sushi_white,
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
        )
        topTitle.setMarkdownTextDataWithDefaults(
            data = ZTextData.create(23, data.topContainer?.titleData)
        )
        // The bottom row falls back to white and the left image box falls back to red 800 when
        // their colours are absent or can't be resolved.
        bottomContainer.setBackgroundColor(resolveColorData(context, data.bottomContainer?.bgColor)
            ?: ContextCompat.getColor(context, R.color.sushi_white))
        bottomLeftContainer.setBackgroundColor(resolveColorData(context, data.bottomContainer?.leftImage?.bgColor)
            ?: ContextCompat.getColor(context, R.color.sushi_red_800))
        bottomLeftImage.loadImageAndToggleVisibilityDefault(data.bottomContainer?.leftImage, null)
        // Runs last so the counter reflects this data's counterData, after all other styling is
        // applied.
        setTextSwitcherData(data)
    }

    companion object {
        /**
         * The digit each switcher shows before the first value arrives; setupSwitcher writes it as
         * its string form "0".
         */
        const val DEFAULT_VALUE = 0
    }
}
