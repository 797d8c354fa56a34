/*
 * Acts as one checked-change listener for several kinds of list rows. It picks a handler by `type`
 * (0 to 4, with any other value going to the last branch) and casts `data` and `owner` to the pair
 * that branch expects, so a wrong pair throws ClassCastException at the cast. Several branches
 * copy the new state into the row's data before notifying the row's listener or interaction.
 */
package com.application.zomato.tabbed.home

import android.widget.CompoundButton
import com.application.zomato.app.uikit.resolveActionItem
import com.library.zomato.ordering.menucart.rv.data.cart.CartCreditsData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartCreditsVH
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderViewHolder
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.filterv14.viewholders.FilterRadioButtonViewHolder
import com.library.zomato.ordering.searchv14.goldtoggle.ToggleData
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.checkbox.ZCheckBox2Data
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.molecules.CheckBoxViewHolder
import com.zomato.ui.atomiclib.molecules.RadioButtonViewHolder
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.OtofToggleData

class CheckedChangeDispatcher constructor(
    val data: Any?,
    val type: Int,
    val owner: Any?,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

        when (type) {
            0 -> {
                // The toggle's action runs only when the switch is turned on, the action carries
                // deeplink data and the owner is resumed. Otherwise, an action of type
                // "refresh_gold_toggle_sub_tabs" stores the new state under "gold_mode_status",
                // whether it is on or off.
                data as ToggleData?
                owner as HomeActivity

                val clickAction = data?.clickAction

                if (clickAction?.actionData is DeeplinkActionData && isChecked && owner.isResumed == true) {
                    resolveActionItem(owner, clickAction, null)
                } else if (clickAction?.actionType == "refresh_gold_toggle_sub_tabs") {
                    SharedPrefs.putBoolean("gold_mode_status", isChecked)
                }
            }

            1 -> {
                // This branch ignores `isChecked`. It forwards the owner's popup object to the
                // view holder's credits listener and does nothing when that object is null.
                data as CartCreditsVH
                owner as CartCreditsData

                owner.popupObject?.let {
                    data.creditsClickListener.onPopupClicked(it)
                }
            }

            2 -> {
                data as CheckBoxData
                owner as CartHeaderViewHolder

                val clickActionData = data.clickActionData
                data.apply {
                    // A selection flag in OtofToggleData wins over the button's state. For
                    // example, if isSelected is false and the user checks the box, the data and
                    // the checkbox are both set back to false.
                    this.isChecked = (clickActionData?.actionData as? OtofToggleData)?.isSelected ?: isChecked
                    owner.checkBox.isChecked = this.isChecked!!
                }
                // The listener is notified even when `clickActionData` is null.
                owner.actionListener?.onCheckboxStateChanged(clickActionData)
            }

            3 -> {
                data as FilterObject.FilterItem?
                owner as FilterRadioButtonViewHolder

                // A null filter item neither rebinds nor notifies. Binding comes first so the row
                // already shows the new state when the listener runs.
                data?.let {
                    owner.bind(it, isChecked)
                    owner.listener?.onItemSelected(it, isChecked)
                }
            }

            4 -> {
                data as ZCheckBox2Data
                owner as CheckBoxViewHolder

                // The data changes only when a button view is given. A missing group ID is passed
                // to the interaction as an empty string.
                buttonView?.let {
                    data.isChecked = isChecked
                    owner.interaction.onCheckChanged(owner.adapterPosition, data.checkboxGroupID.orEmpty(), isChecked)
                }
            }

            else -> {
                // Any `type` value other than 0 to 4 lands here.
                data as ZRadioButtonData
                owner as RadioButtonViewHolder

                data.isSelected = isChecked
                owner.interaction.onZRadioButtonChecked(data, owner.adapterPosition)
            }
        }

    }
}
