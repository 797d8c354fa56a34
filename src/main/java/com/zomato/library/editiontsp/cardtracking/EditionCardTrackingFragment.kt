/*
 * Shows the card tracking page as a grid of snippet rows, with a footer text and a submit button
 * below. The view model is built lazily from a repository keyed by a page url, and getPageDetails
 * runs once each time the view is inflated. Everything on screen then follows the view model's
 * LiveData: rows, overlay, bottom section, title and toolbar for the host, toasts and OTP
 * verification. A host that provides a Boolean LiveData in onAttach can trigger fresh page fetches
 * by emitting true.
 */
package com.zomato.library.editiontsp.cardtracking

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetActionHandler
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetInteractionDelegate
import com.zomato.library.editiontsp.misc.interfaces.EditionToolbarView
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.RvScrollHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.interfaces.TopLevelNavigable
import com.zomato.ui.lib.utils.ItemCounter
import com.zomato.ui.lib.utils.LifecycleProvider
import com.zomato.ui.lib.utils.SnippetRenderer

class EditionCardTrackingFragment : LazyStubFragment(), TopLevelNavigable {

    /**
     * Built on first access, which happens in onViewInflated; newInstance sets an empty bundle, so
     * the url falls back to the host activity's intent extra unless arguments carrying "url" are
     * set some other way.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this,
            EditionCardTrackingViewModel.Companion.EditionCardTrackingViewModelFactory(
                EditionCardTrackingRepository(
                    RetrofitHelper.createEditionTspService(),
                    // The page url comes with the opener's extras, as on the rewards page.
                    arguments?.getString("url") ?: activity?.intent?.getStringExtra("url")
                )
            )
        )[EditionCardTrackingViewModel::class.java]
    }

    /**
     * Renderers come from the interaction delegate, so snippet taps reach
     * EditionSnippetActionHandler together with this fragment's adapter provider.
     */
    val adapter by lazy {
        val interactionHandler = EditionSnippetActionHandler(activity, EditionCardTrackingAdapterProvider(this))
        val adapterDelegate = EditionSnippetInteractionDelegate(interactionHandler)
        UniversalAdapter(adapterDelegate.createAllRenderers())
    }

    override fun shouldShowAerobarInFragment() = false

    private var listener: EditionToolbarView? = null

    /**
     * Held so onDetach can remove it from booleanLiveData; it is replaced each time the view is
     * inflated.
     */
    private var booleanObserver: Observer<Boolean>? = null

    private var booleanLiveData: LiveData<Boolean>? = null

    private var pageHelper: ItemCounter? = null
    private var parentHelper: SnippetRenderer? = null

    private var cardTrackingContainer: FrameLayout? = null
    private var overlay: NitroOverlay<NitroOverlayData>? = null

    private var recyclerView: RecyclerView? = null
    private var footerText: ZTextView? = null
    private var submitButton: ZButton? = null


