/*
 * Shows a cart as a list of server-driven snippets, either inside a bottom sheet or as a full
 * window, depending on the init model's pageType. onCreateView reads the init model from the
 * arguments, builds the adapter and RecyclerView, and observes GenericCartViewModel's LiveData to
 * drive the list, header, footers, buttons, loaders and payment flows; it ends by calling
 * refreshPaymentInfo(true). Snippet clicks, header buttons and view model events all go through
 * handleAction, which dispatches on action type. The lazy chain initModel, dataFetcher,
 * repository, paymentHelper, viewModel means the init model must be read before viewModel is first
 * touched.
 */
package com.application.zomato.genericcart

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.bookmarks.views.actionsheets.ActionClickListener as ActionSheetClickListener
import com.application.zomato.databinding.ContentLayoutBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartLocationViewHolder
import com.library.zomato.ordering.orderForSomeOne.data.VerifyPrimaryNumberActionData
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.RefreshDispatcher
import com.library.zomato.ordering.utils.BottomSheetUtils
import com.library.zomato.ordering.utils.CartEvent
import com.library.zomato.ordering.utils.NoCvvFlowUtils
import com.zomato.android.zcommons.anim.DineActionAnimationHelper
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.chatsdk.chatuikit.helpers.FragmentUtils
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.action.UpdatePriceActionData
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.utils.AnimationHelper
import com.zomato.ui.lib.utils.setRoundedCorners
import com.zomato.ui.lib.utils.rv.viewrenderer.ZCheckBoxType3ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.StepperPricePayload
import java.lang.ref.WeakReference

class GenericCartFragment : BaseBottomSheetProviderFragment() {

    /**
     * Set in onCreateView; every view access goes through ?. so calls made before inflation or
     * after the binding is gone do nothing.
     */
    internal var binding: ContentLayoutBinding? = null
    internal var adapter: UniversalAdapter? = null
    /**
     * Read from the "init_model" argument; a pageType of "bottomSheet" switches on the bottom
     * sheet sizing, close handling and post-layout step.
     */
    private var initModel: GenericCartInitModel? = null
    /**
     * Makes the slide-in layout animation run only for the first list the view model delivers, not
     * on every refresh.
     */
    private var layoutAnimated: Boolean = false

    /**
     * Subscribed to CartEvent in onCreateView and unsubscribed in onDestroy.
     */
    private val eventListener = GenericCartRefreshObserver(this, 3)

    private val baseSpace =
        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    internal val microSpace =
        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
    internal val dimen_100 =
        ResourceHelper.getDimensionPixelOffset(
            R.dimen.size_100,
        )
    /**
     * Added to dimen_100 whenever the list's bottom padding is reset; for example extraPadding 40
     * with dimen_100 at 100 px gives 140 px of bottom padding.
     */
    var extraPadding = 0

    /**
     * Built on first use with initModel!!, so initModel must be non-null by then or this throws;
     * onCreateView sets it before the first viewModel access.
     */
    private val dataFetcher by lazy { GenericCartDataFetcher(initModel!!) }

    /**
     * Created on the first no-CVV close event and released in onDestroyView, which also drops any
     * pending delayed runnable.
     */
    private var handler: Handler? = null

    /**
     * The views are looked up once, on first access, so reading this before the binding is
     * inflated would leave every reference empty for the fragment's lifetime.
     */
    val animationHelper by lazy {
        DineActionAnimationHelper(
            WeakReference(binding?.contentFrame?.findViewById<ZTextView>(R.id.dineActionProgressTitle)),
            WeakReference(binding?.contentFrame?.findViewById<ZProgressBar>(R.id.dineActionProgressBar)),
            WeakReference(binding?.contentFrame?.findViewById<ZButton>(R.id.dineActionProgressCancel)),
            WeakReference(binding?.cartButton),
            WeakReference(binding?.contentFrame)
        )
    }

    /**
     * Shares the single dataFetcher; onActivityResult writes the chosen location straight into it.
     */
    private val repository by lazy { GenericCartRequestState(dataFetcher) }
    /**
     * Holds the context weakly, so the helper does not keep the activity alive after it is
     * destroyed.
     */
    private val paymentHelper by lazy { GenericCartPaymentHelperImpl(WeakReference(requireContext()), repository) }

