/*
 * Frame view that shows a markdown title above a container of buttons built from
 * ActionSnippetType3Data. setData sets the container orientation from the data's orientation
 * string, binds and aligns the title, then calls setupButtons, which rebuilds every button from
 * scratch. Each button gets default colours, type and size. A click goes to the optional
 * interaction and then to the tracking provider. The interaction is a var, so it can be passed to
 * the constructor or set later.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.lib.organisms.snippets.helper.SnippetToggleHelper
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType3Data

class ActionSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    defStyleRes: Int = DEFAULT_VALUE,
    var interaction: ActionSnippetType3Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), DataSetter<ActionSnippetType3Data> {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val buttonContainer: LinearLayout
    val titleView: ZTextView
    /**
     * Pixel value of sushi_spacing_base, set in init and reused for container and button padding.
     */
    var spacing: Int = 0

    init {
        View.inflate(context, R.layout.layout_action_snippet_type_3, this)
        buttonContainer = findViewById(R.id.linearLayout)
        titleView = findViewById(R.id.title)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        spacing = getDimenPixels(R.dimen.sushi_spacing_base, context)
    }

    fun setupButtons(data: ActionSnippetType3Data?) {
        // The weight sum equals the button count, so each button with weight 1 takes an equal
        // share. With no list it falls back to 1.
        val size = data?.buttonItems?.buttonList?.size ?: 1
        buttonContainer.weightSum = size.toFloat()

        // Container padding changes only when there is no title. A single button gets side padding
        // only; any other count also gets top padding. With a title, the padding from an earlier
        // bind is kept.
        if (data?.titleData == null) {
            val size = data?.buttonItems?.buttonList?.size ?: 0
            if (size == 1) {
                buttonContainer.setPadding(spacing, 0, spacing, 0)
            } else {
                buttonContainer.setPadding(spacing, spacing, spacing, 0)
            }
        }

        buttonContainer.removeAllViews()
        data?.buttonItems?.buttonList?.forEachIndexed { index, it ->
            val button = ZButton(context).apply {
                setCornerRadius(context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini))
                if (data.buttonItems?.orientation == "horizontal") {
                    setWidth(0)
                }

                // Defaults change the item in place. If neither colour is set, the background
                // becomes red 500, and the text becomes white for solid buttons or red otherwise.
                // A null type becomes solid and a null size becomes medium. The colour check runs
                // before the type default, so a null type gets red text.
                val buttonData = it?.apply {
                    if (this.color == null && this.bgColor == null) {
                        this.bgColor = ColorData("red", "500")
                        if (this.type == "solid") {
                            this.color = ColorData("white", "500")
                        } else {
                            this.color = ColorData("red", "500")
                        }
                    }

                    if (this.type == null) this.type = "solid"
                    if (this.size == null) this.size = "medium"
                }

                setButtonData(buttonData)
                SnippetToggleHelper.setupButton(this, it)
                // Captured because inside setOnClickListener, it refers to the clicked View, not
                // the button item.
                val clickedButton = it
                setOnClickListener {
                    val buttonData = clickedButton
                    // The interaction is called only if one is set, and tracking happens only if
                    // the logger supplies a provider.
                    this@ActionSnippetType3.interaction?.onActionSnippetType3ButtonClick(buttonData.clickAction)
                    ResourceHelper.logger?.getTrackingProvider()?.let { provider -> provider.trackClick(buttonData) }
                }
                setPadding(spacing, spacing, spacing, spacing)
            }

            val orientation = data.buttonItems?.orientation
            // True for the final item, for example index 2 of 3 buttons.
            val isLast = index == (data.buttonItems?.buttonList?.size ?: 0) - 1

            val layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                val margin = getDimenPixels(R.dimen.sushi_spacing_base, context)
                // In a row, setMargins sets the side margins and resets the bottom margin just set
                // back to 0. In a column, every button starts with no margins.
                if (orientation == "horizontal") {
                    weight = 1.0F
                    bottomMargin = margin
                    setMargins(margin, 0, margin, 0)
                } else {
                    weight = 1.0f
                    setMargins(0, 0, 0, 0)
                }

                // In a column, only the last button gets top and bottom margins.
                if (isLast) {
                    if (orientation == "horizontal") {
                        rightMargin = margin
                    } else {
                        bottomMargin = margin
                        topMargin = margin
                    }
                }
            }

            buttonContainer.addView(button, LinearLayout.LayoutParams(layoutParams))
        }

        // Resets the container to full width and wrapped height after each rebuild.
        buttonContainer.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    override fun setData(data: ActionSnippetType3Data?) {
        if (data == null) return

        val orientation = data.buttonItems?.orientation
        if (orientation == "horizontal") {
            buttonContainer.orientation = LinearLayout.HORIZONTAL
        } else {
            buttonContainer.orientation = LinearLayout.VERTICAL
        }

        titleView.setMarkdownTextDataWithDefaults(
            data = ZTextData.create(textSize = 24, data = data.titleData, colorRes = R.color.sushi_grey_700)
        )

        // Alignment falls back to center when the title or its alignment is missing.
        val alignment = data.titleData?.alignment ?: TextData.ALIGNMENT.center.name
        titleView.gravity = getGravityFromString(alignment)

        setupButtons(data)
    }
}
