/*
 * A dialog callback that finishes the manage flow through ManageParentFragment.finishWithResult
 * with the pair's bundle and the fragment's current activity; the dialog argument is not read.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import android.content.DialogInterface
import android.os.Bundle
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlin.Pair

class ManageParentFragmentObserverItem15Action(private val fragment: ManageParentFragment, private val pair: Pair<ActionItemData?, Bundle?>?) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        ManageParentFragment.finishWithResult(fragment, fragment.activity, pair?.second)
    }
}