    /**
     * Scoped to this fragment through ViewModelProvider, so the factory runs only when no instance
     * is stored yet.
     */
    val viewModel: GenericCartViewModel by lazy {
        ViewModelProvider(
            this,
            GenericCartViewModel.Factory(
                repository,
                paymentHelper,
                initModel,
            )
        ).get(GenericCartViewModel::class.java)
    }

    /**
     * Created only if the binding has a bottom footer layout; the offer snackbar observer binds
     * into it.
     */
    private var cartViewHolder: CartLocationViewHolder? = null

    /**
     * Implemented by the host activity; every call is a safe cast, so a host that does not
     * implement it gets no callbacks.
     */
    interface InteractionListener {
        fun onAction(actionData: ActionItemData?)

        fun onGenericCartDismissed()
    }

    /**
     * Location picks are recognised by request code, an OK result and the "extra_zomato_location"
     * extra; every other result goes to the payment helper.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_LOCATION && resultCode == Activity.RESULT_OK && data != null &&
            data.hasExtra("extra_zomato_location")
        ) {
            // The extra is cast with as?, so a value of another type yields null and the result is
            // ignored.
            val zomatoLocation =
                data.extras?.getSerializable("extra_zomato_location") as? ZomatoLocation
            if (zomatoLocation != null) {
                // The location is stored before the refresh so the refreshed request is built with
                // it.
                repository.location = zomatoLocation
                viewModel.refreshPaymentInfo(true)
            }
        } else {
            // This includes the personal details result started from handleAction and payment SDK
            // results started by the paymentSdkIntent observer.
            viewModel.paymentHelper.handleActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_generic_cart,
            container,
            false,
            null
        )

        // Must run before the first viewModel access below, since the lazy data fetcher
        // dereferences initModel.
        initModel = arguments?.getSerializable("init_model") as? GenericCartInitModel
        EventBus.subscribe(CartEvent, eventListener)
        // Each snippet click callback passes its click action to handleAction; the stepper
        // callbacks also update the price shown in place.
        adapter = UniversalAdapter(
            SnippetRendererFactory.createSnippetRenderers(
                snippetInteractionProvider = object :
                    SnippetInteractionProvider(
                        activity = requireActivity(),
                        interactionSource = "key_interaction_source_generic_cart",
                    ) {
                    override fun onV2ImageTextSnippetType79Clicked(
                        data: V2ImageTextSnippetType79Data?,
                    ) {
                        handleAction(data?.rightContainer?.button?.clickAction)
                    }

                    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {
                        handleAction(data?.rightContainer?.button?.clickAction)
                    }

                    override fun onV3ImageTextSnippetType22ButtonClick(button: ButtonData?) {
                        handleAction(button?.clickAction)
                    }

                    override fun onZSavingSnippetType2RightButtonClicked(actionItemData: ActionItemData?) {
                        handleAction(actionItemData)
                    }

                    override fun onZSavingSnippetType2BottomButtonClicked(actionItemData: ActionItemData?) {
                        handleAction(actionItemData)
                    }

                    override fun onV3ImageTextSnippetType22RightIconClick(data: ActionItemData?) {
                        handleAction(data)
                    }

                    // The base handling runs first, then the row's price and count are updated
                    // locally by updateStepperCount.
                    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {
                        super.onV2ImageTextSnippetType79StepperDecrement(data)
                        updateStepperCount(data, false)
                    }

                    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {
                        super.onV2ImageTextSnippetType79StepperIncrement(data)
                        updateStepperCount(data, true)
                    }
                },
                adapter = listOf(ZCheckBoxType3ViewRenderer(GenericCartCheckBoxListener(this)))
            )
        )

        // The grid layout manager asks GenericCartGridItemProvider for span settings per item.
        binding?.recyclerView?.apply {
            layoutManager =
                SpanLayoutConfigGridLayoutManager(
                    context,
                    itemLookup = GenericCartGridItemProvider(this@GenericCartFragment),
                )
            adapter = this@GenericCartFragment.adapter

            AnimationHelper.applyLayoutAnimation(
                R.anim.layout_animation_slide_from_bottom,
                binding?.recyclerView
            )

            // Both decorations need the adapter to inspect items, so they are added only when it
            // exists.
            this@GenericCartFragment.adapter?.let {
                addItemDecoration(
                    SpacingItemDecoration(
                        GenericCartSpacingConfig(
                            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side),
                            it
                        ),
                    ),
                )
                val extraSpace = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                addItemDecoration(
                    GradientDividerDecoration(
                        SnippetStyleProvider(it, this),
                        extraSpace,
                        ResourceHelper.getColor(R.color.sushi_grey_100),
                        context,
                    ),
                )
            }
        }
        binding?.bottomFooterLayout?.let {
            cartViewHolder = CartLocationViewHolder(it, GenericCartActionListener(this))
        }
        binding?.iconText?.setOnClickListener(ActionSheetClickListener(this, 2))

        // Replaces the whole list on each emission; the layout animation is scheduled only the
        // first time.
        viewModel.cartItemsLiveData.observe(viewLifecycleOwner) {
            adapter?.setItems(it)
            if (!layoutAnimated) {
                layoutAnimated = true
                binding?.recyclerView?.scheduleLayoutAnimation()
            }
            // For bottom sheets, a runnable is posted to the root view once the list has laid out.
            binding?.recyclerView.runAfterLayout {
                if (initModel?.pageType == "bottomSheet") {
                    this@GenericCartFragment.view?.let { rootView ->
                        rootView.post(androidx.camera.camera2.internal.k(this@GenericCartFragment, 9, rootView))
                    }
                }
            }
        }

        // Padding is left to GenericCartPaddingUpdater only when shouldAddOffset is false and the
        // cart message view exists; a null config makes the check null, which is not true, so the
        // default padding branch runs.
        viewModel.pageUiConfigLiveData.observe(viewLifecycleOwner) {
            val message = binding?.cartButton?.findViewById<ZTextView>(R.id.tv_cart_message)
            if (it?.shouldAddOffset?.let { shouldAdd -> !shouldAdd && message != null } == true) {
                message?.post(GenericCartPaddingUpdater(this, message))
            } else {
                binding?.recyclerView?.let {
                    it.setPadding(
                        baseSpace,
                        microSpace,
                        baseSpace,
                        extraPadding.plus(dimen_100)
                    )
                }
            }
            // Falls back to sushi_grey_100 when the fragment has no context.
            val bgColor = context?.let { context ->
                resolveColorData(context, it?.bgColor)
            } ?: ResourceHelper.getColor(R.color.sushi_grey_100)

            binding?.root?.setBackgroundColor(bgColor)
        }

        // Only LoadingState toggles the shimmer; other view states leave it as it is.
        viewModel.loadingStateLiveData.observe(viewLifecycleOwner) {
            if (it is GenericCartViewModel.ViewState.LoadingState) {
                binding?.shimmerView?.visibility = if (it.isLoading) View.VISIBLE else View.GONE
            }
        }

        // A non-null snackbar shows and binds the footer; post returns a Boolean, so the early
        // return happens whenever the footer exists, and only a null snackbar or missing footer
        // reaches the hide below.
        viewModel.offerSnackBarLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                binding?.bottomFooterLayout?.visibility = View.VISIBLE
                cartViewHolder?.bind(
                    CartLocationData(
                        title = it.title,
                        titleLeftImage = it.leftIcon,
                        subtitle1 = it.subtitle1,
                        subtitle2 = it.subtitle2,
                        rightButton = it.rightButton,
                        bgColor = it.bgColor,
                        id = it.id,
                        subtitle3 = it.subtitle3,
                        subtitle4 = it.subtitle4,
                        checkBoxData = it.checkBoxData,
                        subtitle5TopSeparator = it.subtitle5TopSeparator,
                        bottomCheckboxContainer = it.bottomCheckboxContainer,
                        subtitle3LeftIcon = it.subtitle3LeftIcon,
                        subtitle3Spacing = ResourceHelper.getDimension(R.dimen.sushi_spacing_extra),
                        leftImage = it.leftImage,
                        accessibilityText = it.contentDescription?.accessibilityTextToRead,
                    ).apply {
                        extractAndSaveBaseTrackingData(it)
                    }
                )
                if (binding?.bottomFooterLayout?.post(BottomPaddingRunnable(this)) != null) {
                    return@observe
                }
            }
            binding?.bottomFooterLayout?.visibility = View.GONE
        }

        // Showing the input container hides the offer footer, since both sit in the bottom area.
        viewModel.bottomInputContainerData.observe(viewLifecycleOwner) {
            var showed = false
            if (it != null) {
                binding?.bottomFooterLayout?.visibility = View.GONE
                binding?.mainLayout?.visibility = View.VISIBLE
                it.toggleButtonData?.let { binding?.toggleSwitch?.setChecked(it.isSelected) }
                binding?.toggleSwitch?.setControlColor(ResourceHelper.getColor(R.color.sushi_green_500))
                binding?.localityText?.setTextData(ZTextData.create(23, it.titleData))
                binding?.mainLayout?.post(BottomPaddingRunnable(this, binding?.mainLayout))
                showed = true
            }
            if (!showed) binding?.mainLayout?.visibility = View.GONE
        }

        // Back clicks are forwarded to the host activity rather than handled here.
        viewModel.backClickAction.observe(viewLifecycleOwner) { action ->
            (activity as? InteractionListener)?.onAction(action)
        }

        viewModel.paymentSuccessLiveData.observe(viewLifecycleOwner) {
            it?.successAction?.let { action -> handleAction(action) }
        }

        // The toast is shown only while the fragment is attached and its activity is neither
        // finishing nor destroyed.
        viewModel.paymentFailureLiveData.observe(viewLifecycleOwner) {
            val message = it?.message
            if (message != null &&
                isAdded && activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed
            ) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            }
        }

        viewModel.searchBarLiveData.observe(viewLifecycleOwner, GenericCartAnimationObserver(this, 3))

        viewModel.fullScreenProgress.observe(viewLifecycleOwner) {
            binding?.overlay?.setItem(it)
        }
        // With no cart button, only the bottom padding is reset to extraPadding plus dimen_100;
        // start, top and end are kept.
        viewModel.cartButtonData.observe(viewLifecycleOwner) {
            if (it != null) {
                binding?.cartButton?.visibility = View.VISIBLE
                binding?.cartButton?.setCartButtonData(it)
                binding?.cartButton?.setCartClickListener(GenericCartButtonListener(this))
                binding?.cartButton?.findViewById<ZTextView>(R.id.tv_cart_message)?.let {
                    it.post(androidx.camera.camera2.internal.DispatchRunnable(this, 5, it))
                }
            } else {
                binding?.cartButton?.visibility = View.GONE
                binding?.recyclerView?.let {
                    it.setPadding(it.paddingStart, it.paddingTop, it.paddingEnd, extraPadding.plus(dimen_100))
                }
            }
        }
        // The button container is cleared before adding buttons, so repeated emissions do not
        // stack duplicates.
        viewModel.headerData.observe(viewLifecycleOwner) {
            if (it != null) {
                binding?.toolbar?.visibility = View.VISIBLE
                binding?.subtitleText?.setTextData(ZTextData.create(25, it.titleData))
                binding?.titleText?.setTextData(ZTextData.create(22, it.subtitleData))
                binding?.footerLayout?.removeAllViews()
                it.rightButtons?.forEach { button ->
                    val actualButton = ZButton(requireContext()).apply {
                        setButtonData(button)
                    }
                    binding?.footerLayout?.addView(actualButton)
                    button.clickAction?.let { clickAction ->
                        actualButton.setOnClickListener(ActionClickListener(this, clickAction))
                    }
                }
            } else {
                binding?.toolbar?.visibility = View.GONE
            }
        }

        // first is the Intent and second the request code; the result comes back through
        // onActivityResult to the payment helper.
        viewModel.paymentSdkIntentLiveData.observe(viewLifecycleOwner) {
            if (isAdded &&
                activity != null &&
                !requireActivity().isFinishing &&
                !requireActivity().isDestroyed
            ) {
                startActivityForResult(
                    it.first, it.second
                )
            }
        }

        // Nothing opens when there is no data or the activity is gone; the no-CVV screen is placed
        // into overlayFrame.
        viewModel.cardNoCvvOpenFlow.observe(viewLifecycleOwner) {
            if (it == null ||
                !isAdded ||
                activity == null ||
                (
                    requireActivity().isFinishing ||
                        requireActivity().isDestroyed
                    )
            )
                return@observe
            NoCvvFlowUtils.showNoCvvFragment(
                this@GenericCartFragment,
                childFragmentManager,
                binding?.overlayFrame,
                it
            )
        }

        // The close runs 1000 ms later through the shared handler, which onDestroyView clears so a
        // destroyed view is never touched.
        viewModel.cardNoCvvCloseFlow.observe(viewLifecycleOwner) {
            if (handler == null) {
                handler = Handler()
            }
            handler?.postDelayed(ChildFragmentRunnable(this), 1000L)
        }

        // Both actions are tried in order; handleAction ignores whichever is null.
        viewModel.placeOrderResult.observe(viewLifecycleOwner) {
            handleAction(action = it?.postPaymentClickAction)
            handleAction(action = it?.failureAction)
        }

        viewModel.actionItemEvent.observe(viewLifecycleOwner) {
            if (isAdded && activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                if (it != null) {
                    handleAction(it)
                }
            }
        }

        // Any change in payment parameters triggers a full payment refresh, whatever the value.
        viewModel.paymentParamsLiveData.observe(viewLifecycleOwner) {
            viewModel.refreshPaymentInfo(true)
        }

        // While loading, the bottom sheet cannot be swiped away or cancelled by an outside tap;
        // both are restored when loading ends.
        viewModel.loadingLD.observe(viewLifecycleOwner) {
            (dialog as? BottomSheetDialog)?.behavior?.isHideable = !it
            dialog?.setCanceledOnTouchOutside(!it)
        }

        // setButtonData decides the checkout button's visibility, and that decides whether the
        // cart button shows instead; the impression is tracked only when the checkout button is
        // visible.
        viewModel.checkoutButton.observe(viewLifecycleOwner) {
            binding?.actionButton?.setButtonData(it, R.dimen.dimen_0)
            binding?.actionButton?.setOnClickListener(CheckoutClickListener(this))
            if (binding?.actionButton?.visibility == View.VISIBLE) {
                binding?.cartButton?.visibility = View.GONE
                UIKitDataTrackerProviderImpl.trackAll(it, "impression", null, null, null)
            } else {
                binding?.cartButton?.visibility = View.VISIBLE
            }
        }

        viewModel.successAction.observe(viewLifecycleOwner) {
            handleAction(it)
        }

        // Initial load, made after every observer is registered so the first emissions reach the
        // views.
        viewModel.refreshPaymentInfo(true)
        return binding?.root
    }

    /**
     * Pairs with the subscription made in onCreateView.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.unsubscribe(CartEvent, eventListener)
    }

    /**
     * Pending delayed runnables are removed before the view goes away so none runs against a
     * destroyed view.
     */
    override fun onDestroyView() {
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroyView()
    }