    companion object {
        private val listSpacingLarge = ResourceHelper.getDimensionPixelSize(R.dimen.size_54)
        private val listSpacingSmall = ResourceHelper.getDimensionPixelSize(R.dimen.size_52)

        fun newInstance():
                EditionCardTrackingFragment {
            val args = Bundle()
            val fragment = EditionCardTrackingFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Title and toolbar updates reach the host only when the activity implements
        // EditionToolbarView; otherwise they are dropped.
        listener = if (context is EditionToolbarView) context else null
        // A host that is a LifecycleProvider supplies the Boolean LiveData that drives reloads;
        // with any other host the page is fetched only on inflation.
        booleanLiveData = if (context is LifecycleProvider) context.getLifecycleOwner() else null
        pageHelper = getFromParent(ItemCounter::class.java)
        parentHelper = getFromParent(SnippetRenderer::class.java)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        // The observer must be removed before booleanLiveData is cleared, since afterwards there
        // is no reference left to remove it from.
        booleanObserver?.let { booleanLiveData?.removeObserver(it) }
        booleanLiveData = null
        pageHelper = null
        parentHelper = null
    }

    override fun getLayoutResourceId(): Int = R.layout.fragment_edition_generic

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {

        cardTrackingContainer = view.findViewById(R.id.fl_card_tracking_container)
        overlay = view.findViewById(R.id.overlay_edition_generic)

        recyclerView = view.findViewById(R.id.rv_edition_generic)
        footerText = view.findViewById(R.id.tv_edition_footer_generic)
        submitButton = view.findViewById(R.id.btn_edition_generic)

        // The click only forwards to the view model; the data for the button is handed to the view
        // model by the bottom section observer.
        submitButton?.setOnClickListener {
            viewModel.handleSubmitButtonClick()
        }

        recyclerView?.adapter = adapter
        recyclerView?.addItemDecoration(SpacingItemDecoration(EditionCardTrackingSpacingConfiguration()))
        recyclerView?.layoutManager =
            SpanLayoutConfigGridLayoutManager(context = requireContext(), itemLookup = EditionCardTrackingSpanConfig(this))

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed even though
        // the fragment lives on.
        // Loading and error states map to a null list, which leaves the rows as they are.
        viewModel.pageListLD.observe(viewLifecycleOwner, Observer {
            it?.let { adapter.setData(it) }
        })

        viewModel.overlayLD.observe(viewLifecycleOwner, Observer {
            // Every overlay value, null included, is passed on unchanged to the helper.
            EditionTSPHelper.showOverlayFullSize(overlay, it)
        })

        viewModel.bottomSectionLD.observe(viewLifecycleOwner, Observer {
            val modelSafe = it ?: return@Observer
            // Only update the views while the fragment is attached to a live activity
            val ctx = (if (isAdded) this else null)?.activity ?: return@Observer
            if (ctx.isFinishing || ctx.isDestroyed) return@Observer
            submitButton?.setButtonData(modelSafe.submitButtonData, R.dimen.dimen_0)
            // Stored so the view model holds the same data that is currently bound to the button.
            viewModel.submitButtonData = modelSafe.submitButtonData
            // The button is disabled only when isActionDisabled is exactly 1; null, 0 or any other
            // value leave it enabled.
            submitButton?.isEnabled = modelSafe.submitButtonData?.isActionDisabled != 1

            footerText?.bindTextDataWithDefaults(
                ZTextData.Companion.create(
                    13,
                    modelSafe.footerTextData?.title
                )
            )
            // When the footer color data does not resolve to a color, the background falls back to
            // transparent.
            footerText?.setBackgroundColor(
                ctx.resolveColorData(modelSafe.footerTextData?.bgColor) ?: ContextCompat.getColor(
                    ctx,
                    R.color.color_transparent
                )
            )
        })

        viewModel.pageTitleLD.observe(viewLifecycleOwner, Observer { titleData ->
            titleData?.run {
                // Title data goes to the host as submit footer data; a null title, or a host
                // without EditionToolbarView, changes nothing.
                listener?.setSubmitFooterData(this)
            }
        })

        viewModel.toolbarLD.observe(viewLifecycleOwner, Observer { toolbarModel ->
            toolbarModel?.run {
                listener?.setToolbarModel(this)
            }
        })

        viewModel.cardActivationShortcutFlowLD.observe(viewLifecycleOwner, Observer {
            // A null emission keeps the previous flag; the stored value is what the OTP observer
            // sends along with the verification.
            it?.let { viewModel.isCardActivationFlow = it }
        })

        viewModel.otpTrigger.observe(viewLifecycleOwner, Observer {
            it?.let {
                activity?.let { activity ->
                    activity.let { ctx ->
                        if (isAdded && !ctx.isFinishing && !ctx.isDestroyed) {
                            // Only responses that carry verification data open the dialog, and the
                            // map tells the helper whether this is the card activation shortcut
                            // flow.
                            it.verificationModel?.let { verification ->
                                val map = HashMap<String?, Any?>()
                                map.put("card_activation_shortcut_flow", viewModel.isCardActivationFlow)
                                EditionDialogHelper.handleVerificationResult(ctx, verification, map)
                            }
                        }
                    }
                }
            }
        })


        viewModel.toastLD.observe(viewLifecycleOwner, Observer {
            it?.let {
                activity?.let { activity ->
                    activity.let { ctx ->
                        if (isAdded && !ctx.isFinishing && !ctx.isDestroyed) {
                            // Shown only while the fragment is added and its activity is neither
                            // finishing nor destroyed.
                            Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        })

        // Bound to viewLifecycleOwner, so it is dropped together with the view; only true reloads
        // the page, while false and null are ignored.
        booleanObserver =
            Observer<Boolean> {
                if (it == true) {
                    viewModel.getPageDetails()
                }
            }.apply { booleanLiveData?.observe(viewLifecycleOwner, this) }
        // The initial fetch runs on every inflation, whether or not the host's Boolean LiveData
        // ever emits.
        viewModel.getPageDetails()


    }

    /**
     * The list and adapter go to RvScrollHelper, and its Boolean result is returned for
     * TopLevelNavigable.
     */
    override fun goToTopLevel(): Boolean = RvScrollHelper.handleGoToTopLevel(recyclerView, adapter)
}
