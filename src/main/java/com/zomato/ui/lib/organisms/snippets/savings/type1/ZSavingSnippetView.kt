/*
 * Shows a savings card with a top and a bottom block. init inflates the layout, caches the child
 * views and wires the bottom button. setData stores the data, then fills or hides each block and
 * paints the outer background. snippetData is state shared with the click listener, so a click
 * reports whatever was last set. Before any setData, a click reports nulls.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type1

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class ZSavingSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: SnippetInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<ZSavingSnippetDataType1> {

    companion object {
        /**
         * Used as the zero radius for the last four entries of the top block's radii array.
         */
        const val DEFAULT_VALUE = 0
    }

    private val topContainer: LinearLayout
    private val topBottomSeparator: View
    private val topTitle: ZTextView
    private val topSubtitle: ZTextView
    private val topSubtitle2: ZTextView

    private val bottomContainer: LinearLayout
    private val bottomTitle: ZTextView
    private val bottomSubtitle: ZTextView
    private val bottomSubtitle2: ZTextView
    private val bottomButton: ZButton

    var snippetData: ZSavingSnippetDataType1? = null

    init {
        inflate(context, R.layout.layout_savings_snippet_type_1, this)
        topContainer = findViewById(R.id.topContainer)
        topBottomSeparator = findViewById(R.id.topContainerBottomSeparator)
        topTitle = findViewById(R.id.topContainerTitle)
        topSubtitle = findViewById(R.id.topContainerSubtitle)
        topSubtitle2 = findViewById(R.id.topContainerSubtitle2)
        bottomContainer = findViewById(R.id.bottomContainer)
        bottomButton = findViewById(R.id.bottomContainerButton)
        bottomTitle = findViewById(R.id.bottomContainerTitle)
        bottomSubtitle = findViewById(R.id.bottomContainerSubtitle)
        bottomSubtitle2 = findViewById(R.id.bottomContainerSubtitle2)
        orientation = VERTICAL
        // The listener reads snippetData when the click happens, not when it is created, so it
        // follows later setData calls.
        bottomButton.setOnClickListener {
            interaction?.onSavingsSnippetBottomContainerClicked(
                snippetData?.bottomContainer?.button?.clickAction,
                snippetData
            )
        }
    }

    private fun setupTopContainer(container: ZSavingSnippetTopContainer?) {
        if (container == null) {
            // A null block is collapsed, and a later non-null bind sets it back to VISIBLE, so a
            // reused view recovers.
            topContainer.visibility = GONE
            return
        }
        topTitle.bindTextDataWithDefaults(container.titleData)
        topSubtitle.bindTextDataWithDefaults(container.subtitleData)
        topSubtitle2.bindTextDataWithDefaults(container.subtitle2Data)
        topBottomSeparator.visibility = if (container.showBottomSeparator) VISIBLE else GONE
        // With no color the background is left untouched, so a color from an earlier bind can
        // remain. The first four radii get cornerRadius and the last four get 0.
        container.bgColor?.let {
            setRoundedBackground(
                it.getColor(context),
                topContainer,
                floatArrayOf(
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    DEFAULT_VALUE.toFloat(),
                    DEFAULT_VALUE.toFloat(),
                    DEFAULT_VALUE.toFloat(),
                    DEFAULT_VALUE.toFloat(),
                )
            )
        }
        topContainer.visibility = VISIBLE
    }

    private fun setupBottomContainer(container: ZSavingSnippetBottomContainer?) {
        if (container == null) {
            bottomContainer.visibility = GONE
            return
        }
        bottomTitle.bindTextDataWithDefaults(container.titleData)
        bottomSubtitle.bindTextDataWithDefaults(container.subtitleData)
        bottomSubtitle2.bindTextDataWithDefaults(container.subtitle2Data)
        // The button is filled from container.button even when that button is null.
        ZButton.setButtonData(bottomButton, container.button)
        bottomContainer.visibility = VISIBLE
    }

    /**
     * These are initialized after the init block. That is fine because they are read only by setup
     * methods reached through setData, after construction.
     */
    private val strokeColor = resources.getColor(R.color.color_transparent)
    private val strokeWidth = resources.getDimensionPixelOffset(R.dimen.dimen_point_seven)
    private val cornerRadius = resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()
    private fun setupBg(data: ZColorData?) {
        // A null color leaves the current background in place.
        data?.let {
            this.setRectBackgroundWithDefaults(
                strokeColor,
                cornerRadius,
                it.getColor(context),
                strokeWidth
            )
        }
    }

    override fun setData(data: ZSavingSnippetDataType1?) {
        // Null data is ignored entirely. The previous views and snippetData stay as they were.
        if (data == null) {
            return
        }
        // This is stored before binding, so a click reports this data from then on.
        snippetData = data
        setupTopContainer(data.topContainer)
        setupBottomContainer(data.bottomContainer)
        setupBg(data.borderColor)
    }

    /**
     * This is the host's callback. It receives the button's clickAction, which may be null, and
     * the current snippet data.
     */
    interface SnippetInteraction {
        fun onSavingsSnippetBottomContainerClicked(
            actionItemData: ActionItemData?,
            snippetData: ZSavingSnippetDataType1?,
        )
    }
}
