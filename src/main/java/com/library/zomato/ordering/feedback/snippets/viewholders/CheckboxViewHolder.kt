/*
 * Connects one checkbox row of the feedback list to a listener supplied by the caller. The
 * handlers for the box and the suffix icon are attached once in init and read snippetData only
 * when an event fires, so the binder must assign snippetData first; events that arrive before that
 * are dropped. The checkbox button is tinted red in every state.
 */
package com.library.zomato.ordering.feedback.snippets.viewholders

import android.content.res.ColorStateList
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.feedback.snippets.data.FeedbackCheckboxSnippetData
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData

class CheckboxViewHolder(val view: View, val listener: CheckboxListener?) : RecyclerView.ViewHolder(view) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val checkBox: ZCheckBox? = view.findViewById(com.appsflyer.R.id.checkbox)
    val checkboxText: ZTextView? = view.findViewById(R.id.checkbox_text)
    val suffixIcon: ZIconFontTextView? = view.findViewById(R.id.suffix_icon)
    val subtitle: ZTextView? = view.findViewById(R.id.subtitle)
    val container: LinearLayout? = view.findViewById(R.id.container)
    /**
     * Assigned by the binder. The handlers read it at event time, so replacing it retargets them
     * without attaching new listeners.
     */
    var snippetData: FeedbackCheckboxSnippetData? = null

    init {
        // Listener for checkbox state changes
        checkBox?.setOnCheckedChangeListener { _, isChecked ->
            snippetData?.checkBoxData?.let {
                // Nothing is reported when the row has no checkBoxData, even though the box itself
                // still toggles.
                listener?.onCheckedChanged(isChecked, it)
            }
        }

        suffixIcon?.setOnClickListener {
            snippetData?.let {
                listener?.onSuffixIconClick(suffixIcon, it.checkBoxData?.clickActionData, it.suffixIcon)
            }
        }

        val redColor = view.context.resources.getColor(R.color.sushi_red_500)

        // A single empty state set matches every view state, so the red tint applies whether the
        // box is checked, unchecked or disabled.
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(),
            ),
            intArrayOf(
                redColor,
            )
        )

        checkBox?.buttonTintList = colorStateList
    }

    interface CheckboxListener {
        fun onCheckedChanged(isChecked: Boolean, data: CheckBoxData)
        fun onSuffixIconClick(view: ZIconFontTextView?, clickAction: ActionItemData?, data: IconData?)

    }
}
