/*
 * Sends the first and second button taps of a type-4 text button to the parent
 * ManageParentFragment's onActionItemClick. It skips null data and any parent of another type.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.textbutton.type4.TextButtonType4Interaction

class ManageUpiTextButtonListener(val fragment: ManageUpiFragment) : TextButtonType4Interaction {

    override fun onTextButtonType4ButtonClicked(data: ActionItemData?) {
        data?.let {
            (fragment.parentFragment as? ManageParentFragment)?.onActionItemClick(data)
        }
    }

    override fun onTextButtonType4SecondButtonClicked(data: ActionItemData?) {
        data?.let {
            (fragment.parentFragment as? ManageParentFragment)?.onActionItemClick(data)
        }
    }

    /**
     * A tap on the text button as a whole is deliberately ignored; only its two buttons trigger
     * actions.
     */
    override fun onTextButtonType4Clicked(data: ActionItemData?) {
    }
}
