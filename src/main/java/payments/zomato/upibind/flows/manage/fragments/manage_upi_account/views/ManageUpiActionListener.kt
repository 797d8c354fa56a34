/*
 * Forwards taps on a type-26 image-text snippet and on its action buttons to the enclosing
 * ManageParentFragment's onActionItemClick. Each handler does nothing when its data is null or the
 * host fragment's parent is not a ManageParentFragment. In those cases it returns Unit, so the tap
 * is dropped without error.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetInteraction

class ManageUpiActionListener(val fragment: ManageUpiFragment) : V3ImageTextSnippetInteraction {

    /**
     * Only the snippet's clickAction is forwarded, so a snippet without one does nothing when
     * tapped.
     */
    override fun onSnippetClicked(type: V3ImageTextSnippetDataType26) =
        type?.clickAction?.let {
            (fragment.parentFragment as? ManageParentFragment)?.onActionItemClick(it)

        } ?: Unit

    override fun onClickAction(data: ActionItemData) =
        data?.let {
            (fragment.parentFragment as? ManageParentFragment)?.onActionItemClick(it)

        } ?: Unit

    override fun onSecondaryClickAction(data: ActionItemData) =
        data?.let {
            (fragment.parentFragment as? ManageParentFragment)?.onActionItemClick(it)

        } ?: Unit
}
