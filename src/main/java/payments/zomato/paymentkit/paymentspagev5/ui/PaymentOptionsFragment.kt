/*
 * Shows a page of payment options and hands every user action to a view model. onViewCreated binds
 * the views and paints the toolbar and status bar. It then builds the view model through a factory
 * and fills a grid RecyclerView with snippets from SnippetFactory, sending each snippet callback
 * back into the view model. Each LiveData stream of the view model is observed with the view
 * lifecycle through helper observer classes, which get this fragment and an index, and
 * refreshPage(false) starts the load last. A scroll listener keeps a running vertical offset to
 * toggle the top separator, and fades a sticky header in or out depending on whether the
 * PaymentSnippetType5Data item matching the refreshLD header has scrolled past. Activity results
 * go to the view model, and a PopupListener is looked up on attach and dropped on detach.
 */
package payments.zomato.paymentkit.paymentspagev5.ui

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.application.zomato.tabbed.home.HomeTouchListener2
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.helper.BorderDecoration
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.SnippetClickListener

import kotlin.math.max

import payments.zomato.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.common.ApiHeaderProvider
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProviderImpl
import payments.zomato.paymentkit.common.PaymentsSpacingConfiguration
import payments.zomato.paymentkit.common.SnippetFactory
import payments.zomato.paymentkit.models.Response.Popup
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsInitModel
import payments.zomato.paymentkit.paymentspagev5.data.StickyHeader
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5Data
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentsOptionsViewModel
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentsOptionsViewModelImpl
import payments.zomato.paymentkit.tracking.PaymentTrackingDispatcher
import payments.zomato.ui.android.utils.setLightStatusBar

/**
 * Every view reference starts null and is assigned in onViewCreated, so all later uses go through
 * safe calls.
 */
class PaymentOptionsFragment : Fragment() {

    var recyclerView: ZTouchInterceptRecyclerView? = null
    var noContentView: PaymentsNoContentView? = null
    var pageTitle: ZTextView? = null
    var separator: ZSeparator? = null
    var stickySeparator: ZSeparator? = null
    /**
     * A running total of the dy values seen by scrollListener, never below zero; it is an
     * accumulated estimate, not a position read from the layout manager.
     */
    var scrollOffset = 0
    var refreshProgressContainer: View? = null
    var stickyHeadContainer: LinearLayout? = null
    var checkBoxContainer: LinearLayout? = null
    var stickyTitle: ZTextView? = null
    var stickyImage: ZRoundedImageView? = null
    var stickyCheckBox: ZCheckBox? = null
    /**
     * Each animator holds the current fade so that later scroll events can see it is still running
     * and skip starting another one.
     */
    var showAnimator: Animator? = null
    var hideAnimator: Animator? = null
    /**
     * Created in onViewCreated through ViewModelProvider scoped to this fragment, so a recreated
     * view gets the same instance.
     */
    var viewModel: PaymentsOptionsViewModel? = null
    /**
     * Read from the "init_model" argument, then given the API headers when a context is present.
     */
    var initModel: PaymentOptionsInitModel? = null
    var adapter: UniversalAdapter? = null
    var popupListener: PopupListener? = null
    var toolbar: Toolbar? = null
    var backButton: ZTextView? = null
    /**
     * The colour last applied to the toolbar and status bar. onViewCreated repaints only when the
     * newly resolved colour differs from it.
     */
    var statusBarColor = ResourceHelper.getColor(R.color.sushi_indigo_050)


