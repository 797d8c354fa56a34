/*
 * Runs the gift card cart screen: it inflates the layout, binds its views, gets a view model
 * scoped to this fragment, observes every stream the view model exposes and only then asks it to
 * load the cart. Data goes from the view model's live data into the list adapter, header, cart
 * button, progress overlay, toasts and the error banner. Action streams and taps meet in
 * handleClickAction, which sends alerts, deeplinks and other actions to a dialog, the SDK listener
 * or the ordering host. A successful payment with a title shows a success panel and runs a delayed
 * runnable; otherwise its success action is dispatched at once. Pending handler callbacks are
 * cleared with the view, while the event receiver stays subscribed from onCreate to onDestroy.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.menucart.viewmodels.SwitchObserver
import com.library.zomato.ordering.menucart.views.UiEventDispatcher
import com.library.zomato.ordering.views.genericformbottomsheet.LambdaObserver
import com.library.zomato.ordering.referralScratchCard.view.MultiTypeFunctionObserver
import com.library.zomato.ordering.restaurant.viewholder.SwitchedActionRunnable
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.OrderingUtils
import com.library.zomato.ordering.utils.ThemeUtils
import com.library.zomato.ordering.utils.TooltipTrackerHelper
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCartPaymentStatusResponse
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCartRequestData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel.GiftCardPurchaseViewModel
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel.GiftCartViewModelImpl
import com.zomato.android.zcommons.anim.DineActionAnimationHelper
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.fragments.ZomatoFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AlertDialogHelper
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.helper.BorderDecoration
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.snippets.GenericCartButton
import java.lang.ref.WeakReference
import payments.zomato.paymentkit.basePaymentHelper.CartButtonNetworkData
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData

class GiftCartFragment : ZomatoFragment() {

    /**
     * Assigned in onViewCreated, so it is null before the view exists, and every use goes through
     * a safe call.
     */
    var viewModel: GiftCardPurchaseViewModel? = null
    var requestData: GiftCartRequestData? = null
    var cartButtonContainer: LinearLayout? = null
    var genericCartButton: GenericCartButton? = null
    var recyclerView: ZTouchInterceptRecyclerView? = null
    var refreshProgressContainer: LinearLayout? = null
    var nitroOverlay: BaseNitroOverlay<NitroOverlayData?>? = null
    var paymentSuccessView: View? = null
    var payBillAnimContainer: View? = null

    var processingPaymentText: ZTextView? = null
    var noCvvFlowContainer: FrameLayout? = null
    var toolbarBackArrow: ZIconFontTextView? = null
    var headerTitle: ZTextView? = null
    var userErrorText: ZTextView? = null

    /**
     * A new handler is created for each success payload that has a title; onDestroyView drops its
     * queued callbacks so the delayed runnable cannot touch a destroyed view.
     */
    var paymentSuccessHandler: Handler? = null
    var cleanupHandler: Handler? = null
    var hasPendingResult: Boolean = false

    /**
     * Built once per fragment instance on first access. If no activity is attached at that moment,
     * it falls back to an adapter with an empty renderer list, so no snippet type could be
     * rendered.
     */
    val adapter by lazy {
        activity?.let { activity ->
            UniversalAdapter(
                SnippetRendererFactory.createSnippetRenderers(
                    SnippetInteractionProvider(activity, "key_interaction_source_gift_cards")
                )
            )
        } ?: UniversalAdapter(ArrayList())
    }

    /**
     * Lazy, so it captures the progress title, bar, cancel button, cart button and container as
     * they are at first use. It must first be read after onViewCreated has assigned
     * payBillAnimContainer and genericCartButton, otherwise every WeakReference holds null.
     */
    val cartActionAnimationHelper by lazy {
        DineActionAnimationHelper(
            WeakReference(payBillAnimContainer?.findViewById<ZTextView>(R.id.dineActionProgressTitle)),
            WeakReference(payBillAnimContainer?.findViewById<ZProgressBar>(R.id.dineActionProgressBar)),
            WeakReference(payBillAnimContainer?.findViewById<ZButton>(R.id.dineActionProgressCancel)),
            WeakReference(genericCartButton),
            WeakReference(payBillAnimContainer),
        )
    }

    /**
     * The same instance is passed to subscribe in onCreate and to unsubscribe in onDestroy, so the
     * pair matches and no second receiver stays registered.
     */
    val eventReceiver = GiftCartObserver2(this, 1)

    /**
     * Central router for actions from the view model and from success payloads. An AlertData
     * becomes a dialog, a DeeplinkActionData with a url goes to the SDK listener, and every other
     * action, including a deeplink with an empty url, goes to the ordering host.
     */
    fun handleClickAction(actionData: ActionItemData?) {
        // Drops the action when the fragment is detached or the activity is finishing or
        // destroyed, so no dialog or navigation starts on a dead screen.
        if (!isAdded || activity == null || activity?.isFinishing == true || activity?.isDestroyed == true) {
            return
        }

        val activity = activity ?: return
        val clickAction = actionData?.actionData
        when (clickAction) {
            is AlertData -> {
                // Both dialog callbacks call onBackPressed, so either button leaves the screen.
                AlertDialogHelper.showAlertDialog(
                    clickAction,
                    ContextThemeWrapper(context, R.style.AppTheme),
                    {
                        activity.onBackPressed()
                    },
                    {
                        activity.onBackPressed()
                    }
                )
            }
            is DeeplinkActionData -> {
                val url = clickAction.url

                // A null or empty url skips this block and falls through to the host call below.
                if (!url.isNullOrEmpty()) {
                    val requestCode = clickAction.requestCode
                    // With a request code, the page is opened for a result that returns through
                    // onActivityResult; the code is narrowed with toInt, so a value outside Int
                    // range would be truncated.
                    if (requestCode != null) {
                        OrderSDK.getInstance().orderingActionListener
                            ?.openRestaurantPage(activity, url, requestCode.toInt())
                    } else {
                        // Without a request code, a web view is opened, an event is posted on the
                        // bus and the activity finishes, so the cart is not left underneath.
                        OrderSDK.getInstance().orderingActionListener?.openWebView(activity, url)
                        EventBus.post(
                            EventMessage(
                                TooltipTrackerHelper
                            )
                        )
                        activity.finish()
                    }
                    return
                }

                if (actionData != null) {
                    OrderingUtils.orderingHost?.handleItemAction(
                        activity,
                        actionData,
                        null
                    )
                }
            }
            else -> {
                // Any other action type, or a null actionData, is passed on whole; a null
                // actionData does nothing.
                if (actionData != null) {
                    OrderingUtils.orderingHost?.handleItemAction(
                        activity,
                        actionData,
                        null
                    )
                }
            }
        }
    }

    /**
     * Returning false tells the base fragment this screen does not support reloading.
     */
    override fun canReload(): Boolean {
        return false
    }

    /**
     * Every result is handed to the view model; the fragment keeps no request state of its own.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel?.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribed in onCreate rather than onViewCreated, so events still arrive while the view
        // is torn down and rebuilt.
        EventBus.subscribe(ThemeUtils, eventReceiver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gift_cart, container, false)
    }

    override fun onDestroy() {
        EventBus.unsubscribe(ThemeUtils, eventReceiver)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Removes every queued runnable and message from both handlers; the success runnable
        // posted with a 2000 ms delay is dropped if the view goes before it fires.
        paymentSuccessHandler?.removeCallbacksAndMessages(null)
        cleanupHandler?.removeCallbacksAndMessages(null)
        cleanupHandler = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe cast yields null when the argument is missing or of another type, and that null
        // is passed to applyCartRequest unchanged.
        requestData = arguments?.getSerializable("init_model") as? GiftCartRequestData
        val llHeader = view.findViewById<LinearLayout>(R.id.llHeader)
        toolbarBackArrow = view.findViewById<ZIconFontTextView>(R.id.toolbar_arrow_back)
        headerTitle = view.findViewById<ZTextView>(R.id.header_title)
        userErrorText = view.findViewById<ZTextView>(R.id.userErrorText)
        cartButtonContainer = view.findViewById<LinearLayout>(R.id.cartButtonContainer)
        payBillAnimContainer = view.findViewById<View>(R.id.payBillAnimContainer)
        genericCartButton = view.findViewById<GenericCartButton>(R.id.genericCartButton)
        recyclerView = view.findViewById<ZTouchInterceptRecyclerView>(R.id.recycler_view)
        refreshProgressContainer = view.findViewById<LinearLayout>(R.id.refreshProgressContainer)
        nitroOverlay = view.findViewById<BaseNitroOverlay<NitroOverlayData?>?>(R.id.overlay)
        cartButtonContainer = view.findViewById<LinearLayout?>(R.id.cartButtonContainer)
        val pgFailure = view.findViewById<FrameLayout?>(R.id.pg_failure)
        processingPaymentText = view.findViewById<ZTextView?>(R.id.processingPaymentText)
        paymentSuccessView = view.findViewById<View?>(R.id.payment_success)
        noCvvFlowContainer = view.findViewById<FrameLayout?>(R.id.no_cvv_flow_container)

        // Owned by the fragment rather than the activity, so the same instance survives
        // configuration changes; the factory receives this fragment.
        viewModel = ViewModelProvider(
            this,
            GiftCardViewModelFactory(this)
        ).get(GiftCartViewModelImpl::class.java)
        // The request is applied before any observer is registered and before loadCart, which is
        // the last call in this method.
        viewModel?.applyCartRequest(requestData)
        // Each emission replaces the whole list; the unchecked cast assumes every item is a
        // UniversalRvData.
        viewModel?.rvItemsLD?.observe(viewLifecycleOwner, MultiTypeFunctionObserver({ items ->
            @Suppress("UNCHECKED_CAST")
            adapter.replaceItems(items as List<UniversalRvData>)
        }, 11))

        viewModel?.nitroOverlayLD?.observe(viewLifecycleOwner, FragmentDataObserver(this, 1))

        // The back arrow listener is set again on every header emission; only the title comes from
        // the header data.
        viewModel?.headerDataLD?.observe(viewLifecycleOwner, LambdaObserver({ headerData ->
            toolbarBackArrow?.setOnClickListener(GiftCartClickListener(this, 0))
            headerTitle?.bindTextDataWithDefaults(
                ZTextData.create(35, headerData?.title)
            )
        }, 15))
        viewModel?.cartButtonDataLD?.observe(viewLifecycleOwner, GiftCartObserver(this, 0))
        viewModel?.openCardNoCvvFlow?.observe(viewLifecycleOwner, GiftCartObserver2(this, 0))
        viewModel?.closeCardNoCvvFlow?.observe(viewLifecycleOwner, UiEventDispatcher(this, 21))
        viewModel?.paymentSuccessfulLD?.observe(viewLifecycleOwner, MultiTypeFunctionObserver({
            val response = it as? GiftCartPaymentStatusResponse
            val title = response?.paymentSuccessData?.title
            // A title picks the success screen path; a null or empty title skips the panel and the
            // delay.
            if (!title.isNullOrEmpty()) {
                // Show the success screen briefly before continuing
                paymentSuccessHandler = Handler()
                paymentSuccessView?.visibility = View.VISIBLE
                paymentSuccessView?.findViewById<ZTextView>(R.id.title)?.bindTextDataWithDefaults(
                    ZTextData.create(
                        25,
                        text = response?.paymentSuccessData?.title,
                        colorRes = R.color.sushi_black
                    )
                )
                // After 2000 ms the runnable runs with the same response; the example delay is
                // fixed here, not taken from the payload.
                paymentSuccessHandler?.postDelayed(
                    SwitchedActionRunnable(
                        this,
                        4,
                        response,
                    ),
                    2000L,
                )
            } else {
                // With no title, the success action goes straight to the router, which ignores it
                // if the screen is already closing.
                handleClickAction(response?.successAction)
            }
        }, 13))

        viewModel?.paymentFailureLD?.observe(
            viewLifecycleOwner,
            SwitchedFunctionObserver({ infoTag ->
                val activity = activity
                if (isAdded && activity != null && activity?.isFinishing == false && activity?.isDestroyed == false) {
                    // Falls back to an empty string when the payload is not a PaymentFailureData
                    // or has no title, so a toast still appears.
                    Toast.makeText(
                        activity,
                        (infoTag as? PaymentFailureData)?.title ?: "",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }, 4)
        )
        viewModel?.actionData?.observe(viewLifecycleOwner, LambdaObserver({ actionItemData ->
            handleClickAction(actionData = actionItemData)
            val activity = activity
            // The host also handles alerts and deeplinks with a url, but only while the activity is
            // neither finishing nor destroyed; other actions already reached it above.
            val clickAction = actionItemData?.actionData
            val handledAbove = clickAction !is AlertData &&
                (clickAction !is DeeplinkActionData || clickAction.url.isNullOrEmpty())
            if (isAdded && activity != null && activity?.isFinishing == false && !handledAbove) {
                if (activity?.isDestroyed != true) {
                    OrderingUtils.orderingHost
                        ?.handleItemAction(activity, actionItemData, null)
                }
            }
        }, 16))
        viewModel?.startActivityForResult?.observe(viewLifecycleOwner, GiftCartObserver(this, 1))
        viewModel?.paymentInProgressLD?.observe(viewLifecycleOwner, SwitchedFunctionObserver({
            // Null hides the processing overlay; any other value shows it, and a value that is not
            // ZTextData binds as null.
            if (it == null) {
                refreshProgressContainer?.visibility = View.GONE
            } else {
                refreshProgressContainer?.visibility = View.VISIBLE
                processingPaymentText?.bindTextDataWithDefaults(it as? ZTextData)
            }
        }, 3))
        viewModel?.showToastLD?.observe(
            viewLifecycleOwner,
            LambdaObserver(
                {
                    val activity = activity
                    if (isAdded && activity != null &&
                        activity?.isFinishing == false && activity?.isDestroyed == false
                    ) {
                        // Shown only while the fragment is attached and the activity alive,
                        // matching the guard used by handleClickAction.
                        Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                    }
                },
                14,
            )
        )
        viewModel?.startPlaceOrderProgress?.observe(
            viewLifecycleOwner,
            SwitchObserver({
                // A null value starts nothing; the first non-null value also builds the lazy
                // animation helper.
                it?.let { data -> cartActionAnimationHelper.startAnimation(data, UIKitDataTrackerProviderImpl) }
            }, 15)
        )
        viewModel?.toggleCartButtonContainer?.observe(viewLifecycleOwner, FunctionObserver({
            if (!isAdded || activity == null ||
                activity?.isFinishing == true || activity?.isDestroyed == true
            ) {
                return@FunctionObserver
            }
            // Only true shows the container; false and null both hide it.
            cartButtonContainer?.visibility = if (it == true) View.VISIBLE else View.GONE
        }, 1))

        viewModel?.checkoutLiveData?.observe(viewLifecycleOwner, LiveDataCallbackDispatcher({
            if (!isAdded || activity == null ||
                activity?.isFinishing == true || activity?.isDestroyed == true
            ) {
                return@LiveDataCallbackDispatcher
            }
            val message = it as? String
            // An empty or null message hides the banner but is still bound, so stale text is
            // replaced.
            userErrorText?.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
            userErrorText?.bindTextDataWithDefaults(
                ZTextData.create(
                    11,
                    TextData(message),
                    colorRes = R.color.sushi_color_white
                )
            )
        }, 0))

        // Despite its name, this stream shows no toast: it forwards the right button's click
        // action from a CartButtonNetworkData to the host, and ignores null values or other types.
        viewModel?.toastLiveData?.observe(
            viewLifecycleOwner,
            MultiTypeFunctionObserver({ cartNetworkData ->
                if (!isAdded || activity == null ||
                    activity?.isFinishing == true || activity?.isDestroyed == true ||
                    cartNetworkData == null
                ) {
                    return@MultiTypeFunctionObserver
                }
                (cartNetworkData as? CartButtonNetworkData)?.rightButtonData?.clickAction?.let { actionItemData ->
                    activity?.let { it1 ->
                        OrderingUtils.orderingHost?.handleItemAction(it1, actionItemData, null)
                    }
                }
            }, 12)
        )
        genericCartButton
            ?.findViewById<View>(R.id.cl_cart_payment)
            ?.apply {
                // Enlarges the payment part of the cart button by 5 percent on both axes and
                // applies a wider start padding than the other three sides.
                scaleX = 1.05f
                scaleY = 1.05f
                setPadding(
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                )
            }
        recyclerView?.let {
            it.itemAnimator = GiftCartItemAnimator()
            // Children are recycled when the manager detaches, and item spans come from a provider
            // holding this fragment.
            it.layoutManager = SpanLayoutConfigGridLayoutManager(
                it.context,
                itemLookup = GiftCartItemProvider(this)
            ).apply { recycleChildrenOnDetach = true }
            it.adapter = adapter
            it.layoutAnimation = AnimationUtils.loadLayoutAnimation(
                context,
                R.anim.layout_animation_fall_down
            )
            // Decorations are drawn in the order added: spacing first, then the gradient divider,
            // then the border. The spacing config shares the adapter so it can read the current
            // items.
            it.addItemDecoration(
                SpacingItemDecoration(
                    GifCardsSpacingConfiguration(adapter = adapter)
                )
            )
            it.addItemDecoration(GradientDividerDecoration(GiftCartCornerProvider(this)))
            it.addItemDecoration(BorderDecoration(GiftCartBorderProvider(this)))
        }
        // Taps on the cart button go through a listener that holds this fragment.
        genericCartButton?.setCartClickListener(GiftCartButtonListener(this))
        payBillAnimContainer
            ?.findViewById<ZProgressBar>(R.id.dineActionProgressBar)
            ?.run {
                // Fill and stroke use the same grey, so the stroke does not show as a separate
                // outline.
                setRectBackgroundWithDefaults(
                    bgColor = resources.getColor(R.color.sushi_grey_200),
                    strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_alone),
                    strokeColor = resources.getColor(R.color.sushi_grey_200),
                    cornerRadius = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                )
            }

        // Called after every observer is in place, so no emission from the load reaches the view
        // model before something observes it.
        viewModel?.loadCart()
    }

    companion object
}
