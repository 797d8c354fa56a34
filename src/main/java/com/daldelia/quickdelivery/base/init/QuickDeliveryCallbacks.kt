package com.daldelia.quickdelivery.base.init

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Collects every hook the quick delivery module needs from its host (the app's
 * QuickDeliveryInit). An implementation must provide all inherited interface methods as well as
 * the methods declared here.
 */
interface QuickDeliveryCallbacks:SessionProvider,PageRenderListener,
    AddressPickerCallback,ExternalIntentLauncher,ErrorTracker,
    LinkOpener, EventLogger {

    fun showMessage(context: Context?, message: String?)

    fun logUiEvent(eventType: UI_EVENT_TYPE?, uiType: UI_TYPE?, data: String?)

    fun openGenericBottomSheet(managerKmp: FragmentActivity?, toastActionData: ActionItemData?)

    fun logAndPrintException(tr: Throwable?)

    fun onApiException(data: ApiExceptionData)

    fun logError(error: String?)

    fun isFeatureEnabled(): Boolean?

    fun getLoadingErrorOverlay(context: Context, errorResolverData: LoadingErrorOverlayDataType): View

    fun updateLoadingErrorOverlay(containerView: View?, errorResolverData: LoadingErrorOverlayDataType)

    fun onPageEnter()
    fun onPageExit()
    fun onForeground()
    fun onBackground()
    fun onSessionStart()
    fun onSessionEnd()

    fun openLogin()
    fun openAboutUs()
    fun onPaymentClientInit()
    fun onFeedFetchStarted()

    /** Called when the quick delivery cart has placed an order. */
    fun onOrderPlaced()
}
