/*
 * Renders a row of up to three buttons from TextButtonSnippetType5Data in the inflated
 * TripleButtonBinding layout. setData takes entries 0, 1 and 2 of the button layout items and
 * passes each one to bindButton. It shows the divider views firstView and secondView only when the
 * second and third entries exist. It then sets each button's horizontal constraint weight from the
 * matching entry in weights. bindButton styles each present button and sends its clicks to the
 * optional Interaction; a missing entry hides its button.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type5

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getThemeColor
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setButtonPriceTextWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.databinding.TripleButtonBinding

class TextButtonSnippetType5View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr),
    DataSetter<TextButtonSnippetType5Data> {

    private val binding: TripleButtonBinding =
        TripleButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Receives the click action of whichever button was tapped, which may be null when that button
     * data has none.
     */
    interface Interaction {
        fun onTextButtonSnippetType5Clicked(actionItemData: ActionItemData?)
    }

    /**
     * A null model returns before any view is touched, so the views keep whatever an earlier bind
     * left on them.
     */
    override fun setData(data: TextButtonSnippetType5Data?) {
        if (data == null) return

        // The first button goes through bindButton even when its entry is missing, so it is hidden
        // rather than left stale; no divider sits before it.
        val firstButtonData = data.buttonLayoutData?.items?.let { getItemAt(0, it) }
        bindButton(binding.firstButton, firstButtonData)

        val secondButtonData = data.buttonLayoutData?.items?.let { getItemAt(1, it) }
        (secondButtonData)?.let {
            // firstView is shown only when a second button exists, and is hidden otherwise.
            binding.firstView.visibility = VISIBLE
            bindButton(binding.secondButton, it)
        } ?: run {
            binding.firstView.visibility = GONE
        }

        data.buttonLayoutData?.items?.let { getItemAt(2, it) }?.let {
            binding.secondView.visibility = VISIBLE
            bindButton(binding.thirdButton, it)
        } ?: run {
            binding.secondView.visibility = GONE
        }

        // With no weights list, the weights default to 0.5, 0.25 and 0.25, so the first button
        // gets twice the share of each of the others; any entry that is given replaces its own
        // default.
        val firstButtonParams = binding.firstButton.layoutParams as ConstraintLayout.LayoutParams
        firstButtonParams.horizontalWeight = data.buttonLayoutData?.weights?.let { getItemAt(0, it) } ?: 0.5f
        // The params are assigned back because setLayoutParams requests a new layout, while
        // changing the object alone does not.
        binding.firstButton.layoutParams = firstButtonParams

        val secondButtonParams = binding.secondButton.layoutParams as ConstraintLayout.LayoutParams
        secondButtonParams.horizontalWeight = data.buttonLayoutData?.weights?.let { getItemAt(1, it) } ?: 0.25f
        binding.secondButton.layoutParams = secondButtonParams

        val thirdButtonParams = binding.thirdButton.layoutParams as ConstraintLayout.LayoutParams
        thirdButtonParams.horizontalWeight = data.buttonLayoutData?.weights?.let { getItemAt(2, it) } ?: 0.25f
        binding.thirdButton.layoutParams = thirdButtonParams
    }

    private fun bindButton(
        button: ZButton,
        buttonData: ButtonData?
    ) {
        // Missing button data sets the button to GONE in the run branch below.
        buttonData?.let { data ->
            button.visibility = VISIBLE
            button.setButtonData(data)

            //setting compound drawable padding at run time
            button.compoundDrawablePadding = getDimenPixels(R.dimen.sushi_spacing_macro, context)

            // Missing values fall back to defaults: the text to an empty string, the text colour
            // to sushi_black and the prefix icon colour to themeColor500. Text and icon sizes
            // always come from the sushi_textsize_300 and sushi_textsize_500 dimensions.
            button.setButtonPriceTextWithDefaults(
                text = data.text ?: "",
                color = resolveColorData(context, data.color) ?: ContextCompat.getColor(context, R.color.sushi_black),
                suffixIcon = data.suffixIcon?.code,
                prefixIcon = data.prefixIcon?.code,
                textSize = (getDimenPixels(R.dimen.sushi_textsize_300, context)).toFloat(),
                iconColor = intArrayOf(
                    context?.let { resolveColorData(it, data.prefixIcon?.color) }
                        ?: getThemeColor(R.attr.themeColor500, context)
                ),
                iconFontAttrs = floatArrayOf((getDimenPixels(R.dimen.sushi_textsize_500, context)).toFloat())
            )

            // Each bind replaces the previous listener, so a reused view never fires an older
            // button's action; with no Interaction a tap does nothing.
            button.setOnClickListener {
                interaction?.onTextButtonSnippetType5Clicked(data.clickAction)
            }
        } ?: run {
            button.visibility = GONE
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
