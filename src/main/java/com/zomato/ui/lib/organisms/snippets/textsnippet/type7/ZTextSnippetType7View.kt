/*
 * Shows a text snippet with a markdown title, two subtitles, two separators and a quantity
 * stepper, all bound from ZTextSnippetType7Data by setData. The last bound data is kept in
 * snippetData. Each stepper callback marks the direction on that data's click action and then
 * passes the whole object to the interaction. setData has to run before any stepper tap, or the
 * interaction receives null.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type7

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.utils.ViewStyleUtils

class ZTextSnippetType7View @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    var interaction: ZTextSnippetType7Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<ZTextSnippetType7Data> {

    /**
     * Read by the stepper callbacks, and null until the first non-null setData.
     */
    var snippetData: ZTextSnippetType7Data? = null

    private val separator1: View
    private val separator2: View
    val stepper: ZStepper
    private val subtitle: ZTextView
    private val subtitle2: ZTextView
    private val title: ZTextView

    interface ZTextSnippetType7Interaction {
        fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?)
        fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?)
    }

    init {
        View.inflate(context, R.layout.layout_text_snippet_type_7, this)

        separator1 = findViewById(R.id.separator1)
        separator2 = findViewById(R.id.separator2)
        stepper = findViewById(R.id.stepper)
        subtitle = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle2)
        title = findViewById(R.id.title)

        orientation = VERTICAL

        // Sets the disabled colour config and gives the disabled stepper a click listener that
        // does nothing.
        stepper.stepperV2.apply {
            setDisabledColorConfig(DISABLED_COLOR_CONFIG_2)
            disabledClickListener = View.OnClickListener { }
        }

        // Decrement writes 2 and increment writes 1 into the click action's actionIdentifier
        // before notifying, so the receiver can tell the direction from the data alone. If the
        // stepper data or its action is null, the write is skipped but the interaction is still
        // called.
        stepper.setStepperInterface(object : ZStepper.StepperInterface {
            override fun onDecrement() {
                snippetData?.stepperData?.clickAction?.actionIdentifier = 2
                interaction?.onType7SnippetStepperDecrease(snippetData)
            }

            // A failed increment writes nothing and calls no interaction method.
            override fun onIncrementFail() {
            }

            override fun onIncrement() {
                snippetData?.stepperData?.clickAction?.actionIdentifier = 1
                interaction?.onType7SnippetStepperIncrease(snippetData)
            }
        })
    }

    override fun setData(data: ZTextSnippetType7Data?) {
        // Null data returns early, keeping the earlier binding and snippetData.
        data ?: return
        snippetData = data

        title.setMarkdownTextDataWithDefaults(data.titleData)
        subtitle.bindTextDataWithDefaults(data.subtitleData)
        subtitle2.bindTextDataWithDefaults(data.subtitle2Data)
        // One flag shows or hides both separators together.
        val seperatorVisibility = if(data.showSeparators) View.VISIBLE else View.GONE
        separator1.visibility = seperatorVisibility
        separator2.visibility = seperatorVisibility
        ViewStyleUtils.bindStepper(
            stepper,
            data.stepperData
        )
    }
}
