/*
 * Builds a vertical list of rows from MultilineTextSnippetType4Data, discarding and recreating
 * every child view on each setData call. Each item becomes a horizontal row whose optional parts
 * are added in a fixed order: prefix icon, title, subtitle, button, right title and right
 * container. That order is also their left-to-right order. A right container shows one of two
 * states, masked or unmasked, and its button swaps between them in place by changing currentState
 * on the bound data object. Separators go between rows, and the background is drawn last, with a
 * stroke only when a border colour is given.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.providers.TrackingProvider.AtomicTrackingHelper
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromDimens
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class MultilineTextSnippetType4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<MultilineTextSnippetType4Data> {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * currentState is compared with startsWith, so any value beginning with this prefix, such as
     * masked or masked_2, counts as masked. The value unmasked does not begin with it.
     */
    val maskedTag = "masked"
    /**
     * Written into currentState when a tap reveals the unmasked state.
     */
    val unmaskedTag = "unmasked"
    val childViewTag = "child_view"
    val superChildViewTag = "super_child_view"

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setPaddingFromDimens(R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_femto)
    }

    /**
     * A null argument returns early and keeps the previous rows and background. Otherwise all rows
     * and separators from an earlier bind are removed and rebuilt.
     */
    override fun setData(data: MultilineTextSnippetType4Data?) {
        data ?: return
        data.let { snippetData ->
            removeAllViews()
            snippetData.itemsList?.forEachIndexed { index, it ->

                LinearLayout(context).apply itemLayout@{
                    tag = childViewTag
                    orientation = HORIZONTAL
                    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

                    it.prefixIcon?.let {prefixIcon ->
                        ZIconFontTextView(getContext()).apply {
                            val params = LayoutParams(
                                LayoutParams.WRAP_CONTENT,
                                LayoutParams.WRAP_CONTENT
                            )
                            setPaddingFromDimensWithDefaults(top = R.dimen.size_3, end = R.dimen.sushi_spacing_macro)
                            layoutParams = params
                            setIconDataWithFallback(prefixIcon)
                            // Attaches the icon to the row being built.
                            addView(this)
                        }
                    }

                    it.titleData?.let {titleData ->
                        val hasRightContainer = it.rightContainerData != null
                        ZTextView(getContext()).apply {
                            // A width of sushi_spacing_femto plus weight 1f lets the title take
                            // the leftover row width. When a right container, also weighted 1f, is
                            // present, the extra space is shared equally between the two.
                            val params = LayoutParams(
                                getDimenPixels(R.dimen.sushi_spacing_femto, context),
                                LayoutParams.WRAP_CONTENT
                            )
                            params.weight = 1f
                            compoundDrawablePadding = getDimenPixels(R.dimen.sushi_spacing_micro, context)
                            // With a right container, which stacks a text above a button, the
                            // title sticks to the row top. Otherwise it is centred vertically.
                            params.gravity = Gravity.START or (if (hasRightContainer) Gravity.TOP else Gravity.CENTER_VERTICAL)
                            layoutParams = params
                            setMarkdownTextDataWithDefaults(ZTextData.Companion.create(13, titleData))

                            // When a prefix icon view exists, any start drawable on the title is
                            // cleared.
                            if (it.prefixIcon != null) {
                                setTextDrawableStart(null)
                            }

                            addView(this)
                        }
                    }

                    it.subtitleData?.let {subtitleData ->
                        addView(createSubtitleView(subtitleData))
                    }

                    it.buttonData?.let {buttonData ->
                        ZButton(context).apply {
                            val params = LayoutParams(
                                LayoutParams.WRAP_CONTENT,
                                LayoutParams.WRAP_CONTENT
                            )
                            params.gravity = Gravity.END
                            layoutParams = params
                            setButtonData(buttonData, R.dimen.dimen_0)
                            addView(this)
                        }
                    }

                    // Uses the same factory as the subtitle, so both get identical styling and
                    // differ only in their place in the row.
                    it.rightTitleData?.let {rightTitleData ->
                        addView(createSubtitleView(rightTitleData))
                    }

                    it.rightContainerData?.let {rightContainerData ->
                        LinearLayout(context).apply rightContainerLayout@{
                            tag = superChildViewTag
                            orientation = VERTICAL
                            // Width dimen_0 with weight 1f gives the container a share of the
                            // leftover row width, aligned to the end and centred vertically.
                            layoutParams = LayoutParams(
                                getDimenPixels(R.dimen.dimen_0, context),
                                LayoutParams.WRAP_CONTENT
                            ).apply {
                                weight = 1f
                                gravity = Gravity.END or Gravity.CENTER_VERTICAL
                            }

                            // Picks the state shown first. A currentState starting with maskedTag
                            // selects maskedState, and null or any other value, such as unmasked,
                            // selects unMaskedState. Inside the container, this local snippetData
                            // shadows the outer one.
                            var snippetData =
                                if (rightContainerData.currentState?.startsWith(
                                        maskedTag
                                    ) == true
                                ) rightContainerData.maskedState else rightContainerData.unMaskedState

                            // The text view must be added before the button, because the click
                            // handler below finds it as child 0 of the container.
                            ZTextView(context).apply {
                                id = generateViewId()
                                val itemTextViewID: Int = this.id
                                val params = LayoutParams(
                                    LayoutParams.WRAP_CONTENT,
                                    LayoutParams.WRAP_CONTENT
                                )
                                // Gravity follows the title's alignment when one is given, and
                                // falls back to END otherwise.
                                snippetData?.titleData?.alignment?.let {alignment ->
                                    params.gravity = getGravityFromString(alignment)
                                }?: run {
                                    params.gravity = Gravity.END
                                }
                                // The first bind uses bindTextDataWithDefaults, while the tap
                                // handler rewrites this text with setMarkdownTextDataWithDefaults.
                                bindTextDataWithDefaults(ZTextData.Companion.create(23, snippetData?.titleData))
                                layoutParams = params
                                addView(this)
                            }

                            ZButton(context).apply {
                                id = generateViewId()
                                val itemButtonViewId: Int = this.id
                                val params = LayoutParams(
                                    LayoutParams.WRAP_CONTENT,
                                    LayoutParams.WRAP_CONTENT
                                )
                                params.gravity = Gravity.END
                                layoutParams = params
                                setButtonData(snippetData?.buttonData, R.dimen.dimen_0)
                                // A tap toggles between the masked and unmasked states. Any
                                // currentState not starting with maskedTag counts as unmasked, so the
                                // next tap masks it. The tapped state's button is tracked first.
                                setOnClickListener { view ->
                                    val rightContainer = this@rightContainerLayout
                                    // Example: a currentState of masked gives leaving maskedState,
                                    // entering unMaskedState and nextTag unmasked. A null
                                    // currentState gives the reverse, with nextTag masked.
                                    val (leaving, entering, nextTag) =
                                        if (rightContainerData.currentState?.startsWith(this@MultilineTextSnippetType4.maskedTag) == true) {
                                            Triple(rightContainerData.maskedState, rightContainerData.unMaskedState, this@MultilineTextSnippetType4.unmaskedTag)
                                        } else {
                                            Triple(rightContainerData.unMaskedState, rightContainerData.maskedState, this@MultilineTextSnippetType4.maskedTag)
                                        }
                                    // Tracking runs only when both a logger and a tracking
                                    // provider are available. Otherwise the swap still happens.
                                    ResourceHelper.logger?.getTrackingProvider()?.let {
                                        AtomicTrackingHelper.track(it, leaving?.buttonData, null)
                                    }
                                    (rightContainer.getChildAt(0) as? ZTextView)?.setMarkdownTextDataWithDefaults(
                                        ZTextData.Companion.create(23, entering?.titleData)
                                    )
                                    (view as? ZButton)?.setButtonData(entering?.buttonData, R.dimen.dimen_0)
                                    // currentState changes only after the views are updated.
                                    rightContainerData.currentState = nextTag
                                }
                                addView(this)
                            }

                            // The label is needed because a bare addView here would resolve to the
                            // container itself rather than the row.
                            this@itemLayout.addView(this)
                        }
                    }

                    // Here snippetData is the whole snippet again, not a state. The last padding
                    // argument becomes sushi_spacing_base when the row has a right container or
                    // the snippet has separator data, and sushi_spacing_femto otherwise.
                    val endPaddingRes = if (it.rightContainerData != null || snippetData?.separatorData != null) {
                        R.dimen.sushi_spacing_base
                    } else {
                        R.dimen.sushi_spacing_femto
                    }

                    setPaddingFromDimens(R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_femto, endPaddingRes)
                    // The label puts the row into this snippet view, since a bare addView would
                    // target the row itself.
                    this@MultilineTextSnippetType4.addView(this)
                }

                // Separators go only between rows. With three items, the check index < size - 1
                // passes for indices 0 and 1, so two separators are drawn and none after the last
                // row.
                snippetData.separatorData?.let { separator ->

                    if (index < (snippetData.itemsList?.size ?: 0) - 1) {
                        ZSeparator(context).apply {
                            // Only the exact type string dashed changes the separator type. Any
                            // other type, or null, keeps the default.
                            if (separator.snippetConfigSeparatorType?.type == "dashed") {
                                setZSeparatorType(4)
                            }
                            // Falls back to sushi_grey_200 when the colour data does not resolve.
                            setSeparatorColor(resolveColorData(context, separator.colorData) ?: context.resources.getColor(R.color.sushi_grey_200))
                            val params = LayoutParams(
                                LayoutParams.MATCH_PARENT,
                                getDimenPixels(R.dimen.dimen_point_five, context)
                            )
                            layoutParams = params
                            this@MultilineTextSnippetType4.addView(this)
                        }
                    }
                }
            }
        }

        // The background is set after the rows and runs even when itemsList is null. A border
        // colour selects a stroked rectangle with a dimen_point_five stroke, and without one a
        // solid rounded background is used. Both default to a white fill and to a corner radius of
        // sushi_spacing_page_side when cornerRadius is absent.
        data.borderColor?.let {
            setRectBackgroundWithDefaults(
                bgColor = resolveColorData(context, data.bgColor) ?: ContextCompat.getColor(
                    context,
                    R.color.sushi_white
                ),
                cornerRadius = data.cornerRadius?.toFloat()
                    ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                        .toFloat(),
                strokeColor = resolveColorData(context, it)
                    ?: ContextCompat.getColor(context, R.color.sushi_white),
                strokeWidth = getDimenPixels(R.dimen.dimen_point_five, context)
            )
        } ?: run {
            setSolidBackgroundWithRadius(
                data.cornerRadius?.toFloat()
                    ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                        .toFloat(),
                resolveColorData(context, data.bgColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_white),
                this
            )
        }
    }

    /**
     * Builds a wrap-content text view centred vertically at the start of the row, with its text
     * gravity set to END and markdown text bound from the given TextData. It is used for both the
     * subtitle and the right title.
     */
    fun createSubtitleView(it: TextData) = ZTextView(context).apply {
        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        layoutParams = params
        gravity = Gravity.END
        compoundDrawablePadding = getDimenPixels(R.dimen.sushi_spacing_micro, context)
        setMarkdownTextDataWithDefaults(ZTextData.Companion.create(23, it))
    }
}
