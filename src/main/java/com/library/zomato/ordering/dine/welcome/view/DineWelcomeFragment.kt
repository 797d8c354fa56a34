/*
 * Drives the dine welcome screen from DineWelcomeViewModel. onViewCreated binds the views, reads
 * the init model from the arguments, reporting to the StringResultListener from get and stopping
 * if it is missing, and builds the view model through DineWelcomeViewModelFactory. It then
 * observes overlay, action and page data before calling fetchPageData. showPageData stores each
 * page in pageData, and handleBackPress reads that page's blockerData to decide whether a back
 * press is swallowed behind an alert dialog. The fragment also answers get for the
 * DineTableSanitizationBottomSheet listener: it removes the sheet when sanitization updates and
 * treats a dismissal like a back press.
 */
package com.library.zomato.ordering.dine.welcome.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.welcome.data.DineWelcomePageData
import com.library.zomato.ordering.dine.welcome.data.ZDineWelcomeDisclaimerData
import com.library.zomato.ordering.dine.welcome.data.ZDineWelcomePageData
import com.library.zomato.ordering.dine.welcome.domain.DineWelcomeViewModel
import com.library.zomato.ordering.dine.welcome.domain.DineWelcomeViewModelImpl
import com.library.zomato.ordering.utils.OrderingUtils
import com.library.zomato.ordering.utils.SearchTextUtils
import com.library.zomato.ordering.utils.StringResultListener
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.lib.data.action.BlockerType
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ZViewPagerSnippetType3
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DineWelcomeFragment :
    BaseFragment(),
    DineTableSanitizationBottomSheet.DineTableSanitizationListener {

    companion object {}

    // <editor-fold defaultstate="collapsed" desc="UI variables">

    lateinit var backButton: ZIconFontTextView
    lateinit var disclaimer: ZTextView
    lateinit var disclaimerContainer: FrameLayout
    lateinit var headerSubtitle: ZTextView
    lateinit var headerTitle: ZTextView
    lateinit var logo: ZImageView
    lateinit var overlay: NitroOverlay<NitroOverlayData>
    lateinit var primaryButton: ZButton
    lateinit var secondaryButton: ZButton
    lateinit var viewPager: ZViewPagerSnippetType3

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Local variables">

    var viewModel: DineWelcomeViewModel? = null
    /**
     * Stays null until the first non-null page arrives; until then handleBackPress lets every back
     * press through.
     */
    var pageData: ZDineWelcomePageData? = null
    /**
     * Holds an empty query map until onViewCreated copies in the argument; the sanitization sheet
     * receives whatever value is held here.
     */
    var initModel: DineWelcomeInitModel = DineWelcomeInitModel(emptyMap())

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Overrides">

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_dine_welcome, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(view) {
            backButton = findViewById(R.id.backButton)
            disclaimer = findViewById(R.id.disclaimer)
            disclaimerContainer = findViewById(R.id.disclaimerContainer)
            headerSubtitle = findViewById(R.id.headerSubtitle)
            headerTitle = findViewById(R.id.headerTitle)
            logo = findViewById(R.id.logo)
            // Qualified because inside with(view) a bare overlay would resolve to the View's own
            // overlay property.
            this@DineWelcomeFragment.overlay = findViewById(R.id.overlay)
            primaryButton = findViewById(R.id.primaryButton)
            secondaryButton = findViewById(R.id.secondaryButton)
            viewPager = findViewById(R.id.viewPager)

            (arguments?.getSerializable("init_model") as? DineWelcomeInitModel)?.let {
                initModel = it
            } ?: run {
                (get(StringResultListener::class.java))?.onResult("Init model missing")
                // Returning here leaves viewModel null and attaches no observers, so the page
                // never loads; later viewModel uses are all null-safe.
                return
            }

            // The factory is given initModel, and ViewModelProvider keeps the instance scoped to
            // this fragment across recreation.
            viewModel = ViewModelProvider(
                this@DineWelcomeFragment,
                DineWelcomeViewModelFactory(initModel)
            )[DineWelcomeViewModelImpl::class.java]

            // The on-screen back button offers the press to handleBackPress first, and then to the
            // activity's own back handling.
            backButton.setOnClickListener {
                if (!handleBackPress()) {
                    activity?.onBackPressed()
                }
            }

            disclaimerContainer.outlineProvider = DineWelcomeOutlineProvider(this@DineWelcomeFragment)

            viewModel?.overlayLD?.observe(viewLifecycleOwner) {
                this@DineWelcomeFragment.overlay.setItem(it)
            }

            // Actions run through the host, only while the fragment's activity is alive.
            viewModel?.actionLD?.observe(viewLifecycleOwner) { actionItemData ->
                val hostActivity = this@DineWelcomeFragment.activity
                if (actionItemData != null && this@DineWelcomeFragment.isAdded && hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                    OrderingUtils.orderingHost?.handleItemAction(hostActivity, actionItemData, null)
                }
            }

            viewModel?.pageDataLD?.observe(viewLifecycleOwner) { showPageData(it) }
            // This runs on every onViewCreated, so a recreated view requests the page again.
            viewModel?.fetchPageData()
        }
    }

    /**
     * Called by the sanitization sheet. It removes the sheet found by its tag, and does nothing
     * when this fragment is detached or the activity is finishing or destroyed.
     */
    override fun onSanitizationUpdated() {
        if (isAdded.not()) {
            return
        }

        activity?.let {
            if (it.isFinishing || it.isDestroyed) {
                return
            }

            val existingFragment = it.supportFragmentManager.findFragmentByTag("DineTableSanitizationBottomSheet")

            if (existingFragment != null) {
                it.supportFragmentManager.beginTransaction().remove(existingFragment).commit()
            }
        }
    }

    /**
     * A dismissed sanitization sheet is treated like a back press; the returned flag is dropped.
     */
    override fun onDismiss() {
        if (isAdded.not()) {
            return
        }

        activity?.let {
            if (it.isFinishing || it.isDestroyed) {
                return
            }

            handleBackPress()
        }
    }

    /**
     * Answers sanitization listener requests itself and passes every other type to getFromParent.
     */
    override fun <T : Any?> get(clazz: Class<T>): T? {
        return when {
            clazz.isAssignableFrom(DineTableSanitizationBottomSheet.DineTableSanitizationListener::class.java) -> this as T
            else -> getFromParent(clazz)
        }
    }

    /**
     * Applies the disclaimer and buttons from raw network data, converted by
     * ZDineWelcomeDisclaimerData.getFromNetworkData. pageData is not updated here, so
     * handleBackPress keeps reading the blocker of the page shown earlier.
     */
    override fun onWelcomePageLoaded(data: DineWelcomePageData?) {
        val disclaimerData = ZDineWelcomeDisclaimerData.getFromNetworkData(data?.disclaimerData)
        setDisclaimer(disclaimerData)

        setButtons(data?.primaryButtonData, data?.secondaryButtonData)
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Helper methods">

    fun handleBackPress(): Boolean {
        // Only a stored page with blockerData can hold back a press; otherwise the caller falls
        // back to normal navigation.
        val disclaimerData = pageData?.blockerData

        if (disclaimerData == null) {
            return false
        }

        // An ALERT blocker with alert data always consumes the press, even when no dialog can be
        // shown. For example, while the activity is finishing the method returns true without a
        // dialog.
        if (disclaimerData.type == BlockerType.ALERT && disclaimerData.alert != null) {
            if (isAdded) {
                activity?.let { hostActivity ->
                    if (hostActivity.isFinishing || hostActivity.isDestroyed) {
                        return true
                    }

                    disclaimerData.alert?.let { alert ->
                        DineUtils.showDineDialog(hostActivity, alert) { actionType, data ->
                            if (actionType == "action_neg_button_tap") {
                                (get(StringResultListener::class.java))?.onResult("Back button pressed")
                                // Only the negative button acts. After the result above is
                                // reported, its action item, if any, comes from the dialog
                                // callback's data.
                                val clickActionItemData = data?.negativedialogActionItem?.clickActionItemData
                                clickActionItemData?.let {
                                    // GlobalScope is not tied to this fragment, so the launch is
                                    // not cancelled when the screen closes. With no dispatcher
                                    // given, the block runs on Dispatchers.Default, and any
                                    // exception goes to CrashReporter through
                                    // CoroutineErrorLogger.
                                    GlobalScope.launch(CoroutineErrorLogger(CoroutineExceptionHandler.Key)) {
                                        OrderingUtils.orderingHost?.let { host ->
                                            host.handleItemAction(hostActivity, it, null)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            return true
        }

        // Any other blocker type, or an ALERT without alert data, lets the press through.
        return false
    }

    /**
     * Binds the page; pageData is stored first so the fragment's handlers read what is shown. A
     * sanitization page opens its sheet once (not while one with the tag is attached).
     */
    private fun showPageData(pageData: ZDineWelcomePageData?) {
        // A null emission is ignored, so the previous page stays shown and stored.
        if (pageData == null) return
        this.pageData = pageData
        bindTextDataWithDefaults(headerTitle, pageData.headerTitle)
        bindTextDataWithDefaults(headerSubtitle, pageData.headerSubtitle)
        loadZImageAndToggleVisibility(logo, pageData.logo, null)
        viewPager.setData(pageData.carouselData)
        setDisclaimer(pageData.disclaimerData)
        setButtons(pageData.primaryButtonData, pageData.secondaryButtonData)

        val sanitizationPageData = pageData.sanitizationPageData ?: return
        val tag = "DineTableSanitizationBottomSheet"
        // The activity is read only while the fragment is added; a detached fragment leaves it
        // null, and no sheet is opened.
        val activity = (if (isAdded) this else null)?.activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed &&
            activity.supportFragmentManager.findFragmentByTag(tag) == null
        ) {
            val bottomSheet = DineTableSanitizationBottomSheet()
            bottomSheet.arguments = Bundle().apply {
                // The sheet gets the same init model as this screen, plus the sanitization data.
                putSerializable("init_model", initModel)
                putSerializable("page_data", sanitizationPageData)
            }
            // Back presses and outside taps cannot close the sheet; it leaves when
            // onSanitizationUpdated removes it by tag.
            bottomSheet.isCancelable = false
            bottomSheet.show(activity.supportFragmentManager, tag)
        }
    }

    /** Both buttons post their click action and announce the welcome-screen navigation. */
    private fun onButtonClicked(buttonData: ButtonData?) {
        // postAction receives null when the button has no data or no click action.
        viewModel?.postAction(buttonData?.clickAction)
        EventBus.post(EventMessage(SearchTextUtils, "dine_event_welcome_screen_navigation"))
    }

    /**
     * Each click listener captures the data passed in here, so a later call, such as from
     * onWelcomePageLoaded, replaces both the look and the action of both buttons.
     */
    fun setButtons(buttonData: ButtonData?, secondaryButtonData: ButtonData?) {
        primaryButton.setButtonData(buttonData, R.dimen.dimen_0)
        primaryButton.setOnClickListener { onButtonClicked(buttonData) }

        secondaryButton.setButtonData(secondaryButtonData, R.dimen.dimen_0)
        secondaryButton.setOnClickListener { onButtonClicked(secondaryButtonData) }
    }

    fun setDisclaimer(disclaimerData: ZDineWelcomeDisclaimerData?) {
        // bgColorDataFound is true exactly when a colour object exists, because setBackgroundColor
        // returns Unit, which is non-null.
        val bgColorDataFound = disclaimerData?.disclaimerBgColor?.let {
            disclaimerContainer.setBackgroundColor(it.getColor(disclaimerContainer.context))
        } != null

        if (!bgColorDataFound) {
            // Without colour data the previous background is cleared rather than kept.
            disclaimerContainer.background = null
        }

        disclaimer.bindTextDataWithDefaults(disclaimerData?.disclaimerTitle)

        // The container copies the text view's visibility as left by the binding just above, so
        // the strip shows only when the disclaimer text does.
        disclaimerContainer.visibility = disclaimer.visibility
    }

    // </editor-fold>
}
