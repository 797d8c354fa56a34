/*
 * Handles check changes for unrelated views, choosing the target by the type given at construction
 * and casting context to that class. Any type other than 0, 1 or 2 is treated as a tips snippet
 * holder.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.widget.CompoundButton
import com.application.zomato.phoneverification.view.PhoneVerificationFragment
import com.zomato.ui.atomiclib.molecules.ZCheckableStripV2
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetType1VH

class CompoundCheckListener(
    @JvmField val context: Any?,
    @JvmField val type: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(v: CompoundButton, isChecked: Boolean) {

        when (type) {

            0 -> {
                val citizenshipView = context as CitizenShipCheckboxView
                // The new state is stored on the current data before that same object goes to the
                // callback, so the callback sees it; with no current data nothing happens.
                citizenshipView.currentData?.run {
                    this.isSelected = isChecked
                    citizenshipView.callback?.onCheckBoxChanged(isChecked, this)
                }
            }

            1 -> {
                val fragment = context as PhoneVerificationFragment
                v.let {
                    // Submit enablement follows the box, and the submit state is refreshed after
                    // the value is set.
                    fragment.viewModel.submitEnabled.value = isChecked
                    fragment.viewModel.updateSubmitState()
                }
            }

            2 -> (context as ZCheckableStripV2).isChecked = isChecked

            else -> {
                val checkboxView = context as TipsSnippetType1VH
                // The default branch writes the state into the tip checkbox data and reports it
                // with that data's click action; with null data the interaction still runs, with a
                // null action.
                checkboxView.data?.tipCheckBoxData?.isChecked = isChecked
                checkboxView.interaction?.onTipsSnippetType1CheckBoxClick(
                    isChecked,
                    checkboxView.data?.tipCheckBoxData?.clickAction
                )
            }
        }
    }
}
