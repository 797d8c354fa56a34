/*
 * Shows a waiting screen built from a ZWalletPollingResponse passed as the "init_model" argument,
 * then asks the view model to start polling with it. The view model's LiveData drives later
 * changes: overlay data goes to the overlay view, new containers are rebound through bindResponse,
 * and actions are handed to ZWalletUtil with the host activity. View fields are looked up in
 * onViewCreated and stay null before it, so bindResponse only affects views after that point. A
 * close button appears after a configured delay, and closing finishes the host activity.
 */
package payments.zomato.wallet.userdetails.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.setTextData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payments.zomato.wallet.commons.utils.ZWalletUtil
import payments.zomato.wallet.userdetails.data.ZWalletPollingResponse
import payments.zomato.wallet.userdetails.data.ZWalletPollingResponseContainer
import payments.zomato.wallet.userdetails.domainComponents.WalletUserDetailsController
import payments.zomato.wallet.userdetails.domainComponents.WalletUserDetailsViewModel

class ZWalletPollingFragment : Fragment() {
    /**
     * Lazy, so the provider is first built in onViewCreated, once the fragment is attached; the
     * WalletUserDetailsViewModel is used only through the controller type.
     */
    internal val viewModel: WalletUserDetailsController by lazy {
        ViewModelProvider(
            this,
            ZWalletUserDetailsViewModelFactory(this)
        ).get(WalletUserDetailsViewModel::class.java)
    }

    /**
     * Stays null when the argument is missing or of another type; then no initial bind,
     * close-button timer or polling happens.
     */
    internal var responseContainer: ZWalletPollingResponseContainer? = null

    private var titleView: ZTextView? = null
    private var subtitleView: ZTextView? = null
    private var subtitle2View: ZTextView? = null
    private var toolbarTitleView: ZTextView? = null
    private var animationView: ZLottieAnimationView? = null
    private var bottomButton: ZButton? = null
    private var bottomFrame: LinearLayout? = null
    internal var overlay: BaseNitroOverlay<NitroOverlayData>? = null
    private var closeButton: ZIconFontTextView? = null

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_zwallet_polling, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        closeButton = view.findViewById(R.id.closeButton)
        overlay = view.findViewById(R.id.overlay)
        bottomFrame = view.findViewById(R.id.bottom_fm)
        bottomButton = view.findViewById(R.id.bottom_button)
        titleView = view.findViewById(R.id.title)
        subtitleView = view.findViewById(R.id.subtitle)
        subtitle2View = view.findViewById(R.id.subtitle2)
        toolbarTitleView = view.findViewById(R.id.toolbar_title)
        animationView = view.findViewById(R.id.animationImageView)
        val response = arguments?.getSerializable("init_model")
        if (response is ZWalletPollingResponse) {
            responseContainer = ZWalletPollingResponseContainer(response = response)
        } else {
            // finish does not end this method: the observers below are still registered, but every
            // step that reads responseContainer is skipped.
            activity?.finish()
        }
        // The value is truncated to whole seconds, e.g. 3 becomes delay(3000); when it is null the
        // close button keeps its visibility from the layout.
        val backSecond =
            responseContainer?.response?.backButtonDelayTime?.toInt()
        if (backSecond != null) {
            // Reveal the close button once the configured delay has passed
            CoroutineScope(Dispatchers.IO).launch {
                delay(backSecond * 1000L)
                withContext(Dispatchers.Main) {
                    // The delay can outlast the screen, so views are touched only while the
                    // fragment is added and its activity is neither finishing nor destroyed.
                    if (isAdded && activity?.isFinishing == false && activity?.isDestroyed == false) {
                        closeButton?.isVisible = true
                    }
                }
            }
        }
        closeButton?.setOnClickListener {
            activity?.finish()
        }

        viewModel.getOverlayLD().observe(viewLifecycleOwner) {
            overlay?.setItem(it)
        }
        viewModel.getContainerLD().observe(viewLifecycleOwner) { container ->
            container.response?.run { bindResponse(this) }
        }
        viewModel.getActionLD().observe(viewLifecycleOwner) { action ->
            activity?.let { currentActivity -> ZWalletUtil.handleActionItem(currentActivity, action) }
        }

        responseContainer?.response?.let {
            bindResponse(it)
            // Non-null here because the let block only runs when responseContainer and its
            // response exist.
            viewModel.startPolling(responseContainer!!, false)
        }
    }

    fun bindResponse(response: ZWalletPollingResponse) {
        // footerButton holds the let result: Unit from setOnClickListener when footer data exists,
        // or null when it is absent.
        val footerButton = response.footerButtonData?.let { buttonData ->
            bottomFrame?.visibility = View.VISIBLE
            bottomButton?.setButtonData(buttonData, R.dimen.dimen_0)
            bottomButton?.setOnClickListener {
                activity?.let { currentActivity ->
                    buttonData.clickAction?.let { action -> ZWalletUtil.handleActionItem(currentActivity, action) }
                }
            }
        }
        // Hides the frame only when there is no footer data, so a rebind without a footer clears
        // one shown earlier.
        if (footerButton == null) bottomFrame?.visibility = View.GONE


        titleView.setTextData(ZTextData.create(47, response.titleData))
        subtitleView.setTextData(ZTextData.create(23, response.subtitleData))
        subtitle2View.setTextData(ZTextData.create(23, response.subtitle2Data))
        toolbarTitleView.setTextData(ZTextData.create(25, response.headerData?.title))
        // Prefer the animation when a URL is present, otherwise fall back to the image
        response.imageData?.animationData?.url?.takeIf { it.isNotEmpty() }?.let { url ->
            animationView?.visibility = View.VISIBLE
            animationView?.setAnimationFromUrl(url)
            animationView?.playAnimation()
        } ?: animationView.loadImageAndToggleVisibility(response.imageData, null)
    }
}
