/*
 * Connects the drawer view model's click events to navigation in the host activity. At
 * construction it observes four event streams, with the activity as the lifecycle owner. A user
 * click opens that user's profile, or the login screen when there is no id. Tag, listing and
 * action clicks each resolve their action item through dispatchAction. The activity is held weakly
 * and read again inside each observer, so a cleared reference simply skips the click.
 */
package com.application.zomato.user.drawer

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.application.zomato.app.AppNavigator
import com.application.zomato.app.uikit.resolveActionItem as resolveAction
import com.application.zomato.user.profile.views.UserProfileActivity
import com.zomato.commons.common.LiveDataEventObserver
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.listing.TextListingData
import com.zomato.ui.lib.data.listing.TextTagItemData
import com.zomato.zdatakit.userModals.UserCompact
import java.lang.ref.WeakReference

class DrawerClickHandlerImpl(
    private val activityRef: WeakReference<FragmentActivity>?,
    viewModel: DrawerViewModel2?
) {
    val clickEvent: SingleEventLiveData<Void> = SingleEventLiveData()

    val handler = Handler(Looper.getMainLooper())

    init {
        // Nothing is observed if the reference or its activity is already gone at construction.
        activityRef?.get()?.let { activity ->
            viewModel?.userClickLiveData?.observe(activity, LiveDataEventObserver { user: UserCompact? ->
                activityRef.get()?.let { activity ->
                    user?.id?.let { userId ->
                        activity.run {
                            // The profile opens with the user id under the USERID extra; the login
                            // fallback below runs only when the user or its id is null.
                            Intent(
                                this,
                                UserProfileActivity::class.java
                            ).apply {
                                putExtra(
                                    "USERID",
                                    userId
                                )
                            }.run { startActivity(this) }
                        }
                    }
                        ?: AppNavigator.openLogin(false, activity, "HeaderClicked", null)

                }

            })

            viewModel?.tagClickLiveData?.observe(activity, LiveDataEventObserver { actionIteamData: TextTagItemData ->
                activityRef.get()?.let { activity ->
                    dispatchAction {
                        actionIteamData.actionItemData?.let { actionItem ->
                            resolveAction(activity, actionItem, null)
                        }
                    }
                }
            })

            viewModel?.listingClickLiveData?.observe(activity, LiveDataEventObserver { actionIteamData: TextListingData ->
                activityRef.get()?.let { activity ->
                    dispatchAction {
                        actionIteamData.actionItemData?.let { actionItem ->
                            resolveAction(activity, actionItem, null)
                        }
                    }
                }
                })

            viewModel?.actionClickLiveData?.observe(activity, LiveDataEventObserver { actionIteamData: ActionItemData? ->
                activityRef.get()?.let { activity ->
                    dispatchAction {
                        // The header's bottom button may carry no click action.
                        actionIteamData?.let { resolveAction(activity, it, null) }
                    }
                }
            })

        }
    }

    /**
     * Runs the action on the main thread after dropping any post still pending, so when clicks
     * come in quick succession only the last action posted before the handler runs is executed.
     */
    private fun dispatchAction(action: () -> Any?) {
        // Emits on clickEvent for every dispatched click, before the action itself runs.
        clickEvent.value = null
        handler.removeCallbacksAndMessages(null)
        handler.post(MainThreadAction(0, action))
    }
}
