/*
 * Binds a FeedbackCheckboxSnippetData item to a CheckboxViewHolder. createViewHolder inflates the
 * checkbox layout and gives it the renderer's optional listener. bindView stores the item on the
 * holder as snippetData, then fills the container visibility, checkbox state, label, suffix icon
 * and subtitle. Last, it posts a runnable to the label, so that work runs on a later UI-thread
 * turn rather than inside bindView.
 */
package com.library.zomato.ordering.feedback.snippets.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.jumbo2.SwitchActionRunnable
import com.library.zomato.ordering.feedback.snippets.data.FeedbackCheckboxSnippetData
import com.library.zomato.ordering.feedback.snippets.viewholders.CheckboxViewHolder
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.checkbox.ZCheckboxData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import payments.zomato.bindVisibility

class FeedbackCheckboxSnippetRenderer(private val interactionListener: CheckboxViewHolder.CheckboxListener? = null) :
    ScalableViewRenderer<FeedbackCheckboxSnippetData, CheckboxViewHolder>(FeedbackCheckboxSnippetData::class.java) {

    override fun bindView(
        data: FeedbackCheckboxSnippetData,
        holder: CheckboxViewHolder?
    ) {
        super.bindView(data, holder)
        holder?.run {
            // Stored before any view is touched, so the holder holds the current item by the time
            // the views are updated.
            snippetData = data
            // Bound on every call, so a recycled container follows this item's isVisible and not a
            // previous item's.
            container?.bindVisibility(data.isVisible)
            // Without checkbox data, the checkbox is unchecked and its text and subtitle are
            // bound empty, so nothing from an earlier item remains.
            val checkBoxData = data.checkBoxData
            checkBox?.setCheckBoxData(ZCheckboxData.createFromCheckBoxData(
                if (checkBoxData != null) CheckBoxData(isChecked = checkBoxData.isChecked) else CheckBoxData(isChecked = false)
            ))
            // Every field is read null-safely. A missing checkBoxData or text gives a TextData
            // whose text, color and font are all null.
            checkboxText?.bindTextDataWithDefaults(
                ZTextData.create(
                    12,
                    TextData(checkBoxData?.text?.text, checkBoxData?.text?.color, checkBoxData?.text?.font)
                )
            )
            suffixIcon?.setIconDataSimple(ZIconData.create(data.suffixIcon))
            subtitle.bindTextDataWithDefaults(ZTextData.create(11, checkBoxData?.subtitle))
            // Posted rather than run directly, so it runs after bindView returns. If checkboxText
            // is null, nothing is posted.
            checkboxText?.post(SwitchActionRunnable(this, 1))
        }
    }

    /**
     * Each call inflates a fresh view with attachToRoot false, which leaves attaching it to the
     * RecyclerView. All holders share the one listener, which may be null.
     */
    override fun createViewHolder(parent: ViewGroup): CheckboxViewHolder {
        return CheckboxViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.feedback_checkbox_snippet, parent, false),
            interactionListener
        )
    }
}
