/*
 * Routes type-27 image-text snippet interactions to the parent ManageParentFragment. It accepts
 * any Fragment as its host, so it can be reused outside ManageUpiFragment.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import androidx.fragment.app.Fragment
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27.V3ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27.V3ImageTextSnippetInteraction

class ManageUpiType27Listener(val fragment: Fragment) : V3ImageTextSnippetInteraction {

    /**
     * The secondary action uses the snippet's own clickAction and goes through onActionItemClick.
     */
    override fun onSnippetSecondaryAction(type: V3ImageTextSnippetDataType27) =
        type?.clickAction?.let {
            (fragment.parentFragment as? ManageParentFragment)?.onActionItemClick(it)
        } ?: Unit

    /**
     * A tap on the snippet sends its right button's clickAction to onActionItemSelected, not
     * onActionItemClick. When there is no right button or no action, nothing happens.
     */
    override fun onSnippetClicked(type: V3ImageTextSnippetDataType27) =
        type.rightButton?.clickAction?.let {
            (fragment.parentFragment as? ManageParentFragment)?.onActionItemSelected(it)
        } ?: Unit
}
