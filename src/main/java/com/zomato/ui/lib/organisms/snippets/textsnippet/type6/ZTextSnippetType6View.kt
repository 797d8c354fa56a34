/*
 * Renders a text snippet with a title, two subtitles, a collapsible description and an optional
 * bordered bottom box that holds a title, a subtitle and a button. setData binds every part from
 * one ZTextSnippetType6Data and keeps that object in snippetData, which both click listeners read
 * later. The expanded flag lives on that data object. Tapping the description flips the flag,
 * reports it through the interaction and rebinds, so a later setData with the same object restores
 * the same state.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class ZTextSnippetType6View @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    val interaction: ZTextSnippetType6Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<ZTextSnippetType6Data> {

    /**
     * Character limit used whenever the description data gives no maxCharLimit of its own.
     */
    private val defaultMaxCharLimit = 250
    /**
     * Last data passed to setData; both click listeners act on it, so they do nothing until data
     * has been set.
     */
    var snippetData: ZTextSnippetType6Data? = null

    private val bottomContainer: LinearLayout
    private val bottomSubtitle: ZTextView
    private val bottomTitle: ZTextView
    private val expandableDescription: ZTextView
    private val rightButton: ZButton
    private val subtitle1: ZTextView
    private val subtitle2: ZTextView
    private val title: ZTextView

    interface ZTextSnippetType6Interaction {
        fun onZTextSnippetType6ButtonClicked(data: ActionItemData)
        fun onExpandableTextClicked(snippetData: ZTextSnippetType6Data?)
    }

    init {
        View.inflate(context, R.layout.layout_text_snippet_type_6, this)

        bottomContainer = findViewById(R.id.bottom_container)
        bottomSubtitle = findViewById(R.id.bottom_container_subtitle)
        bottomTitle = findViewById(R.id.bottom_container_title)
        expandableDescription = findViewById(R.id.expandableDescription)
        rightButton = findViewById(R.id.rightButton)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        title = findViewById(R.id.title)

        orientation = VERTICAL

        // Gives the bottom box a light grey fill, rounded corners and a grey border once here,
        // since setData only changes its visibility.
        setRectBackground(
            bottomContainer,
            resources.getColor(R.color.sushi_grey_050),
            resources.getDimension(R.dimen.sushi_corner_radius),
            resources.getColor(R.color.sushi_grey_200),
            resources.getDimensionPixelOffset(R.dimen.border_stroke_width),
            resources.getDimension(R.dimen.dimen_5),
            resources.getDimension(R.dimen.dimen_10)
        )

        // The flag is flipped first, so the interaction sees the new state and the rebind draws
        // it; the rebind uses the description stored on snippetData.
        expandableDescription.setOnClickListener {
            snippetData?.apply {
                isExpanded = !isExpanded
                interaction?.onExpandableTextClicked(this)
                bindExpandableDescription(this.expandableDescription, isExpanded)
            }
        }

        rightButton.setOnClickListener {
            // If the button data or its click action is missing, the listener returns without
            // calling the interaction.
            interaction?.onZTextSnippetType6ButtonClicked(snippetData?.bottomContainer?.rightButtonData?.clickAction ?: return@setOnClickListener)
        }
    }

    // Shows the description cut at its char limit with a coloured "see more" / "see less" toggle appended.
    fun bindExpandableDescription(
        data: ZTextData?,
        expandAll: Boolean
    ) {
        // Null data hides the description view entirely.
        if (data == null) {
            expandableDescription.visibility = View.GONE
            return
        }

        val maxCharLimit = data.maxCharLimit ?: defaultMaxCharLimit

        // Only text strictly shorter than the limit is bound as is, with no toggle; text exactly
        // at the limit still gets a toggle appended after the whole text.
        if(maxCharLimit > data.text.length) {
            expandableDescription.bindTextDataWithDefaults(data)
            return
        }

        expandableDescription.visibility = View.VISIBLE

        val expandableTextSeperator = if(expandAll) "" else resources.getString(R.string.expandable_text_delimiter)
        val expandableTextActionBtn = if(expandAll) resources.getString(R.string.see_less) else resources.getString(R.string.see_more)
        // Example: with a limit of 250 and 300 characters, the collapsed view shows characters 0
        // to 249, the delimiter, a space and see more; the expanded view shows all 300, no
        // delimiter, a space and see less.
        val maxCharCount = if(expandAll) data.text.length else data.maxCharLimit ?: defaultMaxCharLimit

        if (data.text.length == 0) {
            expandableDescription.visibility = View.GONE
            return
        }

        expandableDescription.visibility = View.VISIBLE

        val simplified: CharSequence = TextUtils.concat(
            data.text.subSequence(
                0,
                maxCharCount
            ),
            expandableTextSeperator,
            " ",
            expandableTextActionBtn
        )
        val spannabletext = SpannableString(simplified)
        // The colour covers only the trailing label, found by counting its length back from the
        // end, because the label is always the last piece concatenated.
        spannabletext.setSpan(
            ForegroundColorSpan(
                expandableDescription.resources.getColor(
                    R.color.sushi_red_500
                )
            ),
            spannabletext.length - expandableTextActionBtn.length,
            spannabletext.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The spanned text is wrapped together with the original data, so the other settings of
        // the description go along with it.
        ZTextData.createWithText(
            spannabletext,
            data
        ).apply {
            expandableDescription.bindTextDataWithDefaults(this)
        }
    }

    /**
     * Null data returns at once, leaving the previous binding and snippetData unchanged.
     */
    override fun setData(data: ZTextSnippetType6Data?) {
        data ?: return
        snippetData = data

        title.bindTextDataWithDefaults(data.titleData)
        subtitle1.bindTextDataWithDefaults(data.subtitle1Data)
        subtitle2.bindTextDataWithDefaults(data.subtitle2Data)
        bindExpandableDescription(
            data.expandableDescription,
            data.isExpanded
        )
        val container = data.bottomContainer

        // Without a bottom container the whole box is hidden; otherwise its title, subtitle and
        // button are bound from it.
        if (container != null) {
            bottomContainer.visibility = View.VISIBLE
            bottomTitle.bindTextDataWithDefaults(container.titleData)
            bottomSubtitle.bindTextDataWithDefaults(container.subtitle1Data)
            ZButton.setButtonData(rightButton, container.rightButtonData)
        } else {
            bottomContainer.visibility = View.GONE
        }
    }
}
