package com.library.zomato.ordering.crystalrevolution.util

import android.app.Activity
import android.content.Context
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.utils.ApiCallHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import java.lang.ref.WeakReference

/**
 * Runs a click action from ordering screens. An api-call action is sent from here, and its result
 * goes to resultCallback (true on success); with resultFlag false a "dismiss_page" success closes
 * activity instead of reporting. Every other action is handed to the host app, which knows how to
 * open each kind. Nothing happens for a null action, or for an api call with no activity.
 */
fun resolveActionItem(
    actionItemData: ActionItemData?,
    activity: Activity?,
    resultCallback: ((Boolean) -> Unit)? = null,
    resultFlag: Boolean? = null
) {
    val action = actionItemData ?: return
    val apiCallData = action.actionData as? ApiCallActionData
    if (apiCallData != null) {
        activity ?: return
        ApiCallHelper.callApi(
            apiCallData,
            ApiCallActionCallback(resultCallback ?: {}, apiCallData, resultFlag, activity),
            activityRef = WeakReference(activity),
            context = activity
        )
        return
    }
    val context: Context = activity ?: OrderSDK.getInstance().context
    OrderSDK.getInstance().orderingHost?.handleItemAction(context, action, null)
}

/**
 * Calls the api of data (nothing for null data). With an activity, the result is reported to
 * successListener, the same way as the host's crystal handler does it.
 */
fun handleApiCallAction(
    data: ApiCallActionData?,
    successListener: ((Boolean) -> Unit)?,
    isRetryable: Boolean,
    activity: Activity?,
    showDialog: Boolean?
) {
    val apiData = data ?: return
    ApiCallHelper.callApi(
        apiData,
        activity?.let { ApiCallActionCallback(successListener ?: {}, apiData, null, it) },
        activityRef = activity?.let { WeakReference(it) },
        context = activity
    )
}

/** resolveActionItem, for an action that may be absent. */
fun resolveActionItemIfPresent(
    actionItemData: ActionItemData?,
    activity: Activity?,
    resultCallback: ((Boolean) -> Unit)?,
    resultFlag: Boolean?
) {
    if (actionItemData == null) return
    resolveActionItem(actionItemData, activity, resultCallback, resultFlag)
}

/** The same, called on the action itself. */
@JvmName("resolveActionItemIfPresentOn")
fun ActionItemData?.resolveActionItemIfPresent(
    activity: Activity?,
    resultCallback: ((Boolean) -> Unit)?,
    resultFlag: Boolean?
) = resolveActionItemIfPresent(this, activity, resultCallback, resultFlag)

/** resolveActionItem with no result callback, and with no activity when there is none. */
fun resolveActionItemWithDefaults(actionItemData: ActionItemData?, activity: Activity? = null) =
    resolveActionItem(actionItemData, activity, null, null)

/**
 * The same, called on the action itself. Without an activity, an action handed to the host opens
 * from context (else from the application context).
 */
fun ActionItemData?.resolveActionItemWithDefaults(activity: Activity? = null, context: Context? = null) {
    val action = this ?: return
    if (activity != null || action.actionData is ApiCallActionData) {
        resolveActionItem(action, activity, null, null)
    } else {
        OrderSDK.getInstance().orderingHost?.handleItemAction(context ?: OrderSDK.getInstance().context, action, null)
    }
}

/** Hands an action to the host app (from the application context), reporting to listener. */
fun performActionItem(actionItemData: ActionItemData, listener: ApiCallActionListener?) {
    OrderSDK.getInstance().orderingHost?.handleItemAction(OrderSDK.getInstance().context, actionItemData, listener)
}

/** Closes activity unless it is already finishing or gone. */
fun finishActivitySafely(activity: Activity?) {
    activity ?: return
    if (!activity.isFinishing && !activity.isDestroyed) {
        activity.finish()
    }
}
