/*
 * Dispatches a compound button's checked change by integer type, casting the untyped data and
 * holder to the pair that branch expects. Type 0 updates a bookmark selection and notifies its
 * view holder's listener. Type 1 writes the state into a form activity's values. Type 2 starts a
 * leaderboard API call, but only for pressed buttons. Type 3 syncs a radio button, type 4 syncs an
 * image-text snippet's checkbox, and every other type drives a checkbox pill. Each cast is
 * unconditional, so a wrong or null pairing throws when the button changes.
 */
package com.application.zomato.bookmarks.views.snippets.viewholders

import android.widget.CompoundButton
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionSelectionSnippetData
import com.application.zomato.language.sideProfile.GenericFormActivity
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.leaderboard.repo.LBBottomHeaderData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButton2Data
import com.zomato.ui.atomiclib.snippets.radiobutton.type2.RadioButtonType2View
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetType15View
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.CheckboxPillView

/**
 * Shared checked-change listener; [type] selects how [data] and [holder] are interpreted.
 */
class MultiCaseCheckedChangeListener(
    val data: Any?,
    val type: Int,
    val holder: Any?
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (type) {
            0 -> {
                (data as BookmarkCollectionSelectionSnippetData).let { item ->
                    val holder = holder as SelectionViewHolder
                    item.isSelected = isChecked
                    holder.listener?.onSelectionChanged(item)
                }
            }
            1 -> {
                (data as GenericFormActivity).let { item ->
                    val holder = holder as CheckBoxModel
                    // Saves the state as the string "true" or "false", keyed by the checkbox
                    // model's id. Toggling again overwrites the same key.
                    item.viewModel.formValues[holder.id] = isChecked.toString()
                }
            }
            2 -> {
                (data as LBBottomHeaderData?).let { item ->
                    (holder as LeaderBoardFragment).let { holder ->
                        if (buttonView?.isPressed == true) {
                            // Only changes made while the button is in the pressed state reach
                            // here, so setting it checked from code does not fire a request.
                            // Nothing happens when no click action is configured.
                            item?.container3?.checkBoxdata?.clickActionData?.let { clickActionData ->
                                holder.showShimmer()
                                // The shimmer is shown before the API call starts, so loading is
                                // visible at once.
                                holder.performApiCallAction(clickActionData)
                            }
                        }
                    }
                }
            }
            3 -> {
                (data as ZRadioButton2Data).let { item ->
                    val holder = holder as RadioButtonType2View
                    item.isSelected = isChecked
                    // The edit text is cast to TextInputEditText without a check, so the holder's
                    // input field must contain one.
                    holder.interaction?.onInputChanged(holder.inputField.editText as com.google.android.material.textfield.TextInputEditText, item)
                }
            }
            4 -> {
                (data as CheckBoxData).let { item ->
                    val holder = holder as V2ImageTextSnippetType15View
                    val clickActionData = item.clickActionData
                    item.isChecked = isChecked
                    // Reads back the value just assigned, so the assertion holds. If
                    // holder.checkBox is the button this listener sits on, it already has this
                    // state, and setChecked fires no second callback.
                    holder.checkBox.isChecked = item.isChecked!!
                    holder.interaction?.onCheckboxStateChanged(clickActionData)
                }
            }
            else -> {
                (data as CheckBoxData).let { item ->
                    val holder = holder as CheckboxPillView
                    item.isChecked = isChecked
                    holder.updateCheckboxState()
                    // Order is data state, then the checkbox view, then the toggle callback (only
                    // when a real view is passed), then the pill styling.
                    if (buttonView != null) {
                        holder.interaction?.onCheckboxToggled(holder.data)
                    }
                    holder.updatePillState()
                }
            }
        }
    }
}
