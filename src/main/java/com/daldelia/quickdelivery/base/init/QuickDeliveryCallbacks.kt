package com.daldelia.quickdelivery.base.init

import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.interfaces.LoadingErrorViewRenderer
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Collects every hook the quick delivery module needs from its host. An implementation must
 * provide all inherited interface methods as well as the UI methods declared here.
 */
interface QuickDeliveryCallbacks:SessionProvider,PageRenderListener,
    AddressPickerCallback,ExternalIntentLauncher,ErrorTracker,Retryable,
    InitCallback,LinkOpener, LoadingErrorViewRenderer, EventLogger {

    fun showToast(message: String)

    fun showEventDialog(type: UI_EVENT_TYPE, uiType: UI_TYPE?, message: String)

    fun hideLoader()

    fun dismissDialog()

    fun showBottomSheet(host: FragmentActivity, actionData: ActionItemData?)

    fun logAndPrintException(e: Throwable?)

    fun onBackPressed()
    fun showApiError(apiExceptionData: ApiExceptionData?)
}
