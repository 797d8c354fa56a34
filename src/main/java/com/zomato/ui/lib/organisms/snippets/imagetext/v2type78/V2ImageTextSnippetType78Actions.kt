/*
 * A vertical LinearLayout built in code from an image, a title, a subtitle and a stepper. setData
 * binds all four views from the item and records it in snippetData. The stepper callbacks read
 * snippetData at tap time, so the host always receives the item bound last and is expected to
 * update quantity and call setData again.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type78

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * Image-text snippet v2 type 78: image, title, subtitle and a quantity stepper. The stepper's
 * add / remove taps are reported to [interaction] with the bound data; the count shown is the
 * data's quantity, which the host updates and binds again.
 */
class V2ImageTextSnippetType78Actions @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V2ImageTextSnippetType78Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<V2ImageTextSnippetDataType78> {

    /**
     * Both callbacks receive the whole bound item, or null if the view was never bound.
     */
    interface V2ImageTextSnippetType78Interaction {
        fun onV2ImageTextSnippetType78StepperIncrease(data: V2ImageTextSnippetDataType78?)
        fun onV2ImageTextSnippetType78StepperDecrease(data: V2ImageTextSnippetDataType78?)
    }

    /**
     * Only setData writes this, and the stepper callbacks read it.
     */
    var snippetData: V2ImageTextSnippetDataType78? = null
        private set

    private val image = ZRoundedImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val stepper = ZStepper(context)

    init {
        orientation = VERTICAL
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(title, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(subtitle, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(stepper, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // The stepper forwards increments and decrements to interaction.
        stepper.setStepperInterface(object : ZStepper.StepperInterface {
            override fun onIncrement() {
                interaction?.onV2ImageTextSnippetType78StepperIncrease(snippetData)
            }

            override fun onDecrement() {
                interaction?.onV2ImageTextSnippetType78StepperDecrease(snippetData)
            }

            // A failed increment is not reported to interaction.
            override fun onIncrementFail() {}
        })
    }

    override fun setData(item: V2ImageTextSnippetDataType78?) {
        snippetData = item
        loadImageAndToggleVisibilityDefault(image, item?.imageData)
        title.setTextData(ZTextData.create(24, item?.titleData))
        subtitle.setTextData(ZTextData.create(13, item?.subtitleData))
        // The stepper is hidden when stepperData is null, but its count is still set below.
        stepper.visibility = if (item?.stepperData != null) View.VISIBLE else View.GONE
        // A null quantity shows as 0. For example, quantity 3 shows 3, and after the host sets 4
        // and rebinds it shows 4.
        stepper.stepperV2.count = item?.quantity ?: 0
    }
}
