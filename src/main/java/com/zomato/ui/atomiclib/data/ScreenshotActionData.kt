package com.zomato.ui.atomiclib.data

import android.view.View
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.lang.ref.WeakReference

/**
 * The "screenshot" action: the app draws [view] into a bitmap (and shares it when [shouldShare]);
 * [failureActionItemData] runs when that fails. view and shouldShare are set by the screen, not
 * sent by the server.
 */
class ScreenshotActionData(
    @SerializedName("failure_action") @Expose val failureActionItemData: ActionItemData? = null
) : ActionData {
    @Transient
    var view: WeakReference<View>? = null
    var shouldShare: Boolean = false
}
