/*
 * Passes one of two fragment LiveData streams to the hosting activity, picking the stream by t:
 * when t is 0 the value is a toolbar title, and for any other t it is an action item that gets
 * resolved.
 */
package payments.zomato.wallet.userdetails.view

import androidx.lifecycle.Observer
import com.application.zomato.app.uikit.resolveActionItem
import com.zomato.android.zcommons.baseinterface.KeyboardAwareActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.wallet.TrackerHolder
import payments.zomato.wallet.commons.utils.ZWalletUtil

class ActionObserver(val fragment: ZWalletUserDetailsFragment, val t: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (t) {
            0 -> {
                // A null title leaves the toolbar as it is, and the title is applied only when the
                // activity is a KeyboardAwareActivity.
                val title = value as String?
                title?.let {
                    (fragment.activity as? KeyboardAwareActivity)?.let { context ->
                        ZWalletUtil.setupToolbar(
                            context,
                            it,
                            null
                        )
                    }
                }
            }
            else -> {
                val action = value as ActionItemData?
                if (fragment.isAdded) {
                    fragment.activity?.let { context ->
                        if (!context.isFinishing && !context.isDestroyed) {
                            // The action is resolved only while TrackerHolder.tracker is set and
                            // the activity is attached, not finishing and not destroyed.
                            TrackerHolder.tracker?.let {
                                resolveActionItem(
                                    context,
                                    action!!,
                                    null
                                )
                            }
                        }
                    }
                }
            }
        }

    }
}
