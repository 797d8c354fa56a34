/*
 * Hosts the cart page. It inflates the layout and binds its views in onViewCreated. Then, in
 * onActivityCreated, it configures the list, cart button and progress bar, obtains the view model,
 * and attaches one observer per LiveData before calling loadCart. The observers receive this
 * fragment and write into its public view fields, adapter and view model, so those fields are
 * shared state that stays null until both callbacks have run. Activity results go back to the view
 * model, and the listener is taken from the parent fragment or host context.
 */
package com.application.zomato.zomatoPayV2.cartPage.view

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.MultiCaseObserver
import com.application.zomato.gold.newgold.cart.views.GoldCartObserver
import com.application.zomato.zomatoPayV2.cartPage.data.ZomatoPayV2InitModel
import com.application.zomato.zomatoPayV2.cartPage.domain.UniversalRvDiffCallback
import com.application.zomato.zomatoPayV2.cartPage.domain.ZomatoPayV2CartViewContract
import com.application.zomato.zomatoPayV2.cartPage.domain.ZomatoPayV2CartViewModelImpl
import com.application.zomato.zomatoPayV2.cartPage.view.snippet.capsuleSnippet.CapsuleViewRenderer
import com.application.zomato.zomatoPayV2.cartPage.view.snippet.cartItemSnippet.CartItemRenderer
import com.application.zomato.zomatoPayV2.cartPage.view.snippet.cartPageHeader.ZomatoPayCartV2PageHeaderRenderer
import com.application.zomato.zomatoPayV2.cartPage.view.snippet.infoData.ZomatoPayV2CartInfoRenderer
import com.application.zomato.zomatoPayV2.cartPage.view.snippet.savingSnippet.ZomatoPayV2CartSavingRenderer
import com.zomato.android.zcommons.anim.DineActionAnimationHelper
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.rv.viewrenderer.SeparatorRenderer2
import java.lang.ref.WeakReference

/**
 * View fields are public and nullable because the observer, forwarder and provider classes handed
 * this fragment read them directly, and every use here goes through safe calls.
 */
class ZomatoPayV2CartFragment : BaseFragment() {

    var toolbarTitle: ZTextView? = null
    var processingPaymentText: ZTextView? = null
    var backButton: ZIconFontTextView? = null
    var recyclerView: ZTouchInterceptRecyclerView? = null
    var cartButton: GenericCartButton? = null
    var cartButtonContainer: LinearLayout? = null
    var refreshProgressContainer: LinearLayout? = null
    /**
     * CartObserver's overlay case pushes each NitroOverlayData into this view with setItem.
     */
    var overlay: NitroOverlay<NitroOverlayData>? = null
    var payBillAnimContainer: View? = null
    var isReady: Boolean = false
    var isCartButtonAnimated: Boolean = false
    /**
     * Stays null until onActivityCreated; showProgressDialog's isLoading check treats a null view
     * model as not loading.
     */
    var viewModel: ZomatoPayV2CartViewContract? = null
    var initModel: ZomatoPayV2InitModel? = null
    var listener: CartListener? = null

    /**
     * One shimmer is shared by the saving and cart item renderers. Base and highlight use the same
     * grey, so the visible effect comes only from the alpha difference, 0.9 against 0.6.
     */
    val shimmerDrawable: com.facebook.shimmer.Shimmer = com.facebook.shimmer.Shimmer.ColorHighlightBuilder().apply {
        setAutoStart(true)
        setDuration(700L)
        setShape(0)
        setDirection(0)
        setRepeatCount(-1)
        setClipToChildren(false)
        setBaseColor(ResourceHelper.getColor(R.color.sushi_grey_200))
        setHighlightColor(ResourceHelper.getColor(R.color.sushi_grey_200))
        setBaseAlpha(0.9f)
        setHighlightAlpha(0.6f)
        setDropoff(0.4f)
    }.build()
    var paymentFailureContainer: FrameLayout? = null

    /**
     * The first call builds the adapter through adapterLazy; later calls return that same
     * instance, which CartObserver's overlay case clears.
     */
    fun getAdapter(): UniversalAdapter {
        return adapterLazy.value
    }

    /**
     * The cart item and capsule renderers receive forwarders holding this fragment, so their
     * actions reach it. diffHelper is set before the adapter is returned.
     */
    val adapterLazy = lazy {
        UniversalAdapter(
            listOf(
                ZomatoPayV2CartSavingRenderer(shimmerDrawable),
                ZomatoPayV2CartInfoRenderer(),
                ZomatoPayCartV2PageHeaderRenderer(),
                CartItemRenderer(CartItemActionForwarder(this), shimmerDrawable),
                CapsuleViewRenderer(CartCapsuleForwarder(this)),
                SeparatorRenderer2()
            )
        ).apply { diffHelper = UniversalRvDiffCallback() }
    }

