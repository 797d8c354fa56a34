/*
 * Builds one selectable option row from interactive child data. Each label becomes a text view in
 * the labels column, and when the type is a stepper, a ZStepper goes into the selection column.
 * The stepper starts at the data's minimum and is capped at its maximum. StepperCallback then
 * reports each change to listener and rewrites interactiveChildData.type, so the data object also
 * records the user's last stepper action.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildData
import com.zomato.chatsdk.chatuikit.data.ZiaStepperInteractiveType
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults

/**
 * interactiveChildData and listener are public because StepperCallback reads and writes them.
 */
class ZiaMultiSelectOptionView @JvmOverloads constructor(
    private val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interactiveChildData: ZiaInteractiveChildData,
    val listener: SelectionListener?
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    private val labelsLayout: LinearLayout
    private val selectionLayout: LinearLayout

    interface SelectionListener {
        /**
         * positiveCount is the change in count, which is +1 or -1 as sent by StepperCallback.
         */
        fun onCountChanged(positiveCount: Int)
    }

    init {
        val inflaterView = View.inflate(context, R.layout.zia_multi_select_option_snippet, this)
        labelsLayout = findViewById(R.id.labelsLayout)
        selectionLayout = findViewById(R.id.selectionLayout)

        inflaterView.setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        with(interactiveChildData) {
            this.content.labels.forEach {
                ZTextView(ctx).apply {
                    // Labels are added in list order, so an empty label list leaves the labels
                    // column empty.
                    setMarkdownTextDataWithDefaults(data = ZTextData.create(12, it.textData))
                    labelsLayout.addView(this)
                }
            }

            if (type is ZiaStepperInteractiveType) {
                selectionLayout.addView(
                    ZStepper(ctx).apply {
                        setZStepperSizeType(2)
                        (type as? ZiaStepperInteractiveType)?.let {
                            // A missing minimum leaves the stepper at its own initial count, and a
                            // missing maximum leaves its own limit in place.
                            it.minimum?.let { minimum ->
                                count = minimum.toInt()
                            }
                            it.maximum?.let { maximum ->
                                this.maxCount = maximum.toInt()
                            }
                        }

                        stepperInterface = StepperCallback(this, this@ZiaMultiSelectOptionView)
                    }
                )
            }
        }
    }
}
