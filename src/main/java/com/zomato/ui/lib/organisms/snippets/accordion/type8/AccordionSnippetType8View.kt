/*
 * The row is built in code once, in init, and filled on each setData; the stored snippetData is
 * the single source for both the click payloads and the expand state. setData binds the fields,
 * picks the header tap handler by whether an expandCollapseConfig is present, then calls
 * updateExpandState and updateContent, which derive expanded or collapsed from that same data.
 * Both are public, so a caller that changes config.isExpanded can call them again to refresh the
 * row without a full rebind.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type8

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.lib.atom.ClickDispatcher

/**
 * Accordion row: left image/icon, title and first subtitle with a right button in the header;
 * subtitle2, subtitle3 and the bottom button show only while expanded (rows without an
 * expandCollapseConfig always show them). A header tap toggles rows that have a config and
 * reports the title click otherwise.
 */
class AccordionSnippetType8View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interactionListener: AccordionActionListener? = null,
    interaction: AccordionActionListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<AccordionSnippetDataType8> {

    /** Expand/collapse callback (new state after the toggle). */
    interface AccordionSnippetListener8 {
        fun onAccordion8ExpandCollapseButtonClicked(isExpanded: Boolean?)
    }

    interface AccordionActionListener : AccordionSnippetListener8 {
        fun onAccordion8BottomButtonClicked(data: ActionItemData?)
        fun onAccordion8RightButtonClicked(data: ActionItemData?)
        fun onAccordion8TitleButtonClicked(data: ActionItemData?)
    }

    /**
     * interactionListener wins when both constructor arguments are given, and setInteraction
     * replaces it later. The click lambdas read this field when tapped, so a replacement also
     * reaches listeners already set.
     */
    var accordionActionListener: AccordionActionListener? = interactionListener ?: interaction
    /**
     * actionListener and bottomButtonInterface are read-only views of accordionActionListener with
     * no state of their own.
     */
    val actionListener: AccordionSnippetListener8?
        get() = accordionActionListener
    val bottomButtonInterface: AccordionActionListener?
        get() = accordionActionListener

    /**
     * Assigned before the null check in setData, so binding null clears it and the button taps
     * then report null actions.
     */
    var snippetData: AccordionSnippetDataType8? = null

    private val headerRow = LinearLayout(context)
    private val leftImage = ZRoundedImageView(context)
    private val leftIcon = ZIconFontTextView(context)
    private val titleTextView = ZTextView(context)
    private val subtitleTextView = ZTextView(context)
    private val rightButton = ZButton(context)
    private val subtitle2TextView = ZTextView(context)
    private val subtitle3TextView = ZTextView(context)
    private val bottomButton = ZButton(context)

    init {
        orientation = VERTICAL
        val spacing = getDimenPixels(R.dimen.sushi_spacing_base, context)
        val small = getDimenPixels(R.dimen.sushi_spacing_mini, context)
        setPadding(spacing, small, spacing, small)

        headerRow.orientation = HORIZONTAL
        headerRow.gravity = Gravity.CENTER_VERTICAL
        val imageSize = getDimenPixels(R.dimen.size_36, context)
        // The image and the icon both sit at the row start; setData sets the image's visibility
        // but not the icon's.
        headerRow.addView(leftImage, LayoutParams(imageSize, imageSize).apply { marginEnd = small })
        headerRow.addView(leftIcon, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { marginEnd = small })
        val texts = LinearLayout(context)
        texts.orientation = VERTICAL
        texts.addView(titleTextView)
        texts.addView(subtitleTextView)
        // Zero width with weight 1 gives the text column whatever space the image, icon and right
        // button leave, so the button keeps its wrap_content width however long the text is.
        headerRow.addView(texts, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        headerRow.addView(rightButton, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(headerRow, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(subtitle2TextView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = small })
        addView(subtitle3TextView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = small })
        addView(bottomButton, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = small })

        // These handlers are set once here and read snippetData at tap time, so each rebind
        // reaches them without setting new ones.
        rightButton.setOnClickListener {
            accordionActionListener?.onAccordion8RightButtonClicked(snippetData?.rightButton?.clickAction)
        }
        bottomButton.setOnClickListener {
            accordionActionListener?.onAccordion8BottomButtonClicked(snippetData?.bottomButton?.clickAction)
        }
    }

    fun setInteraction(listener: AccordionActionListener?) {
        accordionActionListener = listener
    }

    override fun setData(item: AccordionSnippetDataType8?) {
        snippetData = item
        // A null item returns here and leaves the views showing the previous data.
        item ?: return
        leftImage.visibility = if (item.leftImage != null) View.VISIBLE else View.GONE
        leftImage.loadImageWithDefaults(item.leftImage)
        leftIcon.setIconDataWithFallback(item.leftIIcon)
        titleTextView.bindTextDataWithDefaults(ZTextData.create(24, item.title))
        subtitleTextView.bindTextDataWithDefaults(ZTextData.create(22, item.subtitle))
        subtitle2TextView.bindTextDataWithDefaults(ZTextData.create(22, item.subtitle2))
        subtitle3TextView.bindTextDataWithDefaults(ZTextData.create(22, item.subtitle3))
        ZButton.setButtonData(rightButton, item.rightButton)
        // The bottom button's visibility is not set here; updateContent decides it by expand
        // state.
        rightButton.visibility = if (item.rightButton != null) View.VISIBLE else View.GONE
        ZButton.setButtonData(bottomButton, item.bottomButton)
        // The header handler is replaced on every bind, so a recycled view never keeps the other
        // mode's handler. With a config, taps go to ClickDispatcher; without one, they report the
        // row's clickAction.
        if (item.expandCollapseConfig != null) {
            headerRow.setOnClickListener(ClickDispatcher(this, 2))
        } else {
            headerRow.setOnClickListener {
                accordionActionListener?.onAccordion8TitleButtonClicked(snippetData?.clickAction)
            }
        }
        // Both methods read snippetData, so they must run after it is assigned above.
        updateExpandState()
        updateContent()
    }

    private fun isExpanded(): Boolean {
        // No config means the row is always expanded. With a config, only isExpanded == true
        // expands it, so null counts as collapsed.
        val config = snippetData?.expandCollapseConfig ?: return true
        return config.isExpanded == true
    }

    /** Marks the header activated while expanded (state drawables and accessibility follow it). */
    fun updateExpandState() {
        headerRow.isActivated = isExpanded()
    }

    /** Shows the expandable part while expanded, hides it while collapsed. */
    fun updateContent() {
        val expanded = isExpanded()
        val data = snippetData
        // For example, an expanded row with subtitle2 set and subtitle3 null shows subtitle2 and
        // hides subtitle3; a collapsed row hides all three whatever the data.
        subtitle2TextView.visibility = if (expanded && data?.subtitle2 != null) View.VISIBLE else View.GONE
        subtitle3TextView.visibility = if (expanded && data?.subtitle3 != null) View.VISIBLE else View.GONE
        bottomButton.visibility = if (expanded && data?.bottomButton != null) View.VISIBLE else View.GONE
    }
}