    /**
     * A single listener instance shared across views; it is removed before being added in
     * onViewCreated and removed again in onDestroy.
     */
    val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int,
            ) {
                // Clamping keeps an overscroll upward from driving the total negative. For
                // example, an offset of 3 with dy -10 gives 0, and a following dy of 8 gives 8.
                scrollOffset = max(0, scrollOffset + dy)
                separator?.let {
                    // More than 5 pixels of accumulated scroll shows the top separator; 5 or less
                    // hides it.
                    if (scrollOffset > 5) {
                        it.visibility = View.VISIBLE
                    } else {
                        it.visibility = View.GONE
                    }
                }
                // A safe cast, so any other layout manager leaves the first visible position at
                // -1.
                val layoutManager =
                    recyclerView.layoutManager as? SpanLayoutConfigGridLayoutManager

                val firstVisibleItem: Int = layoutManager?.findFirstVisibleItemPosition() ?: -1

                val items = adapter?.items

                // Index of the first PaymentSnippetType5Data in the adapter, or -1 when there is
                // none or no adapter.
                val cartPositionItem =
                    items?.withIndex()?.find { (_, snippetData) ->
                        snippetData is PaymentSnippetType5Data
                    }?.index ?: -1

                // Read fresh on every scroll event instead of being cached, so a new header from
                // refreshLD takes effect on the next scroll.
                val headerData = viewModel?.refreshLD?.value

                // The sticky header is shown once the snippet it belongs to has scrolled above the first visible item
                headerData?.let { stickyHeader ->
                    val cartItemData =
                        adapter?.getItem(cartPositionItem) as? PaymentSnippetType5Data

                    // Nothing changes unless the found item's id equals the header id. Two null
                    // ids also compare equal here.
                    if (cartItemData?.id == stickyHeader.id) {
                        // With the item at index 3, a first visible position of 4 shows the
                        // header, while a first visible position of 3 or less takes the hide
                        // branch.
                        if (cartPositionItem < firstVisibleItem) {
                            separator?.visibility = View.GONE
                            stickySeparator?.visibility = View.VISIBLE
                            // The visibility check keeps repeated scroll callbacks from restarting
                            // a fade on a header that is already shown.
                            if (stickyHeadContainer?.visibility != View.VISIBLE) {
                                // isRunning != true is also true when no animator exists yet, so
                                // the first scroll can start a fade.
                                if (showAnimator?.isRunning != true) {
                                    showAnimator?.cancel()
                                    stickyHeadContainer?.let {
                                        // The fade-in is given 500 as its length argument, against
                                        // 300 for the fade-out below.
                                        showAnimator =
                                            ViewAnimations.fadeIn(
                                                it,
                                                500,
                                            )
                                        showAnimator?.start()
                                        // Painted with the same indigo 050 used for the toolbar,
                                        // so the header matches the bar above it.
                                        stickyHeadContainer?.setBackgroundColor(
                                            ResourceHelper.getColor(R.color.sushi_indigo_050),
                                        )
                                    }
                                }
                            }
                        } else {
                            // The sticky separator hides at once, while the container itself fades
                            // out.
                            stickySeparator?.visibility = View.GONE
                            if (stickyHeadContainer?.visibility != View.GONE) {
                                if (hideAnimator?.isRunning != true) {
                                    hideAnimator?.cancel()
                                    stickyHeadContainer?.let {
                                        hideAnimator =
                                            ViewAnimations.fadeOut(
                                                it,
                                                300,
                                                true,
                                            )
                                        hideAnimator?.start()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    /**
     * Results from activities started by this fragment are passed unchanged to the view model,
     * which owns the request codes.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel?.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is tried before the host context. If whichever is chosen does not
        // implement PopupListener, the listener stays null.
        popupListener = (parentFragment ?: context) as? PopupListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.payments_options_fragment, container, false)
    }

    /**
     * The scroll listener is detached here so the RecyclerView no longer calls back into this
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        showAnimator = null
        hideAnimator = null
        recyclerView?.removeOnScrollListener(scrollListener)
    }

    override fun onDetach() {
        super.onDetach()
        popupListener = null
    }

    /**
     * The order matters. Views are bound first, the view model is built before the adapter
     * callbacks and observers use it, and refreshPage runs only after every stream is observed.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById(R.id.toolbar)
        backButton = view.findViewById(R.id.back_button)
        recyclerView = view.findViewById(R.id.recycler_view)
        separator = view.findViewById(R.id.separator)
        stickySeparator = view.findViewById(R.id.sticky_separator)
        noContentView = view.findViewById(R.id.ncv)
        pageTitle = view.findViewById(R.id.page_title)

        stickyHeadContainer = view.findViewById(R.id.sticky_head_container)
        // The sticky header's children are looked up inside its container rather than the whole
        // view.
        stickyTitle = stickyHeadContainer?.findViewById(R.id.sticky_title)
        stickyImage = stickyHeadContainer?.findViewById(R.id.sticky_image)
        stickyCheckBox = stickyHeadContainer?.findViewById(R.id.sticky_checkbox)
        checkBoxContainer = stickyHeadContainer?.findViewById(R.id.check_box)

        refreshProgressContainer = view.findViewById(R.id.refresh_progress_container)

        // indigo 050 is resolved against the current context. When there is no context, the
        // fallback is the same colour taken from resources.
        val colorData =
            ColorData(
                "indigo",
                "050",
            )
        val finalColor =
            context?.let { resolveColorData(it, colorData) }
                ?: ResourceHelper.getColor(
                    R.color.sushi_indigo_050,
                )
        val currentBackgroundColor = finalColor
        // statusBarColor starts as that same resource colour, so when the resolved value equals
        // it, neither the toolbar nor the status bar is repainted.
        if (currentBackgroundColor != statusBarColor) {
            toolbar?.setBackgroundColor(currentBackgroundColor)
            // The window is touched only while the fragment is added and its activity is neither
            // finishing nor destroyed.
            if (isAdded) {
                val activity = activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    // A failure when setting the window colour is reported through
                    // PaymentTrackingDispatcher instead of being thrown.
                    try {
                        activity.window?.statusBarColor = currentBackgroundColor
                    } catch (e: Exception) {
                        PaymentTrackingDispatcher.dispatchException(PaymentSdkState.paymentsTracker, e, null)
                    }
                    // setLightStatusBar still runs when setting the colour threw, as it sits
                    // outside the try.
                    activity.setLightStatusBar()
                }
            }
            statusBarColor = currentBackgroundColor
        }

        // A missing argument, or one of another type, leaves initModel null through the safe cast.
        initModel = arguments?.getSerializable("init_model") as? PaymentOptionsInitModel
        context?.let {
            initModel?.headerMap = ApiHeaderProvider.getHeaders(it)
        }
        // The factory is given this fragment. ViewModelProvider returns an existing
        // PaymentsOptionsViewModelImpl for this owner if one exists, and builds one otherwise.
        val viewModelFactory: ViewModelProvider.Factory = PaymentOptionsViewModelFactory(this)
        viewModel =
            ViewModelProvider(this, viewModelFactory)
                .get(PaymentsOptionsViewModelImpl::class.java)

        toolbar?.visibility = View.VISIBLE

        (activity as? PaymentsOptionsActivityV5)?.let { activity ->
            activity.shadowView?.visibility = View.GONE

            activity.setSupportActionBar(toolbar)
            activity.supportActionBar?.show()
        }
        noContentView?.setRetryClickListener(SnippetClickListener(this, 29))
        refreshProgressContainer?.setOnTouchListener(HomeTouchListener2(5))
        // Removing first means this listener is never registered twice on the same RecyclerView.
        recyclerView?.apply {
            removeOnScrollListener(scrollListener)
            addOnScrollListener(scrollListener)
        }
        // The adapter is built only when an activity is present. Otherwise it stays null, and the
        // spacing decoration below is skipped.
        activity?.let { activity ->

            adapter =
                UniversalAdapter(
                    SnippetFactory.createSnippets(
                        object :
                            PaymentsSnippetInteractionProviderImpl(activity) {

                            override fun onPaymentSnippetType4ItemClicked(
                                data: PaymentSnippetType1Data,
                            ) {
                                viewModel?.onActionItemClicked(data?.clickAction, null)
                            }

                            override fun onPaymentSnippetType5ItemClicked(
                                data: PaymentSnippetType1Data,
                            ) {
                                viewModel?.onActionItemClicked(data?.clickAction, null)
                            }

                            override fun onPaymentSnippetType1RightIconClicked(
                                data: ActionItemData?,
                            ) {
                                viewModel?.onActionItemClicked(data, null)
                            }

                            override fun onPaymentSnippetType1RadioButtonClicked(
                                data: PaymentSnippetType1Data?,
                            ) {
                                viewModel?.onActionItemClicked(
                                    data?.clickAction,
                                    null,
                                )
                            }

                            override fun onPaymentSnippetType1ContainerClicked(
                                data: PaymentSnippetType1Data?,
                            ) {
                                viewModel?.onActionItemClicked(
                                    data?.clickAction,
                                    null,
                                )
                            }

                            override fun onPaymentSnippetType1ButtonClicked(
                                data: ButtonData?,
                            ) {
                                viewModel?.onActionItemClicked(
                                    data?.clickAction,
                                    null,
                                )
                            }

                            override fun onPaymentSnippetType5ContainerClicked(
                                data: PaymentSnippetType5Data?,
                            ) {
                                viewModel?.onActionItemClicked(
                                    data?.clickAction,
                                    null,
                                )
                            }

                            override fun onPaymentSnippetType5ContainerRightButtonClicked(
                                data: ButtonData,
                            ) {
                                viewModel?.onActionItemClicked(
                                    data?.clickAction,
                                    null,
                                )
                            }

                            override fun onPaymentSnippetType5ContainerToggled(
                                data: PaymentSnippetType5Data?,
                            ) {
                                // A Type5 toggle takes the same view model path as the Type4,
                                // Type3 and Type2 toggles.
                                viewModel?.onPaymentSnippetType1Clicked(data)
                            }

                            override fun onPaymentSnippetType4ContainerClicked(
                                data: PaymentSnippetType4Data?,
                            ) {
                                viewModel?.onActionItemClicked(
                                    data?.clickAction,
                                    null,
                                )
                            }

                            override fun onPaymentSnippetType4ContainerToggled(
                                data: PaymentSnippetType4Data?,
                            ) {
                                viewModel?.onPaymentSnippetType1Clicked(data)
                            }

                            override fun onPaymentSnippetType3ExpandedRightButtonClicked(
                                data: ButtonData?,
                            ) {
                                viewModel?.onActionItemClicked(
                                    data?.clickAction,
                                    null,
                                )
                            }

                            override fun onPaymentSnippetType3ExpandedLeftButtonClicked(
                                data: ButtonData?,
                            ) {
                                viewModel?.onActionItemClicked(
                                    data?.clickAction,
                                    null,
                                )
                            }

                            // This is the only callback that passes a checked state. Its action
                            // comes from the checkbox data, not from a snippet clickAction.
                            override fun onPaymentSnippetType5CheckBoxClicked(
                                isChecked: Boolean?,
                                data: ImageTextCheckBox3Data,
                            ) {
                                viewModel?.onActionItemClicked(
                                    data?.checkBoxData?.clickActionData,
                                    isChecked,
                                )
                            }

                            override fun onPaymentSnippetType3ContainerClicked(
                                data: PaymentSnippetType3Data?,
                            ) {
                                viewModel?.onActionItemClicked(
                                    data?.clickAction,
                                    null,
                                )
                            }

                            override fun onPaymentSnippetType3ContainerToggled(
                                data: PaymentSnippetType3Data?,
                            ) {
                                viewModel?.onPaymentSnippetType1Clicked(data)
                            }

                            // The Type2 expanded bottom button is the only callback with its own
                            // view model method; it receives the whole snippet data.
                            override fun onPaymentSnippetType2ExpandedBottomButtonClicked(
                                data: PaymentSnippetType2Data?,
                            ) {
                                viewModel?.onPaymentSnippetType2ExpandedBottomButtonClicked(data)
                            }

                            override fun onPaymentSnippetType2ContainerClicked(
                                data: PaymentSnippetType2Data?,
                            ) {
                                viewModel?.onActionItemClicked(
                                    data?.clickAction,
                                    null,
                                )
                            }

                            override fun onPaymentSnippetType2ContainerToggled(
                                data: PaymentSnippetType2Data?,
                            ) {
                                viewModel?.onPaymentSnippetType1Clicked(data)
                            }

                            override fun onV2ImageTextSnippetType79Clicked(
                                data: V2ImageTextSnippetType79Data?,
                            ) {
                                viewModel?.onActionItemClicked(
                                    data?.clickAction,
                                    null,
                                )
                            }
                        },
                    ),
                )
        }

        // requireContext throws if the fragment is no longer attached. The layout manager is set
        // before the adapter is attached.
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(requireContext())
        recyclerView?.adapter = adapter

        // The spacing decoration needs the adapter to build its configuration, with page-side
        // spacing taken from the sushi_spacing_page_side dimension.
        adapter?.let {
            recyclerView?.addItemDecoration(
                SpacingItemDecoration(
                    PaymentsSpacingConfiguration(
                        ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side),
                        it,
                    ),
                ),
            )
        }
        // Decorations are drawn in the order they are added: spacing, then gradient dividers, then
        // borders. The last two get helper providers built from this fragment.
        recyclerView?.addItemDecoration(GradientDividerDecoration(SnippetRadiusProvider(this)))
        recyclerView?.addItemDecoration(BorderDecoration(BorderDataProvider(this)))

        // Each stream gets an observer class built with this fragment and an index. One class is
        // reused for several streams under different indexes, so the pairing on each line decides
        // which handling a stream gets.
        viewModel?.headerLD?.observe(
            viewLifecycleOwner,
            PaymentOptionsEventObserver(this, 0),
        )
        viewModel?.rvItemsLD?.observe(
            viewLifecycleOwner,
            PaymentOptionsCartObserver(this, 1),
        )
        viewModel?.refreshLD?.observe(
            viewLifecycleOwner,
            PaymentOptionsObserver(this, 1),
        )
        viewModel?.startActivityForResult?.observe(
            viewLifecycleOwner,
            PaymentOptionsEventObserver(this, 2),
        )
        viewModel?.navigationLD?.observe(
            viewLifecycleOwner,
            PaymentOptionsDataObserver(this, 2),
        )
        viewModel?.snackbarLD?.observe(
            viewLifecycleOwner,
            PaymentOptionsResultObserver(this, 2),
        )
        viewModel?.isLoadingLD?.observe(
            viewLifecycleOwner,
            PaymentOptionsWalletObserver(this, 2),
        )
        viewModel?.isButtonEnabledLD?.observe(
            viewLifecycleOwner,
            PaymentOptionsCartObserver(this, 2),
        )
        viewModel?.walletsLD?.observe(
            viewLifecycleOwner,
            PaymentOptionsObserver(this, 2),
        )
        viewModel?.showToastLD?.observe(
            viewLifecycleOwner,
            PaymentOptionsEventObserver(this, 3),
        )
        viewModel?.finishLD?.observe(
            viewLifecycleOwner,
            PaymentOptionsDataObserver(this, 0),
        )
        viewModel?.bottomButtonLD?.observe(
            viewLifecycleOwner,
            PaymentOptionsResultObserver(this, 0),
        )
        viewModel?.showProgressBarLD?.observe(
            viewLifecycleOwner,
            PaymentOptionsWalletObserver(this, 0),
        )
        viewModel?.rvScrollLD?.observe(
            viewLifecycleOwner,
            PaymentOptionsCartObserver(this, 0),
        )
        viewModel?.errorLD?.observe(
            viewLifecycleOwner,
            PaymentOptionsObserver(this, 0),
        )
        viewModel?.dialogLD?.observe(
            viewLifecycleOwner,
            PaymentOptionsEventObserver(this, 1),
        )
        viewModel?.verifyCardLD?.observe(
            viewLifecycleOwner,
            PaymentOptionsDataObserver(this, 1),
        )
        viewModel?.progressLD?.observe(
            viewLifecycleOwner,
            PaymentOptionsResultObserver(this, 1),
        )
        viewModel?.resolveClickAction?.observe(
            viewLifecycleOwner,
            PaymentOptionsWalletObserver(this, 1),
        )
        // Called last so that every observer above is already registered when the page starts
        // loading.
        viewModel?.refreshPage(false)
    }

    /**
     * Implemented by the parent fragment or the host context, whichever onAttach finds first.
     */
    interface PopupListener {

        fun showPopup(popup: Popup?)
    }

    companion object {}
}
