/*
 * Loads the consent page for the calling app and publishes it as LiveData: loadPage launches a
 * coroutine, fetches the page on IO, curates the results into list items and posts the overlay,
 * items, buttons and page-load action. Every failure path (missing calling app data, a non-success
 * status, no curated items, or an exception caught by ExceptionHandler) ends in applyFailureState,
 * which either asks for dismissal or clears the content and shows an error overlay. All writes use
 * postValue because the work runs off the main thread.
 */
package com.application.zomato.loginConsent

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.zomato.android.zcommons.nocontentview.NoContentViewResources
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ClickListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class LoginConsentViewModelImpl(
    private val service: LoginConsentService,
    private val tracker: LoginConsentTracker,
    private val
    callingAppData: CallingAppData?,
) : ViewModel(), LoginConsentViewModel, CoroutineScope {

    /**
     * The view model scope ties launched work to this view model's lifetime, Default keeps it off
     * the main thread, and ExceptionHandler receives any exception escaping loadPage, including
     * those from the network call.
     */
    private val scopeContext = ChatSdkBridge.getViewModelScope(this).coroutineContext + Dispatchers.Default + ExceptionHandler(this)

    override val coroutineContext: CoroutineContext
        get() = scopeContext

    override val overlayData: MutableLiveData<NitroOverlayData?> = MutableLiveData()

    override val pageItems: MutableLiveData<List<UniversalRvData>?> = MutableLiveData()

    override val bottomButton: MutableLiveData<ButtonData?> = MutableLiveData()

    override val bottomButton2: MutableLiveData<ButtonData?> = MutableLiveData()
    override val eventName: MutableLiveData<String> = MutableLiveData()
    override val actionItem: MutableLiveData<ActionItemData?> = MutableLiveData()
    /**
     * When true, failures post a dismiss_page action instead of an error overlay; it starts false.
     */
    override var dismissRequested: Boolean

    init {
        dismissRequested = false
    }

    /**
     * The retry listener calls loadPage(false); which overlay is returned depends on connectivity
     * at the moment this is built.
     */
    override fun buildErrorOverlay(): NitroOverlayData {
        val clickListener = object : ClickListener {
            override fun onClick(v: View?) {
                loadPage(false)
            }
        }
        return if (NetworkUtils.isNetworkConnected().not()) {
            ViewUtils.buildNitroOverlayData(
                1,
                ViewUtils.buildNoContentViewData(
                    0,
                    ResourceHelper.getString(R.string.emptycases_no_internet),
                    NoContentViewResources.noInternetIcon,
                    clickListener,
                ),
            )
        } else {
            val errorText = ResourceHelper.getString(R.string.error_try_again)
            val errorImage = NoContentViewResources.errorIcon
            val holder = ViewUtils.buildNoContentViewData(
                1,
                errorText,
                errorImage,
                clickListener,
            )
            ViewUtils.buildNitroOverlayData(
                1,
                holder,
            )
        }
    }

    override fun loadPage(hideLoader: Boolean) {
        launch {
            // The local copy lets the null check smart-cast it for the service call below.
            val callingAppData = callingAppData
            // Without calling app data no request is made, and the failure event is sent with null
            // ids.
            if (callingAppData == null) {
                applyFailureState(this@LoginConsentViewModelImpl)
                tracker.logFailureEvent(callingAppData)
                return@launch
            }
            // The retry click passes false, so this overlay is posted before each retry; callers
            // passing true skip it.
            if (!hideLoader) {
                overlayData.postValue(
                    ViewUtils.buildNitroOverlayData(
                        2,
                        null,
                    ),
                )
            }

            // Errors thrown here are not caught locally and reach ExceptionHandler through the
            // scope.
            val pageData = withContext(Dispatchers.IO) {
                service.fetchConsentPage(callingAppData)
            }

            val pageResponse = pageData.response

            // A load succeeds only when status is exactly "success", the response exists and
            // curation yields at least one item; the two failure branches below send no failure
            // event, unlike the null-data and exception paths.
            if (pageData.status == "success" && pageResponse != null) {
                // The page-load action is posted even if curation then yields no items.
                actionItem.postValue(pageResponse.pageLoadAction)
                val items = SearchSnippetCurator.curateSnippets(pageResponse.results)
                if (!items.isNullOrEmpty()) {
                    UIKitDataTrackerProviderImpl.track(pageResponse, tracker.pageSuccessEvent)
                    overlayData.postValue(
                        ViewUtils.buildNitroOverlayData(
                            0,
                            null,
                        ),
                    )
                    pageItems.postValue(items)
                    bottomButton.postValue(pageResponse.bottomButton)
                    bottomButton2.postValue(pageResponse.bottomButton2)
                } else {
                    applyFailureState(this@LoginConsentViewModelImpl)
                }
            } else {
                applyFailureState(this@LoginConsentViewModelImpl)
            }
        }
    }

    // Logs unexpected failures, shows the failure state and tracks it.
    private class ExceptionHandler(private val impl: LoginConsentViewModelImpl) :
        CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Cancellation stays out of crash reports but still gets the failure state and failure
            // event.
            if (exception !is CancellationException) {
                CrashReporter.logException(exception)
            }
            applyFailureState(impl)
            val callingAppData = impl.callingAppData
            impl.tracker.logFailureEvent(callingAppData)
        }
    }

    companion object {
        /**
         * Takes the instance explicitly so loadPage and the nested ExceptionHandler share one
         * failure routine.
         */
        private fun applyFailureState(impl: LoginConsentViewModelImpl) {
            // A pending dismissal posts only the dismiss action, leaving items, overlay and
            // buttons at their last values.
            if (impl.dismissRequested) {
                impl.actionItem.postValue(ActionItemData("dismiss_page"))
                return
            }
            impl.pageItems.postValue(emptyList())
            // Missing calling app data gets a message with no click listener, so no retry;
            // otherwise buildErrorOverlay supplies one.
            if (impl.callingAppData == null) {
                impl.overlayData.postValue(
                    ViewUtils.buildNitroOverlayData(
                        1,
                        ViewUtils.buildNoContentViewData(
                            -1,
                            ResourceHelper.getString(R.string.calling_app_data_null),
                            NoContentViewResources.emptyIcon,
                            null,
                        ),
                    ),
                )
            } else {
                impl.overlayData.postValue(
                    impl.buildErrorOverlay(),
                )
            }
            // Clearing both buttons means buttons from an earlier successful load are not left in
            // place.
            impl.bottomButton.postValue(null)
            impl.bottomButton2.postValue(null)
        }
    }
}
