/*
 * Handles checked-state changes for two kinds of host, chosen by an integer. Type 0 means a
 * ZRadioButton4View, which writes the new state into its data and reports it to its Interaction.
 * Any other type means a PayInfoPageFragment, whose footer checkbox state is updated.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type4

import android.widget.CompoundButton
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.views.PayInfoPageFragment

class RadioCheckedChangeListener(
    private val target: Any?,
    private val type: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // type 0 serves the radio button view, any other type the pay info page checkbox
        when (type) {
            0 -> {
                val radioView = target as ZRadioButton4View
                val interaction = radioView.interaction
                // With an interaction, the start callback runs first. The new checked state is
                // then written into the view's data before onRadioButtonClicked receives that
                // data.
                if (interaction != null) {
                    interaction.onClickStarted()
                    radioView.data?.isSelected = isChecked
                    radioView.interaction?.onRadioButtonClicked(radioView.data)
                } else {
                    // Without an interaction, the toggle is undone by resetting the button to the
                    // stored selection. The callback that this reset fires writes the same value
                    // again, so no further change follows.
                    radioView.radioButton.isChecked = radioView.data?.isSelected == true
                }
            }
            else -> {
                val payInfoPageFragment = target as PayInfoPageFragment
                val viewModel = payInfoPageFragment.viewModel
                // If the page data, its footer or its checkbox data is null, nothing is written,
                // but the pay-now button state is still refreshed.
                viewModel.getPageDataLD().value?.footer?.checkBoxData?.isChecked = isChecked
                payInfoPageFragment.updatePayNowButtonState()
            }
        }
    }
}
