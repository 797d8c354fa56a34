/*
 * Shows a type 2 snackbar card. The constructor inflates the layout and wires the clicks once.
 * After that, setData binds the text, icons, button and background, and picks a full or minimised
 * look. setData stores the bound object in currentData before anything else. Every handler reads
 * currentData when it fires, so callbacks get the last bound data, or null before the first bind.
 * A failed stepper increment goes to onPrimaryAction, while the bottom button and the top
 * container both go to onSecondaryAction.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class SnackbarSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_CODE,
    val interaction: SnackbarInteraction? = null,
    val pageSource: SnackbarPageSource
) :
    CardView(context, attrs, defStyleAttr), DataSetter<SnackbarSnippetDataType2> {

    /**
     * The click and stepper handlers read this when they fire, not when they are wired, so a
     * rebind changes what they report.
     */
    var currentData: SnackbarSnippetDataType2? = null

    private val bottomButton: ZButton
    private val iconView: ZIconFontTextView
    private val rightIconView: ZIconFontTextView
    private val topContainer: LinearLayout
    private val separator: ZSeparator
    private val stepper: ZStepper
    private val subtitleView: ZTextView
    private val titleView: ZTextView
    private val topLeftIconView: ZIconFontTextView

    /**
     * Views are looked up once, right after inflation, and every later setData call reuses them.
     */
    init {
        inflate(context, R.layout.layout_snackbar_snippet_type_2, this)
        bottomButton = findViewById(R.id.bottom_button)
        iconView = findViewById(R.id.icon)
        rightIconView = findViewById(R.id.icon_right)
        topContainer = findViewById(R.id.ll_topcontainer)
        separator = findViewById(R.id.separator)
        stepper = findViewById(R.id.stepper)
        subtitleView = findViewById(R.id.subtitle)
        titleView = findViewById(R.id.title)
        topLeftIconView = findViewById(R.id.top_left_icon)
        stepper.stepperInterface = object : ZStepper.StepperInterface {
            override fun onIncrement() {
            }

            override fun onDecrement() {
            }

            // Only a failed increment reaches the interaction, which reports onPrimaryAction with
            // the data bound at that moment.
            override fun onIncrementFail() {
                interaction?.onPrimaryAction(currentData)
            }
        }
        // The button and the top container share one action, so a tap on either looks the same to
        // the interaction.
        bottomButton.setOnClickListener { interaction?.onSecondaryAction(currentData) }
        topContainer.setOnClickListener { interaction?.onSecondaryAction(currentData) }

    }

    override fun setData(v: SnackbarSnippetDataType2?) {
        // A null argument skips all binding, so the views and currentData keep their previous
        // state.
        v?.run {

            // Set first, so any handler that fires after this call sees the new data.
            currentData = this
            titleView.bindTextDataWithDefaults(
                ZTextData.Companion.create(11, titleData, defaultTextColor = R.color.sushi_grey_600)
            )
            titleView.compoundDrawablePadding = getDimenPixels(R.dimen.sushi_spacing_macro, context)
            subtitleView.bindTextDataWithDefaults(
                ZTextData.Companion.create(22, subtitleData, defaultTextColor = R.color.sushi_grey_900)
            )
            topLeftIconView.setIconDataWithFallback(leftIconData)

            iconView.setIconDataWithFallback(iconData)
            rightIconView.setIconDataWithFallback(rightIconData)

            // Writes the stroke size into the bound object's button underline before setButtonData
            // reads it, so the change stays on the data object itself. With no button or no
            // underline, the safe calls skip it.
            currentData?.button?.underlineData?.strokeSize = R.dimen.sushi_spacing_nano
            bottomButton.setButtonData(button)

            // Falls back to white whenever resolveColorData yields null.
            setCardBackgroundColor(
                context?.resolveColorData(bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white)
            )
            v?.let {
                // Null counts as false. With null or false, the top container shows and the card
                // gets micro radius and elevation. With true, the container is hidden and the card
                // goes flat with zero radius and elevation.
                val minimisedView = v.showMinimisedView ?: false
                if (minimisedView) {
                    topContainer.visibility = View.GONE
                    radius = getDimenPixels(R.dimen.dimen_0, context).toFloat()
                    elevation = getDimenPixels(R.dimen.dimen_0, context).toFloat()
                } else {
                    topContainer.visibility = View.VISIBLE
                    radius = getDimenPixels(R.dimen.sushi_spacing_micro, context).toFloat()
                    elevation = getDimenPixels(R.dimen.sushi_spacing_micro, context).toFloat()
                }

            }

            // Stepper size type: 2 on the cart page, 1 elsewhere
            stepper.setZStepperSizeType(if (pageSource == SnackbarPageSource.SOURCE_CART) 2 else 1)
            // Must come after the minimised branch, because the separator copies the container's
            // final visibility: GONE when minimised, VISIBLE otherwise.
            separator.visibility = topContainer.visibility

        }
    }

    /**
     * The host implements this. Both action methods receive currentData, which may still be null
     * if setData has not yet bound anything.
     */
    interface SnackbarInteraction {
        fun onPrimaryAction(data: SnackbarSnippetDataType2?)
        fun onSecondaryAction(data: SnackbarSnippetDataType2?)
        fun onRetry()
    }

    companion object {
        private const val DEFAULT_CODE = 0
    }
}