    /**
     * Tells the host after dismissal so it can react to the cart closing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? InteractionListener)?.onGenericCartDismissed()
    }

    /**
     * Bottom sheets get 95% of the screen height (a 2000 px screen gives 1900 px), a close button
     * and rounded overlay corners; other page types only lose the window's background dim.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (initModel?.pageType == "bottomSheet") {
            (binding?.root as? ViewGroup)?.findViewById<View>(R.id.coordinator_layout)?.let {
                val layoutParams = it.layoutParams
                layoutParams.height = (ViewUtils.getScreenHeight() * 0.95f).toInt()
                it.layoutParams = layoutParams
            }
            BottomSheetUtils.setupBottomSheet(
                dialog,
                binding?.root,
                binding?.divider,
                binding?.divider?.findViewById<ZIconFontTextView>(R.id.closeButton)
            ) {
                // Dismissal is skipped when the activity is gone, but the cross button tap is
                // tracked either way.
                if (isAdded && activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                    dismissAllowingStateLoss()
                }
                UIKitDataTrackerProviderImpl.trackAll(viewModel.cartPageResponse?.crossButtonData, "tap", null, null, null)
            }
            setRoundedCorners(
                binding?.overlayFrame,
                ResourceHelper.getDimension(R.dimen.sushi_spacing_base)
            )
        } else {
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    /**
     * Recomputes the row's price text from the unit price and new count, e.g. unit price 50, count
     * 2 and an increment give count 3 and prefixText plus the formatted 150.0; a decrement from 1
     * gives count 0 and a single space as the price. Rows without UpdatePriceActionData are left
     * unchanged.
     */
    fun GenericCartFragment.updateStepperCount(
        data: V2ImageTextSnippetType79Data?,
        shouldIncrement: Boolean,
    ) {
        (data?.rightContainer?.stepper?.clickAction?.actionData as? UpdatePriceActionData)?.let { updatePriceActionData ->
            val price = updatePriceActionData.unitPrice?.toDouble() ?: 0.0
            // A missing count starts at 0, so a decrement yields -1, which also gets the blank
            // price.
            var count = data.rightContainer?.stepper?.count ?: 0
            if (shouldIncrement) count++ else count--
            val newPrice = if (count > 0) {
                "${updatePriceActionData.prefixText}${MenuCartUIHelper.getFormattedPrice(count * price)}"
            } else {
                " "
            }
            // The row is found by matching snippet id; if it is not in the adapter, no payload is
            // sent and no secondary actions run.
            val index = adapter?.items?.indexOfFirst {
                it is V2ImageTextSnippetType79Data && it.id == data.id
            }
            if (index != null && index > -1) {
                // A negative unit price sends only the count, with no price text.
                if (price < 0.0) {
                    adapter?.notifyItemChanged(index, StepperPricePayload(null, count))
                } else {
                    adapter?.notifyItemChanged(index, StepperPricePayload(newPrice, count))
                }
                // Each secondary action runs with the new count and the snippet id, and only when
                // the snippet has an id.
                data.rightContainer?.stepper?.secondaryClickActions?.forEach { action ->
                    data.id?.let { id ->
                        handleAction(action = action, count = count, snippetId = id)
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Request codes that route activity results in onActivityResult: the location code is
         * handled here, the personal details one falls through to the payment helper.
         */
        private const val REQUEST_CODE_LOCATION = 17011
        private const val REQUEST_CODE_PERSONAL_DETAILS = 23436
    }

    /**
     * Checks run in a fixed order: refresh_pages by type, then VerifyPrimaryNumberActionData by
     * data class, then place_order, then dismiss_page, and anything else goes to
     * resolveActionItem; a null action does nothing. defaultFormValue, count and snippetId are
     * used only by the refresh listener.
     */
    fun handleAction(
        action: ActionItemData?,
        defaultFormValue: String = "",
        count: Int = 0,
        snippetId: String = ""
    ) {
        action?.let {
            val actionData = it.actionData
            if (it.actionType == "refresh_pages") {
                RefreshDispatcher.dispatchRefresh(
                    action,
                    GenericCartRefreshListener(this, defaultFormValue, count, snippetId)
                )
            } else if (actionData is VerifyPrimaryNumberActionData) {
                // Builds the extras for the personal details screen; a missing country id becomes
                // 0.
                val bundle = Bundle()
                bundle.putInt(
                    "country_id", actionData.user?.phoneCountryId ?: 0
                )
                bundle.putString(
                    "delivery_alias", actionData.user?.get_name()
                )
                bundle.putString("phone", actionData.user?.phone)
                // This default is overwritten with the user's own flag whenever a user is present.
                bundle.putBoolean("is_phone_verified", true)
                // The ISD code is added only when the user's country code is non-blank.
                actionData.user
                    ?.let { user1 -> user1.phoneCountryCode?.takeIf { it.isNotBlank() } }
                    ?.let { countryCodeString ->
                        bundle.putInt(
                            "country_isd_code",
                            countryCodeString.toInt()
                        )
                    }
                actionData.user?.let { user ->
                    bundle.putBoolean(
                        "is_phone_verified", user.isPhoneVerified
                    )
                }
                val intent = Intent(activity, PersonalDetailsActivity::class.java).apply {
                    // The bundle is still being filled inside apply, so this key is included when
                    // putExtras copies it.
                    bundle.putInt("requestcode", 300)
                    putExtras(bundle)
                }
                startActivityForResult(intent, REQUEST_CODE_PERSONAL_DETAILS)
            } else if (it.actionType == "place_order") {
                viewModel.onPlaceOrderButtonClicked()
            } else if (it.actionType == "dismiss_page") {
                // The page is dismissed first, then any nested ActionItemData in the action data
                // is handled recursively.
                FragmentUtils.dismissSafely(this)
                (actionData as? ActionItemData)?.let { action ->
                    handleAction(action = action)
                }
            } else {
                resolveActionItem(requireContext(), it, null)
            }
        }
    }
}