    /**
     * Lazy caches its first result, so this must first be read after onViewCreated has assigned
     * payBillAnimContainer and cartButton; otherwise the weak references would hold null for good.
     */
    val dineActionHelperLazy = lazy {
        DineActionAnimationHelper(
            WeakReference(payBillAnimContainer?.findViewById<ZTextView>(R.id.dineActionProgressTitle)),
            WeakReference(payBillAnimContainer?.findViewById<ZProgressBar>(R.id.dineActionProgressBar)),
            WeakReference(payBillAnimContainer?.findViewById<ZButton>(R.id.dineActionProgressCancel)),
            WeakReference(cartButton),
            WeakReference(payBillAnimContainer)
        )
    }

    /**
     * Fragments receive this after onViewCreated, so the view fields used below are already bound.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initModel stays null when the "init_data" argument is absent or not a
        // ZomatoPayV2InitModel, because of the safe cast.
        initModel = arguments?.getSerializable("init_data") as? ZomatoPayV2InitModel
        backButton?.setOnClickListener {
            activity?.onBackPressed()
        }
        // Enlarges the payment part of the cart button by 5 percent and gives it macro padding on
        // the left and femto padding on the other three sides.
        cartButton?.findViewById<View>(R.id.cl_cart_payment)?.apply {
            scaleX = 1.05f
            scaleY = 1.05f
            val padding = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
            setPadding(
                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
                padding,
                padding,
                padding
            )
        }
        val context = context
        recyclerView?.apply {
            layoutManager = object : LinearLayoutManager(context) {
                // Keeps the list from scrolling to bring a focused child on screen
                override fun requestChildRectangleOnScreen(
                    parent: RecyclerView,
                    child: View,
                    rect: Rect,
                    immediate: Boolean
                ) = false

                // This overload also returns false, so both entry points of the layout manager
                // refuse the scroll request.
                override fun requestChildRectangleOnScreen(
                    parent: RecyclerView,
                    child: View,
                    rect: Rect,
                    immediate: Boolean,
                    focusedChildVisible: Boolean
                ) = false
            }
        }
        recyclerView?.adapter = getAdapter()
        recyclerView?.layoutAnimation =
            AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
        // The size_100 dimension is converted to pixels before being handed to the scroll
        // listener.
        val offset = resources.getDimensionPixelOffset(R.dimen.size_100)
        recyclerView?.addOnScrollListener(CartScrollAlphaListener(offset, this))
        recyclerView?.addItemDecoration(SpacingItemDecoration(CartSpacingProvider(this)))
        recyclerView?.addItemDecoration(
            GradientDividerDecoration(CartColorProvider(this))
        )
        cartButton?.setCartClickListener(CartButtonListener(this))
        payBillAnimContainer?.findViewById<ZProgressBar>(R.id.dineActionProgressBar)
            ?.let {
                it.setRectBackgroundWithDefaults(
                    bgColor = resources.getColor(R.color.sushi_grey_200),
                    cornerRadius = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_alone),
                    strokeColor = resources.getColor(R.color.sushi_grey_200),
                    strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                )
            }
        // ViewModelProvider keyed by this fragment returns the existing view model when one is
        // stored and calls the factory only when none is.
        ViewModelProvider(
            this,
            CartViewModelFactory(this)
        ).get(ZomatoPayV2CartViewModelImpl::class.java).let { viewModel ->
            this.viewModel = viewModel
            // Each observer class takes a case number and this fragment; CartObserver case 3 falls
            // into its else branch, which starts activities. Binding to viewLifecycleOwner removes
            // the observers when the view is destroyed.
            viewModel.toolbarData.observe(viewLifecycleOwner, CartObserver(0, this))
            viewModel.closeEvent.observe(viewLifecycleOwner, MultiCaseObserver(this, 2, viewModel))
            viewModel.rvItemsLD.observe(viewLifecycleOwner, GoldCartObserver(viewModel, 2, this))
            viewModel.nitroOverlayLD.observe(viewLifecycleOwner, CartObserver(2, this))
            viewModel.cartButtonDataLD.observe(viewLifecycleOwner, CartStateObserver(2, this))
            viewModel.secondaryAction.observe(viewLifecycleOwner, CartActionObserver(2, this))
            viewModel.startPlaceOrderProgress.observe(viewLifecycleOwner, CartEventObserver(2, this))
            viewModel.paymentSuccessfulLD.observe(viewLifecycleOwner, CartPaymentObserver(1, this))
            viewModel.paymentFailureLD.observe(viewLifecycleOwner, CartAlertObserver(1, this))
            viewModel.startActivityForResult.observe(viewLifecycleOwner, CartObserver(3, this))
            viewModel.paymentInProgressLD.observe(viewLifecycleOwner, CartStateObserver(0, this))
            viewModel.primaryAction.observe(viewLifecycleOwner, CartActionObserver(0, this))
            viewModel.startPaymentBundle.observe(viewLifecycleOwner, CartEventObserver(0, this))
            viewModel.rvItemsUpdates.observe(viewLifecycleOwner, CartPaymentObserver(0, this))
            viewModel.alertActionData.observe(viewLifecycleOwner, CartAlertObserver(0, this))
            viewModel.firstTimeVisitLD.observe(viewLifecycleOwner, CartObserver(1, this))
            viewModel.showToastLD.observe(viewLifecycleOwner, CartStateObserver(1, this))
            viewModel.selectedPaymentData.observe(viewLifecycleOwner, CartActionObserver(1, this))
            viewModel.hideKeyboardLD.observe(viewLifecycleOwner, CartEventObserver(1, this))
            // Loading starts only after every stream has an observer attached.
            viewModel.loadCart()
        }
    }

    /**
     * Results of activities launched through CartObserver's else branch arrive here with their
     * request code and go to the view model.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel?.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is preferred when one exists. If it does not implement CartListener,
        // the cast yields null without trying the context. With no parent, the host context is
        // cast instead.
        listener = (parentFragment ?: context) as? CartListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_zomato_pay_v2_cart, container, false)

    /**
     * Binds the view fields that onActivityCreated and the observers later use; any id missing
     * from the layout leaves its field null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backButton = view.findViewById(R.id.backButton)
        cartButtonContainer = view.findViewById(R.id.cartButtonContainer)
        cartButton = view.findViewById(R.id.genericCartButton)
        overlay = view.findViewById(R.id.overlay)
        payBillAnimContainer = view.findViewById(R.id.payBillAnimContainer)
        paymentFailureContainer = view.findViewById(R.id.pg_failure)
        processingPaymentText = view.findViewById(R.id.processingPaymentText)
        refreshProgressContainer = view.findViewById(R.id.refreshProgressContainer)
        recyclerView = view.findViewById(R.id.rv)
        toolbarTitle = view.findViewById(R.id.toolbarTitle)
    }

    /**
     * Hides the soft keyboard for the host activity. It does nothing when the fragment is detached
     * or the activity is finishing or destroyed.
     */
    fun dismissProgressDialog() {
        val activity = if (isAdded) {
            activity
        } else {
            null
        }
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        KeyboardPaddingHelper.hideKeyboardForActivity(activity)
    }

