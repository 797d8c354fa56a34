/*
 * Hosts a web verification page in a WebView and can show a bottom sheet after a countdown.
 * onCreate copies the intent extras into the view model, then wires the views and loads the
 * checkout URL. EditionKYCWebViewClient reacts to page events through setOverlayLoading, viewModel
 * and countDownTimer. EditionKYCWebViewTimer reports progress back through remainingSeconds and
 * resumed. If the timer finishes while the screen is paused, onResume shows the sheet instead.
 */
package com.zomato.edition.kycwebview

import android.os.Bundle
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.CommonApp
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.editiontsp.EditionApiService
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.error.EditionErrorCodes
import com.zomato.library.editiontsp.misc.models.EditionDynamicSheetConfig
import com.zomato.library.editiontsp.misc.repositories.EditionGenericListRepository
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import java.util.concurrent.TimeUnit

class EditionKYCWebViewActivity : BaseActivity() {

    /**
     * Views are looked up after the extras are read, so they are still null during the intent
     * handling in onCreate.
     */
    private var webView: WebView? = null
    private var backIcon: ZIconFontTextView? = null
    private var titleView: ZTextView? = null
    private var overlay: NitroOverlay<NitroOverlayData>? = null

    /**
     * Taken from ViewModelProvider, so the URLs and popup settings survive configuration changes
     * of this activity.
     */
    val viewModel by lazy {
        ViewModelProvider(this)[EditionKYCWebViewViewModel::class.java]
    }

    /**
     * Created only when both a popup duration and a popup URL are present; the web client starts
     * it.
     */
    var countDownTimer: EditionKYCWebViewTimer? = null
    /**
     * Holds milliseconds, not seconds: the timer writes millisUntilFinished here on each tick and
     * 0 when it finishes.
     */
    var remainingSeconds: Long? = null
    /**
     * Read by the timer's onFinish to decide whether to show the sheet now or leave it to
     * onResume.
     */
    var resumed: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edition_kyc_webview)

        intent.getStringExtra("checkout_url")?.let { checkoutUrlExtra ->
            intent.getStringExtra("listen_url")?.let { listenUrlExtra ->
                val title = intent.getStringExtra("title")
                val popUpUrl = intent.getStringExtra("popup_url")
                val requestType = intent.getStringExtra("popup_request_type")
                val duration = intent.getIntExtra("popup_duration", 0)
                viewModel.apply {
                    checkoutUrl = checkoutUrlExtra
                    listenUrl = listenUrlExtra
                    this@apply.title = title
                    popupUrl = popUpUrl
                    popupRequestType = requestType
                    // A missing or zero duration leaves popupDuration null, which later means no
                    // timer is created.
                    if (duration != 0) {
                        popupDuration = duration
                    }
                }
            } ?: EditionTSPHelper.setOverlayData(
                overlay,
                EditionTSPHelper.buildEditionErrorOverlayData(
                    EditionErrorCodes.logErrorCode(EditionErrorCodes.BROWNIE),
                    "",
                    null
                )
            )
        } ?: EditionTSPHelper.setOverlayData(
            overlay,
            EditionTSPHelper.buildEditionErrorOverlayData(
                EditionErrorCodes.logErrorCode(EditionErrorCodes.OREO),
                "",
                null
            )
        )

        webView = findViewById(R.id.wv_kyc)
        overlay = findViewById(R.id.overlay_kyc)
        backIcon = findViewById(R.id.tv_edition_kyc_webview_back)
        titleView = findViewById(R.id.tv_kyc_webview_title)
        backIcon?.setOnClickListener { onBackPressed() }
        titleView?.text = viewModel.title

        webView?.settings?.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            builtInZoomControls = true
        }
        webView?.webViewClient = EditionKYCWebViewClient(this)
        EditionTSPHelper.setOverlayData(
            overlay,
            EditionTSPHelper.createLoadingOverlayData(false)
        )
        CommonApp.getInstance().isRenewing()
        webView?.loadUrl(viewModel.checkoutUrl)
        // The popup timer is only prepared here; it is started when a page starts loading
        if (viewModel.popupDuration != null && viewModel.popupUrl != null) {
            viewModel.popupDuration?.let {
                // The duration is in seconds; for example, 30 becomes 30000 ms, counted down in
                // 1000 ms steps.
                countDownTimer = EditionKYCWebViewTimer(this, TimeUnit.SECONDS.toMillis(it.toLong()))
            }
        } else {
            countDownTimer?.cancel()
        }
    }

    companion object {
        /**
         * Lives in the companion so the web client can reach the private overlay field through an
         * activity reference.
         */
        fun setOverlayLoading(activity: EditionKYCWebViewActivity, isLoading: Boolean) {
            EditionTSPHelper.setOverlayData(
                activity.overlay,
                EditionTSPHelper.createLoadingOverlayData(isLoading)
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        resumed = false
        // Cancelling here keeps onFinish from running against a destroyed activity.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // The popup timer finished while the screen was not in the foreground
        if (remainingSeconds != null && remainingSeconds == 0L) {
            (if (isFinishing || isDestroyed) null else this)?.run {
                // Skips the sheet when one found under this tag is already visible, so resuming
                // twice does not stack sheets.
                val dynamicFragment =
                    (supportFragmentManager.findFragmentByTag("EditionDynamicSheet") as? BaseBottomSheetProviderFragment)
                if (dynamicFragment?.isVisible != true) {
                    viewModel.popupUrl?.let { popupUrl ->
                        EditionDialogHelper.showDynamicSheetWithoutPreload(
                            fragmentManager = supportFragmentManager,
                            url = popupUrl,
                            method = viewModel.popupRequestType,
                            header = null,
                            dynamicSheetConfig = EditionDynamicSheetConfig(
                                repository = EditionGenericListRepository(
                                    RetrofitHelper.createRetrofitService(
                                        EditionApiService::class.java,
                                        "Zomato"
                                    ),
                                    true
                                ),
                                spacingConfigurationProvider = EditionKYCWebViewSheetSpacingConfiguration()
                            )
                        )
                    }
                }
            }
        }
    }
}
