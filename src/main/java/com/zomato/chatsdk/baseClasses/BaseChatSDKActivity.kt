/*
 * Base chat screen that owns the app bar, toolbar and no-content view and keeps their visibility
 * and analytics events in step. Load failures go through handleLoadError, which picks the error
 * page, logs the retry screen and hides the loader. NoContentRetryListener reverses this through
 * showNoContentView and onRetry. Subclasses supply the screen name used in the events, whether the
 * header may show, and the retry action.
 */
package com.zomato.chatsdk.baseClasses

import android.content.Context
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.utils.ChatErrorHelper
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderType1ViewHolder
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.utils.ChatSdkConfig
import java.lang.ref.WeakReference

abstract class BaseChatSDKActivity : BaseSessionActivity(),
    ChatHeaderType1ViewHolder.ChatHeaderInteraction {

    var appBarLayout: AppBarLayout? = null
    var toolbar: Toolbar? = null
    var noContentView: ChatSDKNoContentView? = null

    /**
     * Renamed on the JVM so the property setter does not clash with setHeaderVisible(Boolean),
     * which is the function that also logs the change.
     */
    @set:JvmName("setHeaderVisibleValue")
    var headerVisible = false
    /**
     * Counts generic failures across calls on this instance; no-internet and 403 results leave it
     * unchanged.
     */
    var errorCount = 0

    /**
     * Inflated into the toolbar on first access, so toolbar should be set by then; the activity is
     * passed as the header's interaction callback.
     */
    protected val headerHolder by lazy {
        ChatHeaderType1ViewHolder(
            LayoutInflater.from(this)
                .inflate(R.layout.layout_header_type1, toolbar, true), this
        )
    }

    /**
     * Shows the no-content view with its loader and hides the app bar; NoContentRetryListener
     * calls this before retrying.
     */
    open fun showNoContentView() {

        noContentView?.visibility = View.VISIBLE
        appBarLayout?.visibility = View.GONE
        setLoaderVisible(true)

    }

    override fun onBackPressed2() {
        onBackPressed()
    }

    abstract fun getScreenName(): String

    abstract fun isHeaderEnabled(): Boolean

    abstract fun onRetry()

    fun handleLoadError(code: Int) {
        // Only code -1 triggers a real connectivity check. Any other code is taken as connected,
        // and a check that throws counts as offline.
        val hasInternetConnection = if (code == -1) {
            try {
                ChatSdk.requireApplication().run {
                    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    val networkInfo = cm?.activeNetworkInfo
                    networkInfo != null && networkInfo.isConnected
                }
            } catch (e: Exception) {
                ChatEventTracker.TRACKER.logException(e, true)
                false
            }
        } else true

        // When offline, shows the no-internet page and returns early, so the counter below is
        // skipped.
        if (!hasInternetConnection) {
            noContentView?.setData(ChatErrorHelper.getNoInternetViewData())
            logRetryScreenVisibility(true)
            setLoaderVisible(false)
            return
        } else if (code == 403) {
            noContentView?.setData(ChatErrorHelper.getForbiddenPageViewData())
        } else {
            // With a limit of 3, the first three generic failures show the something-went-wrong
            // page, and the fourth and later ones show the retry-exceeded page.
            errorCount++
            if (errorCount > ChatSdkConfig.retryScreenRetriesCount)
                noContentView?.setData(ChatErrorHelper.getRetryExceededViewData())
            else
                noContentView?.setData(ChatErrorHelper.getSomethingWentWrongViewData())
        }

        logRetryScreenVisibility(true)
        setLoaderVisible(false)
    }

    /**
     * Logs only when the view's current retry-screen state differs from the requested one, and
     * logs on every call when noContentView is null. It never changes the view itself.
     */
    fun logRetryScreenVisibility(visible: Boolean) {
        if (noContentView?.getRetryScreenVisibility() != visible) {
            ChatEventTracker.TRACKER.trackNamedEvent(
                if (visible) "RETRY_SCREEN_VISIBLE" else "RETRY_SCREEN_GONE",
                hashMapOf("screen_name" to getScreenName(), "retryButtonEnabled" to "${noContentView?.getRefreshButtonVisibility()}")
            )
        }
    }

    fun setHeaderVisible(visible: Boolean) {
        updateVisibility(
            visible,
            headerVisible,
            appBarLayout,
            "ACTIVITY_HEADER_VISIBLE",
            "ACTIVITY_HEADER_GONE",
            hashMapOf("screen_name" to getScreenName())
        )
        headerVisible = visible
    }

    fun setLoaderVisible(visible: Boolean) {
        // Skips both the change and the event when the loader is already in the requested state;
        // with no view, the event is logged every time.
        if (noContentView != null && visible == noContentView!!.getProgressBarVisibility()) return
        noContentView?.setProgressBarVisibility(visible)
        val sessionId = activitySessionId
        ChatEventTracker.trackEvent(
            if (visible) "ACTIVITY_LOADER_VISIBLE" else "ACTIVITY_LOADER_GONE",
            sessionId,
            getScreenName(),
            null
        )
    }

    fun updateVisibility(
        visible: Boolean,
        prevValue: Boolean,
        view: View?,
        showLogEvent: String,
        goneLogEvent: String,
        hashmap: HashMap<String, String>? = null
    ) {

        // The event fires only on a real change from prevValue, so repeated calls with the same
        // value stay silent.
        if (prevValue != visible) {
            ChatEventTracker.TRACKER
                .trackNamedEvent(if (visible) showLogEvent else goneLogEvent, hashmap)
        }

        view?.visibility = if (visible) View.VISIBLE else View.GONE

        // When the header is disabled, the view is forced GONE even if it was asked to show,
        // though the show event above may already have been logged.
        if (!isHeaderEnabled() && view != null) {
            view.visibility = View.GONE
        }

    }

    override fun onActionClicked(data: Any?, view: WeakReference<View>?) {}

}
