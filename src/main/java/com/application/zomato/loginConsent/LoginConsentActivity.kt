/*
 * Shows a consent page for an external app that started this screen, rendering server-driven
 * snippets in a grid above two bottom buttons. onCreate reads the launch extras and applies either
 * the normal theme or a transparent full-screen window. It cancels at once when the user is not
 * logged in; otherwise it wires the views to the view model's LiveData and asks it to load the
 * page. Items, button data, overlay state and action items all flow from the view model into the
 * views, and each emitted action runs through handleClickAction. The calling app's package name,
 * signatures and client id are gathered lazily and attached to failure tracking events.
 */
package com.application.zomato.loginConsent

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.app.uikit.resolveActionItem
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionObserver
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import okhttp3.Request

class LoginConsentActivity : BaseActivity() {

    /**
     * Each view is looked up on first access, so none of these may be read before setContentView
     * has run.
     */
    val overlay by lazy { findViewById<NitroOverlay<NitroOverlayData>>(R.id.overlay) }
    val rv by lazy { findViewById<RecyclerView>(R.id.recyclerView) }
    val button by lazy { findViewById<ZButton>(R.id.button) }
    val button2 by lazy { findViewById<ZButton>(R.id.button2) }
    val progressBar by lazy { findViewById<ProgressBar>(R.id.progressBar) }
    val rootView by lazy { findViewById<FrameLayout>(R.id.root) }
    /**
     * Resolved once, on first use; it is null when there is no calling package or the package
     * cannot be found.
     */
    val callingAppData by lazy { buildCallingAppData() }
    /**
     * Set from the hide_loader extra; when true the page is shown over a transparent window
     * without the overlay.
     */
    private var hideLoader = false

    val tracker by lazy { LoginConsentTracker() }
    /**
     * The factory receives this activity and the shared tracker; ViewModelProvider hands back the
     * same instance across configuration changes.
     */
    internal val viewModel by lazy {
        ViewModelProvider(
            this,
            LoginConsentViewModelFactory(this, tracker)
        ).get(LoginConsentViewModelImpl::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        hideLoader = intent.getBooleanExtra("hide_loader", false)
        // Set before loadPage, so the view model already holds the dismiss_on_error flag when the
        // load runs.
        viewModel.dismissRequested =
            intent.getBooleanExtra("dismiss_on_error", false)

        // The theme must be set before setContentView, because it only affects views inflated
        // after it.
        if (!hideLoader) {
            setTheme(R.style.AppTheme_NoActionBar)
        }

        setContentView(R.layout.activity_login_consent)

        if (hideLoader) {
            // Lets the window draw past the decor limits; with the transparent root and the hidden
            // overlay, no loading screen is shown.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            rootView.setBackgroundColor(
                ResourceHelper.getColor(R.color.color_transparent)
            )
            overlay.visibility = View.GONE
        }

        // Logged-out users get RESULT_CANCELED and the activity closes before any view is wired or
        // the page is loaded.
        if (OrderUtils.isLoggedIn().not()) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }

        rv.layoutManager =
            SpanLayoutConfigGridLayoutManager(this, itemLookup = AdapterItemProvider(this))
        rv.addItemDecoration(SpacingItemDecoration(SpacingConfigurationProvider(this)))
        // Reading adapter here creates the lazy UniversalAdapter declared further down.
        rv.adapter = adapter
        // Each button runs its own click action (ActivityCallback 10 and ViewClickDispatcher 7); a null
        // action is ignored by handleClickAction.
        button.setOnClickListener(com.application.zomato.activities.ActivityCallback(this, 10))
        button2.setOnClickListener(com.application.zomato.activities.ViewClickDispatcher(this, 7))

        viewModel.overlayData.observe(this) {
            overlay.setItem(it)
        }

        viewModel.pageItems.observe(this) {
            // A null list clears the adapter instead of leaving the old items in place.
            adapter.replaceItems(it.orEmpty())
        }

        viewModel.bottomButton.observe(this) {
            button.setButtonData(it, R.dimen.dimen_0)
        }

        viewModel.bottomButton2.observe(this) {
            button2.setButtonData(it, R.dimen.dimen_0)
        }

        // The emitted event name itself is shown as a short toast, which is skipped once the
        // activity is finishing or destroyed.
        viewModel.eventName.observe(this) {
            if (!isFinishing && !isDestroyed) {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        }

        viewModel.actionItem.observe(this) {
            // Null emissions are ignored; each non-null action takes the same path as a click.
            it?.let {
                handleClickAction(it)
            }
        }

        // Called only after the login check passes and every observer is attached; the hide_loader
        // value is passed on.
        viewModel.loadPage(
            hideLoader = hideLoader
        )
    }

