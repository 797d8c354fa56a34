package com.library.zomato.ordering.utils

import android.app.Activity
import com.google.android.gms.internal.measurement.uc
import com.google.android.gms.internal.measurement.vc
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ActionItemLauncher : com.zomato.commons.events.KeyedEvent, com.google.android.gms.measurement.internal.z {
    override fun getKey(): String = ActionItemLauncher::class.java.canonicalName

    override fun zza() = (uc.b.a.zza() as vc).zza()

    companion object {
        @JvmField
        val orientationAttrs = intArrayOf(android.R.attr.orientation)
        @JvmField
        val instance = ActionItemLauncher()
        @JvmField
        val alternateInstance = ActionItemLauncher()

        @JvmStatic
        fun launchAction(callbacks: com.application.zomato.ordertracking.OrderTrackingCallbacks, actionItemData: ActionItemData, activity: Activity, submitCallback: com.zomato.crystal.view.RatingSubmitCallback? = null) {
            callbacks.resolveActionItemData(actionItemData, activity, submitCallback, null)
        }
    }
}
