/*
 * Renders a card with an optional top snippet above an inner container that holds a list of
 * image-text rows and an optional bottom button. Calling setData with a
 * MultilineTextSnippetDataType9 binds everything. It toggles the top snippet and the outer
 * background, colors the inner container, rebuilds the rows, and shows or hides the separator and
 * button together. The data field set there is what the button's click handler reads, and the
 * Interaction passed in goes both to every row and to the button callback.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setButtonPriceTextWithDefaults
import com.zomato.ui.atomiclib.utils.setMarginsIfChangedWithDefaults
import com.zomato.ui.atomiclib.utils.setOnClickWithTracking
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.ZV3ImageTextSnippetType22

class MultilineTextSnippetType9 @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    i: Int = 0,
    val interaction: Interaction? = null
) : ConstraintLayout(ctx, attributeSet, i), DataSetter<MultilineTextSnippetDataType9> {

    /**
     * Corner radius in pixels, used for both the outer and the inner background.
     */
    private val extraSpacing = getDimenPixels(R.dimen.sushi_spacing_extra, context).toFloat()
    private val topSnippet: ZV3ImageTextSnippetType22
    private val innerContainer: ConstraintLayout
    private val itemsContainer: LinearLayout
    private val separator: ZSeparator
    private val button: ZButton
    /**
     * Holds the last model passed to setData, including null; the button's click handler reads it
     * when the click happens.
     */
    @JvmField var data: MultilineTextSnippetDataType9? = null

    init {
        inflate(ctx, R.layout.layout_multiline_snippet_type_9, this)
        layoutParams = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        topSnippet = findViewById(R.id.top_snippet)
        innerContainer = findViewById(R.id.inner_container)
        itemsContainer = findViewById(R.id.ll_items)
        separator = findViewById(R.id.separator)
        button = innerContainer.findViewById(R.id.button)


        // Both lambdas read the data field when they run, not when they are registered, so after a
        // rebind a click reports the current bottom button. If the bound model has no button,
        // nothing is sent to the interaction.
        button.setOnClickWithTracking({
            data?.bottomContainer?.button
        }) {
            data?.bottomContainer?.button?.let { buttonData ->
                interaction?.onMultilineTextSnippetType9ButtonClicked(buttonData)
            }
        }
    }

    override fun setData(data: MultilineTextSnippetDataType9?) {
        this.data = data

        // A null model is still stored, but every view keeps whatever state the previous bind gave
        // it.
        data ?: return
        // With a top container, the inner container gets a macro top margin and the whole view
        // gets the top container's color, falling back to sushi_blue_200. Without one, the margin
        // is 0 and the outer background is cleared.
        data.topContainer?.apply {
            innerContainer.setMarginsIfChangedWithDefaults(
                top = getDimenPixels(R.dimen.sushi_spacing_macro, context)
            )
            topSnippet.visibility = View.VISIBLE
            topSnippet.setData(this)
            setSolidBackgroundWithRadius(
                extraSpacing,
                context.resolveColorData(bgColor) ?: ContextCompat.getColor(context, R.color.sushi_blue_200),
                this@MultilineTextSnippetType9
            )
        } ?: run {
            topSnippet.visibility = View.GONE
            innerContainer.setMarginsIfChangedWithDefaults(
                top = DEFAULT_VALUE
            )
            background = null
        }

        setSolidBackgroundWithRadius(
            extraSpacing,
            context.resolveColorData(data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white),
            innerContainer
        )
        // Rows are rebuilt on every bind; without this clear, a reused view would keep the rows of
        // earlier models and add the new ones after them.
        itemsContainer.removeAllViews()
        data.items?.forEach {
            // Each row receives this view's interaction, which type-checks because Interaction
            // extends the row's own interface.
            itemsContainer.addView(ZV3ImageTextSnippetType22(context, interaction = interaction).apply {
                setData(it)
            })
        }
        // The separator and the button are shown or hidden together. The rows' bottom padding is
        // femto when the button follows them and macro when it does not.
        data.bottomContainer?.button?.apply {
            itemsContainer.setPaddingFromDimensWithDefaults(bottom = R.dimen.sushi_spacing_femto)
            separator.visibility = View.VISIBLE
            button.visibility = View.VISIBLE
            button.setButtonData(this)
            button.compoundDrawablePadding = getDimenPixels(R.dimen.sushi_spacing_macro, context)
            // Text color falls back to sushi_black. The icon tint is a one-element array holding
            // the prefix icon's color if it resolves, otherwise the theme's themeColor500.
            button.setButtonPriceTextWithDefaults(
                text = text,
                color = context.resolveColorData(color) ?: ContextCompat.getColor(context, R.color.sushi_black),
                suffixIcon = suffixIcon?.code,
                prefixIcon = prefixIcon?.code,
                textSize = getDimenPixels(R.dimen.sushi_textsize_400, context).toFloat(),
                iconColor = intArrayOf(
                    context?.let {
                        context.resolveColorData(prefixIcon?.color) ?: ThemeUtils.resolveThemeColor(
                            R.attr.themeColor500,
                            context
                        )
                    } ?: ThemeUtils.resolveThemeColor(R.attr.themeColor500, context)
                ),
                iconFontAttrs = floatArrayOf(getDimenPixels(R.dimen.sushi_textsize_400, context).toFloat())
            )
        } ?: run {
            itemsContainer.setPaddingFromDimensWithDefaults(bottom = R.dimen.sushi_spacing_macro)
            button.visibility = View.GONE
            separator.visibility = View.GONE
        }
    }

    /**
     * A single listener handles both the row events inherited from the row interface and this
     * view's button click.
     */
    interface Interaction: ZV3ImageTextSnippetType22.Interaction {
        fun onMultilineTextSnippetType9ButtonClicked(buttonData: ButtonData?)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
