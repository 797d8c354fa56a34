/*
 * Shows a donation cart as a bottom-sheet dialog, made of a recycler view of cart snippets, a cart
 * button, overlays and a payment progress animation. onViewCreated binds the views and rounds
 * their bottom corners. onActivityCreated then reads the init model, obtains the view model
 * through CartViewModelFactory, subscribes observers to its LiveData, configures the list and the
 * button, and finally calls loadCart. The two lazy helpers depend on this order: the adapter needs
 * the view model and the animation helper needs the bound views. A dismiss listener found in
 * onAttach is told when the cart closes, unless isDismissHandled says that has already been dealt
 * with.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.DispatchObserver
import com.application.zomato.brandreferral.view.LiveDataObserver
import com.application.zomato.feedingindia.cartPage.data.FeedingIndiaCartInitModel
import com.application.zomato.feedingindia.cartPage.domain.FeedingIndiaCartView
import com.application.zomato.feedingindia.cartPage.domain.FeedingIndiaCartViewModelImpl
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.utils.BottomSheetUtils
import com.zomato.android.zcommons.anim.DineActionAnimationHelper
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.baseinterface.BaseListener
import com.zomato.android.zcommons.baseinterface.KeyboardAwareActivity
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.recyclerViews.universalRV.viewRenderer.SeparatorRenderer2
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.InputTypeViewRenderer
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.lib.snippets.GenericCartButton
import java.lang.ref.WeakReference

class FeedingIndiaCartFragment : BaseBottomSheetProviderFragment(), BaseListener {

    lateinit var crossButton: ZIconFontTextView
    lateinit var crossButtonContainer: FrameLayout
    lateinit var cartRv: ZTouchInterceptRecyclerView
    lateinit var background_view: View
    lateinit var cartButtonContainer: LinearLayout
    lateinit var genericCartButton: GenericCartButton
    lateinit var overlay: NitroOverlay<NitroOverlayData>

    lateinit var pgFailure: FrameLayout

    /**
     * Nullable, unlike the other bound views, so a layout without this container leaves it null
     * instead of failing.
     */
    var noCvvFlowContainer: FrameLayout? = null

    lateinit var processingPaymentText: ZTextView
    lateinit var refreshProgressContainer: LinearLayout

    lateinit var payBillAnimContainer: View

    /**
     * Implemented by the parent fragment or the host activity, which onAttach looks up.
     */
    interface CartDismissListener {
        fun onCartDismissed()
    }

    var dismissListener: CartDismissListener? = null

    /**
     * Makes the slide-in animation play only the first time the cart button container is shown
     * after being hidden; updateCartButton resets it when the container is hidden.
     */
    var isCartAnimated: Boolean = false
    var handler: Handler? = null
    /**
     * While true, onDismiss does not notify the dismiss listener.
     */
    var isDismissHandled = false

    /**
     * Built on first access of adapter, which first happens in onActivityCreated after viewModel
     * is assigned; the cast to FeedingIndiaCartViewModelImpl fails if viewModel is still null at
     * that point.
     */
    val adapterLazy: Lazy<UniversalAdapter> =
        lazy {
            UniversalAdapter(
                SnippetRendererFactory.createSnippetRenderers(
                    viewModel as FeedingIndiaCartViewModelImpl,
                    mutableListOf(
                        CitizenShipCheckboxRenderer(viewModel),
                        SeparatorRenderer2(),
                        DonationOptionsViewRenderer(viewModel),
                        InputTypeViewRenderer(),
                        InputTextTypeRenderer(),
                        // The cart's section titles and donation information rows are TitleRvData.
                        com.zomato.ui.lib.utils.rv.viewrenderer.TitleViewRenderer(viewModel as FeedingIndiaCartViewModelImpl)
                    )
                )
            )
        }

    /**
     * Must not be read before onViewCreated has bound payBillAnimContainer and genericCartButton.
     * The views are held through weak references, so the helper does not keep them alive.
     */
    val cartActionAnimationHelperLazy =
        lazy {
            DineActionAnimationHelper(
                WeakReference(payBillAnimContainer.findViewById(R.id.dineActionProgressTitle)),
                WeakReference(payBillAnimContainer.findViewById(R.id.dineActionProgressBar)),
                WeakReference(payBillAnimContainer.findViewById(R.id.dineActionProgressCancel)),
                WeakReference(genericCartButton),
                WeakReference(payBillAnimContainer)
            )
        }

    val cartActionAnimationHelper: DineActionAnimationHelper by cartActionAnimationHelperLazy

    var viewModel: FeedingIndiaCartView? = null
    var initModel: FeedingIndiaCartInitModel? = null

    val adapter: UniversalAdapter by adapterLazy

    companion object {}

    /**
     * A parent fragment takes precedence over the activity. For example, if a parent fragment
     * exists but does not implement the listener, the result is null even when the activity does
     * implement it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val listener =
            when {
                parentFragment != null -> parentFragment as? CartDismissListener
                context is CartDismissListener -> context
                else -> null
            }
        dismissListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is in place before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with a wrapper that uses AppTheme, so the cart views take the app theme and not
        // the bottom-sheet dialog theme.
        val view = View.inflate(
            ContextThemeWrapper(activity, R.style.AppTheme),
            R.layout.fragment_feedingindia_cart,
            container
        )

        // Does nothing when there is no dialog, for example when the fragment is embedded rather
        // than shown as a dialog.
        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            layoutParams.windowAnimations = R.style.DialogAnimationCart
            window.attributes = layoutParams
        }

        // Deferred through the view's message queue, so it runs after onCreateView returns.
        view.post(ViewPostRunnable(view, 0))
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must come before the view model is obtained, because the factory reads initModel's query
        // map. When a retained view model already exists, the factory is not called and the new
        // value is not passed on.
        initModel = arguments?.getSerializable("init_model") as? FeedingIndiaCartInitModel
        viewModel =
            ViewModelProvider(this, CartViewModelFactory(this))
                .get(FeedingIndiaCartViewModelImpl::class.java)

        // Every observer is bound to viewLifecycleOwner and is removed when the view is destroyed.
        // The same observer classes are reused with different integer arguments for different
        // streams.
        viewModel?.run {
            rvItemsLD.observe(viewLifecycleOwner, FeedingIndiaCartObserver(this@FeedingIndiaCartFragment, 0))
            nitroOverlayLD.observe(viewLifecycleOwner, FeedingIndiaCartObserver2(this@FeedingIndiaCartFragment, 1))
            cartButtonDataLD.observe(viewLifecycleOwner, FeedingIndiaCartMultiObserver(this@FeedingIndiaCartFragment, 0, this))
            donateNowButtonDisabledStateLd.observe(
                viewLifecycleOwner,
                CartActionHandler(this@FeedingIndiaCartFragment, 0, this)
            )
            cartButtonError.observe(viewLifecycleOwner, DispatchObserver(this@FeedingIndiaCartFragment, 1, this))
            paymentSuccessfulLD.observe(viewLifecycleOwner, FeedingIndiaCartStatusObserver(this@FeedingIndiaCartFragment, 1))
            paymentFailureLD.observe(viewLifecycleOwner, FeedingIndiaCartObserver(this@FeedingIndiaCartFragment, 2))
            startActivityForResult.observe(viewLifecycleOwner, FeedingIndiaCartObserver2(this@FeedingIndiaCartFragment, 2))
            openCardNoCvvFlow.observe(viewLifecycleOwner, FeedingIndiaCartMessageObserver(this@FeedingIndiaCartFragment, 1))
            closeCardNoCvvFlow.observe(viewLifecycleOwner, FeedingIndiaCartAnimationObserver(this@FeedingIndiaCartFragment, 1))
            paymentInProgressLD.observe(viewLifecycleOwner, FeedingIndiaCartObserver2(this@FeedingIndiaCartFragment, 0))
            showToastLD.observe(viewLifecycleOwner, FeedingIndiaCartMessageObserver(this@FeedingIndiaCartFragment, 0))
            startPlaceOrderProgress.observe(viewLifecycleOwner, FeedingIndiaCartAnimationObserver(this@FeedingIndiaCartFragment, 0))
            changeUIDataEvent.observe(viewLifecycleOwner, LiveDataObserver<Any?>(this@FeedingIndiaCartFragment, 2))
            toggleCartButtonContainer.observe(viewLifecycleOwner, FeedingIndiaCartStatusObserver(this@FeedingIndiaCartFragment, 0))
            finishFragmentLd.observe(viewLifecycleOwner, FeedingIndiaCartObserver(this@FeedingIndiaCartFragment, 1))
        }

        // Tapping outside the sheet cancels it, which then goes through onDismiss.
        dialog?.run { setCanceledOnTouchOutside(true) }

        // Enlarges the payment part of the cart button by 5% and gives it a larger left padding
        // (macro spacing) than its other sides (femto spacing).
        genericCartButton.findViewById<View>(R.id.cl_cart_payment)?.run {
            scaleX = 1.05f
            scaleY = 1.05f
            val padding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            val horizontalPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            setPadding(horizontalPadding, padding, padding, padding)
        }

        // This is the first read of adapter, so the adapter lazy is created here with viewModel
        // already set.
        cartRv.apply {
            itemAnimator = ReusableHolderItemAnimator()
            layoutManager =
                SpanLayoutConfigGridLayoutManager(
                    requireContext(),
                    itemLookup = CartItemProvider(this@FeedingIndiaCartFragment)
                ).apply {
                    isAutoMeasureEnabled = true
                }
            adapter = this@FeedingIndiaCartFragment.adapter
            layoutAnimation =
                AnimationUtils.loadLayoutAnimation(
                    this@FeedingIndiaCartFragment.context,
                    R.anim.layout_animation_fall_down
                )
            // The spacing config receives the same adapter instance that the list uses.
            addItemDecoration(
                SpacingItemDecoration(FeedingIndiaSpacingConfig(this@FeedingIndiaCartFragment.adapter))
            )
        }

        genericCartButton.setCartClickListener(CartButtonListener(this))

        payBillAnimContainer
            .findViewById<ZProgressBar>(R.id.dineActionProgressBar)
            ?.run {
                setRectBackgroundWithDefaults(
                    bgColor = resources.getColor(R.color.sushi_grey_200),
                    cornerRadius = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_alone),
                    strokeColor = resources.getColor(R.color.sushi_grey_200),
                    strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                )
            }

        // Swallows every touch, so taps do not reach the views beneath while the refresh progress
        // is shown.
        refreshProgressContainer.setOnTouchListener { _, _ -> true }
        // Runs last, after the observers, list and button are in place to take the cart data.
        viewModel?.loadCart()
    }

    /**
     * Hands the whole result to the view model, which owns the payment flows started through
     * startActivityForResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel?.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * Notifies the listener before the base dismissal; if isDismissHandled is true, the
     * notification is skipped.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (!isDismissHandled) {
            dismissListener?.onCartDismissed()
        }
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        // Passing null removes every pending callback and message, so none runs against a
        // destroyed view.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Only activities that are BaseActivity instances get the view model as their keyboard
        // listener; any other host is left alone.
        val keyboardActivity: KeyboardAwareActivity? = activity as? BaseActivity
        keyboardActivity?.run {
            setKeyboardListener(viewModel)
        }
    }

    /**
     * Runs before onActivityCreated, so all lateinit views are bound before the observers can
     * touch them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        background_view = view.findViewById(R.id.background_view)
        cartButtonContainer = view.findViewById(R.id.cartButtonContainer)
        cartRv = view.findViewById(R.id.cart_rv)
        crossButton = view.findViewById(R.id.crossButton)
        crossButtonContainer = view.findViewById(R.id.crossButtonContainer)
        genericCartButton = view.findViewById(R.id.genericCartButton)
        overlay = view.findViewById(R.id.overlay)
        payBillAnimContainer = view.findViewById(R.id.payBillAnimContainer)
        pgFailure = view.findViewById(R.id.pg_failure)
        processingPaymentText = view.findViewById(R.id.processingPaymentText)
        refreshProgressContainer = view.findViewById(R.id.refreshProgressContainer)
        noCvvFlowContainer = view.findViewById(R.id.no_cvv_flow_container)

        BottomSheetUtils.setupBottomSheet(
            bottomSheetDialog = dialog,
            bottomSheetRootView = null,
            bottomSheetSearchBox = crossButtonContainer,
            bottomSheetCloseIcon = crossButton,
            closeEventHandler = {
                val it = activity
                if (it?.isFinishing == false && !it.isDestroyed) {
                    dismiss()
                }
            }
        )

        // All the layered containers get the same bottom corner radius, so any one of them can be
        // shown on top without its corners standing out.
        background_view.setBottomRoundOutline(
            ResourceHelper.getDimension(
                R.dimen.sushi_spacing_base
            )
        )

        cartRv.setBottomRoundOutline(
            ResourceHelper.getDimension(
                R.dimen.sushi_spacing_base
            )
        )

        pgFailure.setBottomRoundOutline(
            ResourceHelper.getDimension(
                R.dimen.sushi_spacing_base
            )
        )

        noCvvFlowContainer.setBottomRoundOutline(
            ResourceHelper.getDimension(
                R.dimen.sushi_spacing_base
            )
        )

        refreshProgressContainer.setBottomRoundOutline(
            ResourceHelper.getDimension(
                R.dimen.sushi_spacing_base
            )
        )

        overlay.setBottomRoundOutline(
            ResourceHelper.getDimension(
                R.dimen.sushi_spacing_base
            )
        )

        payBillAnimContainer.setBottomRoundOutline(
            ResourceHelper.getDimension(
                R.dimen.sushi_spacing_base
            )
        )
    }

    /**
     * Returns early, without changes, when the container is already GONE and either no data has
     * arrived or the citizenship toggle is false. For example, with the toggle false and the
     * container GONE, valid data keeps it hidden. With the toggle not yet set (null), the same
     * data shows it. With the container VISIBLE and null data, the code falls through to hide it.
     */
    fun updateCartButton(
        buttonData: GenericCartButton.CartButtonData?,
        checkoutEnabled: Boolean,
        cartMessage: String?
    ) {
        // A container hidden by the unticked citizenship checkbox stays hidden; one hidden by
        // null data shows again once valid data arrives.
        if ((buttonData == null || viewModel?.toggleCartButtonContainer?.value == false) &&
            cartButtonContainer.visibility == View.GONE) return
        // A blank or null message turns the message off. Any other text becomes a 12-size white
        // line on the button.
        if (cartMessage.isNullOrBlank()) {
            buttonData?.run {
                showCartMessage = false
                cartMessageData = null
            }
        } else {
            buttonData?.run {
                cartMessageData =
                    ZTextData.create(
                        12,
                        TextData(cartMessage),
                        color = R.color.sushi_white
                    )
                showCartMessage = true
            }
        }
        // Both the data flag here and setCheckoutEnabled below receive the negation of
        // checkoutEnabled, so passing true sets them to false.
        buttonData?.checkoutCardEnabled = checkoutEnabled.not()
        if (buttonData != null) {
            cartButtonContainer.visibility = View.VISIBLE
            genericCartButton.setCartButtonData(buttonData)
            genericCartButton.setCheckoutEnabled(checkoutEnabled.not())
            // The slide-in plays once per appearance, because hiding the container clears
            // isCartAnimated.
            if (isCartAnimated.not()) {
                isCartAnimated = true
                val anim =
                    AnimationUtils.loadAnimation(
                        cartButtonContainer.context,
                        R.anim.item_animation_slide_from_bottom
                    )
                cartButtonContainer.startAnimation(anim)
            }
            // A taller container leaves room for the cart message line
            val height =
                if ((buttonData.cartMessageData?.text?.length ?: 0) > 0) {
                    R.dimen.size_100
                } else {
                    R.dimen.size_80
                }
            ViewUtils.setViewHeight(ResourceHelper.getDimensionPixelSize(height), cartButtonContainer)
        } else {
            // Clearing the flag lets the container animate in again the next time data arrives.
            cartButtonContainer.visibility = View.GONE
            isCartAnimated = false
        }
    }

    /**
     * A BaseListener event closes the sheet, and onDismiss then notifies the listener.
     */
    override fun onEvent() {
        dismiss()
    }
}
