/*
 * Keeps the form's radio buttons single-choice: after a check, each radio item is selected only if
 * its id matches the checked one, each radio item is redrawn, and the bottom button is enabled.
 */
package payments.zomato.upibind.flows.manage.fragments.form

import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.molecules.RadioButtonViewHolder

class UpiFormRadioListener(val fragment: UpiGenericFormFragment): RadioButtonViewHolder.RadioButtonInteraction {
    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        if(fragment.isAdded) {
            fragment.adapter?.items?.forEachIndexed { index, universalRvData ->
                if (universalRvData is ZRadioButtonData) {
                    // Two items whose ids are both null count as a match, so both become selected.
                    universalRvData.isSelected = data.radioButtonData?.id == universalRvData.radioButtonData?.id
                    fragment.adapter?.notifyItemChanged(index)
                }
            }

            fragment.bottomButton?.setButtonEnabled(true)

        }
    }
}
