/*
 * Shows a polled status screen: it reads the endpoint, poller type and request map from intent
 * extras, binds the views, and renders each status the view model emits. The view model is built
 * lazily, so onCreate must set endpoint and pollerType before the view model is first touched.
 * Assigning requestMap is that first touch. Observers are attached before getStatus starts
 * polling, so the first result is not missed. Button taps run actions stored on the view model by
 * the status observer.
 */
package com.zomato.edition.poller.legacy

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.edition.poller.EditionPollerType
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.misc.views.EditionToolbar
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.imagetext.type45.ZImageTextSnippetType45

open class EditionLegacyPollerActivity : BaseActivity() {

    /**
     * Views are null until onCreate binds them, hence the safe calls everywhere.
     */
    var statusTitleView: ZTextView? = null
    var statusTextView: ZTextView? = null
    var snippetView: ZImageTextSnippetType45? = null
    var descriptionButton: ZButton? = null
    var bottomButton: ZButton? = null
    var statusImageView: ImageView? = null
    var loaderView: ZLottieAnimationView? = null
    var toolbar: EditionToolbar? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null

    /**
     * Read by viewModelProviderLazy; both are filled from intent extras in onCreate.
     */
    private var pollerType: EditionPollerType? = null
    private var endpoint: String? = null

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Deferred so the repository is created only after onCreate has read the extras; touching it
     * earlier throws. The factory runs only when the ViewModelStore holds no view model yet. The
     * activity is passed as the repository's lifecycle owner.
     */
    private val viewModelProviderLazy = lazy {
        val repository = PollerRepository(this, endpoint ?: throw IllegalStateException("Endpoint not specified"), pollerType ?: throw IllegalStateException("Polling type not specified"))
        val factory = EditionLegacyPollerViewModel.Companion.ViewModelFactory(repository)
        ViewModelProvider(this, factory)
    }

    private val viewModelLazy = lazy { viewModelProviderLazy.value.get(EditionLegacyPollerViewModel::class.java) }

    val viewModel: EditionLegacyPollerViewModel
        get() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edition_legacy_poller)
        // A missing extra throws and crashes the screen instead of polling with no target.
        endpoint = intent.getStringExtra("key_poller_endpoint") ?: throw IllegalStateException("Endpoint not specified")
        pollerType = intent.getSerializableExtra("key_poller_type") as? EditionPollerType ?: throw IllegalStateException("Polling type not specified")
        // This is the first access to viewModel, which builds the repository from the endpoint and
        // pollerType set just above.
        viewModel.requestMap = ((intent.getSerializableExtra("key_request_map") as? HashMap<String, Any>) ?: throw IllegalStateException("Request body not specified"))
        snippetView = findViewById(R.id.snippet_type_45)
        statusTextView = findViewById(R.id.tv_edition_status_text)
        statusImageView = findViewById(R.id.iv_edition_status)
        statusTitleView = findViewById(R.id.tv_edition_status_title)
        descriptionButton = findViewById(R.id.btn_description)
        toolbar = findViewById(R.id.toolbar_edition_poller)
        loaderView = findViewById(R.id.lottie_poller)
        overlay = findViewById(R.id.overlay_poller)
        bottomButton = findViewById(R.id.btn_bottom_action)

        // The close icon routes to PollerToolbarInteraction, which finishes the activity.
        toolbar?.interaction = PollerToolbarInteraction(this)
        toolbar?.showCloseIcon()
        // resultAction is set from nextActionItem by the status observer, so taps before the first
        // successful status do nothing.
        bottomButton?.setOnClickListener {
            viewModel.resultAction?.let { action ->
                EditionDialogHelper.verificationListener?.performAction(this, action, true)
            }
        }
        // pendingAction comes from the description button's own click action in the latest status.
        descriptionButton?.setOnClickListener {
            viewModel.pendingAction?.let { action ->
                EditionDialogHelper.verificationListener?.performAction(this, action, true)
            }
        }
        snippetView?.interaction = PollerSnippetClickListener(this)
        // handleResource yields null for loading and error, so those are skipped and the last
        // successful status stays on screen.
        viewModel.statusLiveData.observe(this) { data ->
            if (data == null) return@observe
            statusTitleView?.text = data.statusTitle?.text
            statusTextView?.text = data.statusSubTitle?.text
            // showLottie true shows the loader and hides the image; false or null does the
            // reverse.
            loaderView?.visibility = if (data.showLottie == true) View.VISIBLE else View.GONE
            statusImageView?.visibility = if (data.showLottie == true) View.GONE else View.VISIBLE
            snippetView?.visibility = if (data.snippetType45Data != null) View.VISIBLE else View.GONE
            snippetView?.setData(data.snippetType45Data)
            descriptionButton?.text = data.buttonDescription?.text
            bottomButton?.text = data.buttonBottom?.text
            viewModel.resultAction = data.nextActionItem
            viewModel.pendingAction = data.buttonDescription?.clickAction
        }
        // Carries the loading-overlay reset on success and the error overlay with its retry.
        viewModel.overlayLiveData.observe(this) { overlayData ->
            overlay?.setItem(overlayData)
        }
        viewModel.getStatus()
    }

}
