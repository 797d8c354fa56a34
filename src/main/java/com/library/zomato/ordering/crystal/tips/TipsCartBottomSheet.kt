/*
 * Shows a tip-selection cart in a bottom sheet and wires a TipsCartVM to its views. onViewCreated
 * binds the views and reads a TipsCartInitModel from saved state or arguments. It then gets the
 * view model through TipsViewModelFactory and observes its LiveData streams to drive the list,
 * overlay, cart button, progress, no-CVV container and toasts. It sets up the RecyclerView and
 * calls loadCart last. Activity results go back to the view model, and the Handler kept here has
 * its queue cleared when the view is destroyed.
 */
package com.library.zomato.ordering.crystal.tips

import android.annotation.SuppressLint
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
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartTipRenderer
import com.library.zomato.ordering.utils.BottomSheetUtils
import com.zomato.android.zcommons.anim.DineActionAnimationHelper
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartTipViewHolder
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.recyclerViews.universalRV.viewRenderer.SeparatorRenderer2
import com.zomato.ui.atomiclib.animation.DuplicateViewAnimationHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.helper.BorderDecoration
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator
import com.zomato.ui.lib.utils.GenericBottomSheetSpacingProvider
import java.lang.ref.WeakReference

/**
 * Package helpers such as TipsItemProvider, TipsSpacingProvider and TipsCartButtonListener are
 * built with this fragment as their argument.
 */
class TipsCartBottomSheet : BaseBottomSheetProviderFragment() {

    /**
     * Callbacks a host can register through actionListener, one for cancelling and one for a
     * chosen action.
     */
    interface TipsCartActionListener {
        fun onCancel()
        fun onActionSelected(actionItem: ActionItemData)
    }

    /**
     * Every result is passed to the view model without calling super. A result that arrives while
     * viewModel is still null is dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel?.handleActivityResult(requestCode, resultCode, data)
    }

    internal val adapter by lazy {
        // With an activity, the renderers come from SnippetRendererFactory, with a snippet
        // interaction provider plus tip and separator renderers. Without an activity, only the tip
        // renderer is registered, so separator items have no renderer.
        activity?.let { activity ->
            UniversalAdapter(
                SnippetRendererFactory.createSnippetRenderers(
                    SnippetInteractionProvider(
                        activity,
                        "key_interaction_source_rider_rating"
                    ),
                    listOf(
                        CartTipRenderer(viewModel as CartTipViewHolder.CartTipListener),
                        SeparatorRenderer2()
                    )
                )
            )
        } ?: UniversalAdapter(listOf(CartTipRenderer(viewModel as CartTipViewHolder.CartTipListener)))
    }

    /**
     * Looks up views inside payBillAnimContainer on first use, so it must not be touched before
     * onViewCreated. It is first used when startPlaceOrderProgress emits. Weak references keep the
     * helper from holding the views strongly.
     */
    internal val cartActionAnimationHelper by lazy {
        DineActionAnimationHelper(
            WeakReference(payBillAnimContainer.findViewById(R.id.dineActionProgressTitle)),
            WeakReference(payBillAnimContainer.findViewById(R.id.dineActionProgressBar)),
            WeakReference(payBillAnimContainer.findViewById(R.id.dineActionProgressCancel)),
            WeakReference(genericCartButton),
            WeakReference(payBillAnimContainer)
        )
    }

    /**
     * True while openCardNoCvvFlow last emitted a non-null value, and false again after
     * closeCardNoCvvFlow emits.
     */
    private var isNoCvvFlowOpen = false
    /**
     * Follows paymentInProgressLD: true while that stream holds non-null text, false once it emits
     * null.
     */
    internal var isProcessingPayment = false

    /** Read from the name: set once the order status of the cart has been tracked. */
    internal var isOrderStatusTracked = false
    /**
     * Stays null when neither saved state nor arguments hold a TipsCartInitModel under
     * "extra_data".
     */
    internal var initModel: TipsCartInitModel? = null
    internal var handler: Handler? = null
    internal var viewModel: TipsCartVM? = null

