/*
 * Turns LiveData emissions into UI effects for the pay-bill fragment, with the constructor's kind
 * choosing the branch. Kind 0 reads a Pair whose Boolean first item decides between showing the
 * keyboard on the second item's View and hiding it. Any other kind runs an action item against the
 * host activity. The casts throw if the value types do not match the kind.
 */
package com.zomato.library.editiontsp.paybill

import android.view.View
import androidx.lifecycle.Observer
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.models.EditionActionItemData
import kotlin.Pair

class ActionObserver(private val fragment: EditionPayBillFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val t = value as Pair<*, *>?
                t?.let {
                    when (it.first as Boolean) {
                        true -> KeyboardPaddingHelper.showKeyboard(it.second as View)
                        else -> KeyboardPaddingHelper.hideKeyboardForActivity(fragment.activity)
                    }
                }
            }
            else -> {
                val t = value as EditionActionItemData?
                val context = if (fragment.isAdded) fragment else null
                // A null action, a detached fragment, or a finishing or destroyed activity leaves
                // activity null, so the action is skipped.
                val activity = if (t != null && context != null && !(context.activity?.isFinishing == true) && !(context.activity?.isDestroyed == true)) context.activity else null
                activity?.let { EditionTSPHelper.handleEditionAction(it, t) }
            }
        }
    }
}