    /**
     * Returns early while the view model reports loading; otherwise, under the same activity
     * guard, it toggles the keyboard only when it is not already visible.
     */
    fun showProgressDialog() {
        if (viewModel?.isLoading == true) return
        val activity = if (isAdded) {
            activity
        } else {
            null
        }
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        // A missing view or root view makes the check yield null, which is not true, so the
        // keyboard is toggled in that case too.
        if (view?.rootView?.let { ViewUtils.isKeyboardVisible(it) } != true) {
            KeyboardPaddingHelper.toggleKeyboard(activity)
        }
    }

    companion object {
        /**
         * Shared handler for a confirmed dialog: it closes the dialog, runs showProgressDialog,
         * then tells the view model which item id is loading and whether it is a delete.
         */
        fun onDialogConfirmed(
            fragment: ZomatoPayV2CartFragment,
            isDelete: Boolean,
            id: String?,
            dialog: CustomDialog?
        ) {
            // Clearing the dismiss listener first keeps this dismissal from running whatever
            // dismiss listener was set on the dialog.
            dialog?.setOnDismissListener(null)
            dialog?.dismiss()
            fragment.showProgressDialog()
            fragment.viewModel?.setItemLoading(id, isDelete)
        }
    }

    /**
     * Callback contract that onAttach looks for on the parent fragment or host context.
     */
    interface CartListener {
        fun onCartRetry()
        fun onCartClosed()
    }
}