    /**
     * These lateinit views are assigned in onViewCreated, and reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var overlay: NitroOverlay<NitroOverlayData?>
    private lateinit var refreshProgressContainer: LinearLayout
    private lateinit var processingPaymentText: ZTextView
    private lateinit var dataContainer: FrameLayout
    private lateinit var crossButtonContainer: FrameLayout
    private lateinit var crossButton: ZIconFontTextView
    internal lateinit var title: ZTextView
    internal lateinit var bottomSeparator: NitroZSeparator
    internal lateinit var pgFailure: FrameLayout
    internal lateinit var genericCartButton: GenericCartButton
    private lateinit var tipsCartRecyclerView: ZTouchInterceptRecyclerView
    private lateinit var payBillAnimContainer: LinearLayout
    /**
     * Kept nullable, so the visibility updates below use safe calls and are skipped when the view
     * is not found.
     */
    internal var noCvvFlowContainer: FrameLayout? = null
    internal lateinit var cartButtonContainer: LinearLayout
    /**
     * Refers to the DuplicateViewAnimationHelper object itself rather than a new instance.
     */
    private val duplicateViewAnimator = DuplicateViewAnimationHelper

    internal var actionListener: TipsCartActionListener? = null

    /**
     * Inflates through the activity's context with attachToRoot false, leaving the fragment to
     * attach the returned view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? =
        LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_tips_cart, container, false)

    override fun onDestroyView() {
        // Pending callbacks are removed before the view goes away, so queued work does not run
        // against destroyed views.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroyView()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        overlay = view.findViewById(R.id.overlay)
        cartButtonContainer = view.findViewById(R.id.cartButtonContainer)
        refreshProgressContainer = view.findViewById(R.id.refreshProgressContainer)
        processingPaymentText = view.findViewById(R.id.processingPaymentText)
        dataContainer = view.findViewById(R.id.dataContainer)
        crossButtonContainer = view.findViewById(R.id.crossButtonContainer)
        crossButton = view.findViewById(R.id.crossButton)
        title = view.findViewById(R.id.title)
        bottomSeparator = view.findViewById(R.id.bottom_separator)
        pgFailure = view.findViewById(R.id.pg_failure)
        genericCartButton = view.findViewById(R.id.genericCartButton)
        tipsCartRecyclerView = view.findViewById(R.id.tipsCartRv)
        payBillAnimContainer = view.findViewById(R.id.payBillAnimContainer)
        noCvvFlowContainer = view.findViewById(R.id.no_cvv_flow_container)
        // Saved state takes precedence; arguments are read when it lacks the key
        initModel = (savedInstanceState?.getSerializable("extra_data") ?: arguments?.getSerializable("extra_data")) as? TipsCartInitModel
        // Scoped to this fragment, so the same TipsCartVMImpl is returned for as long as the
        // fragment's ViewModelStore lives.
        viewModel = ViewModelProvider(
            this,
            TipsViewModelFactory(this)
        ).get(TipsCartVMImpl::class.java)

        viewModel?.run {
            // Every observer is bound to viewLifecycleOwner, so it stops receiving updates once
            // the view is destroyed.
            rvItemsLD.observe(viewLifecycleOwner) {
                // A null list is ignored and the current items stay on screen.
                it?.let { adapter.setItems(it) }
            }
            nitroOverlayLD.observe(viewLifecycleOwner) {
                overlay.setItem(it)
            }
            cartButtonDataLD.observe(viewLifecycleOwner) {
                it?.let { data -> genericCartButton.setCartButtonData(data) }
            }
            // Any emission closes the sheet, and the value itself is not read.
            paymentSuccessfulLD.observe(viewLifecycleOwner) {
                dismiss()
            }
            paymentFailureLD.observe(viewLifecycleOwner) {
                pgFailure.visibility = View.VISIBLE
            }
            // The pair carries the intent and the request code, and the result comes back through
            // onActivityResult above.
            startActivityForResult.observe(viewLifecycleOwner) { request ->
                request?.let { this@TipsCartBottomSheet.startActivityForResult(it.first, it.second) }
            }
            paymentInProgressLD.observe(viewLifecycleOwner) { inProgress ->
                // A non-null text means a payment is in progress.
                isProcessingPayment = inProgress != null
                // While paying, the refresh overlay blocks touches and the cross button is hidden,
                // so the sheet cannot be closed from it.
                if (isProcessingPayment) {
                    refreshProgressContainer.visibility = View.VISIBLE
                    crossButton.visibility = View.GONE
                } else {
                    refreshProgressContainer.visibility = View.GONE
                    crossButton.visibility = View.VISIBLE
                }
            }
            // A non-null value shows the container and a null value hides it, the same as
            // closeCardNoCvvFlow does.
            openCardNoCvvFlow.observe(viewLifecycleOwner) {
                isNoCvvFlowOpen = it != null
                noCvvFlowContainer?.visibility = if (it != null) View.VISIBLE else View.GONE
            }
            closeCardNoCvvFlow.observe(viewLifecycleOwner) {
                isNoCvvFlowOpen = false
                noCvvFlowContainer?.visibility = View.GONE
            }
            showToastLD.observe(viewLifecycleOwner) { message ->
                message?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
            }
            startPlaceOrderProgress.observe(viewLifecycleOwner) { progress ->
                // The timed confirmation runs on the cart button, as in the gift cart.
                progress?.let { cartActionAnimationHelper.startAnimation(it, UIKitDataTrackerProviderImpl) }
            }
            // Duplicates are animated only when the payload asks for it and the view model reports
            // a payment in progress. The view model is then told to dismiss the sheet.
            duplicateAnimatorLD.observe(viewLifecycleOwner) { data ->
                if (data != null && data.shouldShowAnimation == true) {
                    if (this@TipsCartBottomSheet.viewModel?.isPaymentInProgress() == true) {
                        duplicateViewAnimator.animateDuplicates(data)
                        this@TipsCartBottomSheet.viewModel?.dismissSheet()
                    }
                }
            }
        }

        // A tap outside the sheet cancels the dialog.
        dialog?.setCanceledOnTouchOutside(true)
        BottomSheetUtils.setupBottomSheet(dialog, dataContainer, crossButtonContainer, crossButton) {
            // Dismisses only while the fragment is attached and its activity is neither finishing
            // nor destroyed, so a late close callback does nothing.
            if (isAdded && activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                dismiss()
            }
        }

        // Enlarges the payment area of the cart button by 5 percent and gives it macro padding at
        // the start and femto padding on the other three sides.
        genericCartButton.findViewById<View>(R.id.cl_cart_payment)?.apply {
            scaleX = 1.05f
            scaleY = 1.05f
            val otherSpacing = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
            setPadding(
                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
                otherSpacing,
                otherSpacing,
                otherSpacing
            )
        }

        tipsCartRecyclerView.itemAnimator = TipsItemAnimator()
        tipsCartRecyclerView.adapter = adapter
        tipsCartRecyclerView.layoutManager = SpanLayoutConfigGridLayoutManager(
            tipsCartRecyclerView.context,
            itemLookup = TipsItemProvider(this),
        )
        // RecyclerView adds up the offsets from every decoration, so the tips spacing and the
        // generic bottom-sheet spacing stack on each item.
        tipsCartRecyclerView.addItemDecoration(
            SpacingItemDecoration(TipsSpacingProvider(this))
        )
        tipsCartRecyclerView.addItemDecoration(
            SpacingItemDecoration(GenericBottomSheetSpacingProvider(adapter = adapter))
        )
        tipsCartRecyclerView.addItemDecoration(
            GradientDividerDecoration(
                TipsSnippetStyleProvider(this),
                fallbackColor = context?.resources?.getColor(R.color.sushi_white),
                context = context
            )
        )
        tipsCartRecyclerView.addItemDecoration(BorderDecoration(TipsBorderStyleProvider(this)))
        // Items fall into place when the list is first laid out.
        tipsCartRecyclerView.layoutAnimation =
            AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)

        genericCartButton.setCartClickListener(TipsCartButtonListener(this))

        // Gives the place-order progress bar a grey_200 rectangular background, using the alone
        // and femto dimensions for the two size arguments.
        payBillAnimContainer.findViewById<ZProgressBar>(R.id.dineActionProgressBar)?.let { progressBar ->
            progressBar.setRectBackgroundWithDefaults(
                progressBar.resources.getColor(R.color.sushi_grey_200),
                progressBar.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_alone),
                progressBar.resources.getColor(R.color.sushi_grey_200),
                progressBar.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            )
        }

        // Consume touches while the cart is refreshing
        refreshProgressContainer.setOnTouchListener { _, _ -> true }

        // Loads the cart after every observer and the adapter are set up, so the first emissions
        // reach live views.
        viewModel?.loadCart()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