    /**
     * Builds the caller's identity from callingPackage, which is null unless an app started this
     * activity for a result; in that case null is returned without logging.
     */
    private fun buildCallingAppData(): CallingAppData? {
        var callingApp: String? = null
        try {
            callingApp = this.callingPackage ?: return null
            // A missing client_id extra becomes the string "null", because toString is called on a
            // nullable value.
            val client_id = intent?.getStringExtra("client_id").toString()
            val signatures =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val info = packageManager.getPackageInfo(
                        callingApp,
                        PackageManager.GET_SIGNING_CERTIFICATES
                    )
                    // With several signers, every current signer is taken; with one, the
                    // certificate history is taken, which also lists earlier certificates after a
                    // key rotation.
                    if (info.signingInfo.hasMultipleSigners()) {
                        info.signingInfo.apkContentsSigners
                    } else {
                        info.signingInfo.signingCertificateHistory
                    }
                } else {
                    @Suppress("DEPRECATION")
                    packageManager.getPackageInfo(
                        callingApp,
                        PackageManager.GET_SIGNATURES
                    ).signatures
                }
            // Each signature becomes its hex character string, so a caller signed by one key that
            // was never rotated yields a one-element list.
            return CallingAppData(
                client_id,
                callingApp,
                signatures.map { it.toCharsString() })
        } catch (e: PackageManager.NameNotFoundException) {
            // A package that cannot be found is logged with its name and yields null instead of
            // propagating the exception.
            val builder = CustomEventMetric.builder()
            builder.eventName = "calling_app_name_not_found_exception"
            builder.stringParam1 = callingApp
            JumboLogger.track(builder.build())
            return null
        }
    }

    /**
     * Runs an action through resolveActionItem with this activity as the context; a null action,
     * or a finishing or destroyed activity, does nothing. Only failures get handling, since the
     * start and success callbacks are empty.
     */
    fun handleClickAction(actionItemData: ActionItemData?) {
        actionItemData ?: return
        val fragmentContext = if (isFinishing || isDestroyed) null else this
        fragmentContext?.let {
            resolveActionItem(
                it,
                actionItemData,
                object : ApiCallActionObserver {
                    override fun onFailure(
                        response: ApiCallActionResponse?,
                        errorResponse: Request?
                    ) {
                        val appData = callingAppData!!
                        // The failed request's URL goes into the event, or an empty string when no
                        // request is given, along with the caller's client id and package name.
                        val url = errorResponse?.url?.toString()
                        val builder = CustomEventMetric.Builder()
                        builder.eventName = tracker.apiActionFailedEvent
                        builder.stringParam1 = appData.clientId
                        builder.stringParam2 = appData.packageId
                        builder.stringParam3 = url ?: ""
                        builder.track()

                        // A server message is toasted only when it is non-blank and the activity
                        // is still alive.
                        response?.message
                            ?.takeIf { it.isNotBlank() }
                            ?.let { message ->
                                val activity = this@LoginConsentActivity
                                if (activity.isFinishing.not() && activity.isDestroyed.not()) {
                                    Toast.makeText(
                                        activity, message, Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        // When the type checked below matches, a fresh overlay from
                        // buildErrorOverlay replaces it; otherwise a visible progress bar is
                        // hidden and the first button's text is restored from its current data.
                        val currentOverlayData = viewModel.overlayData.value
                        // Overlay type 2 is the error overlay
                        if (currentOverlayData?.overlayType == 2) {
                            overlay.setItem(viewModel.buildErrorOverlay())
                        } else if (progressBar.visibility == View.VISIBLE) {
                            progressBar.visibility = View.GONE
                            button.text = button.currentData?.text
                        }
                    }

                    override fun onStarted() {
                    }

                    override fun onSuccess(response: ApiCallActionResponse?) {
                    }
                })
        }
    }

    /**
     * Built on first access in onCreate; the renderers come from the snippet factory, using the
     * home interaction source.
     */
    val adapter by lazy {
        UniversalAdapter(
            SnippetRendererFactory.createSnippetRenderers(
                SnippetInteractionProvider(
                    activity = this,
                    interactionSource = "key_interaction_source_home"
                )
            )
        )
    }

    companion object
}
