/*
 * Shows a wallet recharge cart as a bottom sheet driven by a ZWalletCartVM scoped to this
 * fragment. onViewCreated binds the views, builds the request data from the arguments, subscribes
 * observer objects to the view model's LiveData, sets up the list and cart button, and then calls
 * loadPage. The view model sends list items, overlays, cart button state and activity launches
 * back through those observers. Results of launched activities return to it through
 * onActivityResult. The companion functions re-bind the cart button whenever either its data or
 * the payment-loading flag changes, and play its slide-in animation at most once. Dismissing the
 * sheet finishes the host activity.
 */
package payments.zomato.wallet.rechargeCart.bottomSheet

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.restaurant.viewholder.SwitchedActionRunnable
import com.library.zomato.ordering.searchv14.filterv14.InterceptTouchListener
import com.zomato.android.zcommons.anim.DineActionAnimationHelper
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.rv.viewrenderer.InteractiveSnippetRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SeparatorRenderer2
import com.zomato.ui.lib.utils.rv.viewrenderer.TitleViewRenderer as SimpleSnippetRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType14Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemRenderer
import java.lang.ref.WeakReference
import payments.zomato.paymentkit.banksv2.ClickHandler
import payments.zomato.paymentkit.cards.recachecard.CardCvvClickListener
import payments.zomato.wallet.commons.utils.ZWalletAPIData
import payments.zomato.wallet.commons.utils.ZWalletUtil
import payments.zomato.wallet.rechargeCart.domainComponents.ZWalletCartVM
import payments.zomato.wallet.rechargeCart.view.CartInputRenderer

class ZWalletCartBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Scoped to this fragment through ViewModelProvider, so the same instance survives
     * configuration changes; the factory receives the fragment, and the created
     * ZWalletCartViewModel is exposed as ZWalletCartVM.
     */
    val viewModel: ZWalletCartVM by lazy {
        ViewModelProvider(this, ViewModelFactory(this)).get(ZWalletCartViewModel::class.java)
    }

    /**
     * Null until onViewCreated fills it from the fragment arguments.
     */
    var walletApiData: ZWalletAPIData? = null

    /**
     * Renderers built with the view model send their user interactions to it, and
     * ZWalletFragmentObserver replaces this adapter's items whenever rvItemsLD emits.
     */
    val adapter: UniversalAdapter by lazy {
        UniversalAdapter(
            listOf(
                CartInputRenderer(viewModel),
                TextSnippetType14Renderer(),
                InteractiveSnippetRenderer(viewModel),
                ZTextViewItemRenderer(),
                SeparatorRenderer2(),
                SimpleSnippetRenderer()
            )
        )
    }

    /**
     * Reads payBillAnimContainer and genericCartButton, so it must first be touched after
     * onViewCreated has set them, or the lateinit access throws; once created it keeps weak
     * references to the views of that first hierarchy.
     */
    val cartActionAnimationHelper: DineActionAnimationHelper by lazy {
        DineActionAnimationHelper(
            WeakReference(payBillAnimContainer.findViewById(R.id.dineActionProgressTitle)),
            WeakReference(payBillAnimContainer.findViewById(R.id.dineActionProgressBar)),
            WeakReference(payBillAnimContainer.findViewById(R.id.dineActionProgressCancel)),
            WeakReference(genericCartButton),
            WeakReference(payBillAnimContainer),
        )
    }

    /**
     * Set by animateCartButtonIn so the slide-in plays once per fragment instance; nothing resets
     * it when the view is recreated.
     */
    var cartAnimationPlayed = false

    /**
     * These are all assigned in onViewCreated, and reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var crossButtonContainer: FrameLayout
    lateinit var crossButton: ZIconFontTextView
    lateinit var recyclerView: ZTouchInterceptRecyclerView
    lateinit var refreshProgressContainer: LinearLayout
    lateinit var cartButtonContainer: LinearLayout
    lateinit var headerTitle: ZTextView
    lateinit var overlay: BaseNitroOverlay<NitroOverlayData>
    lateinit var paymentFailureContainer: FrameLayout
    lateinit var processingPaymentText: ZTextView
    lateinit var payBillAnimContainer: View

    lateinit var genericCartButton: GenericCartButton

    /**
     * Results of activities started through ZWalletFragmentObserver arrive here and go straight to
     * the view model along with their request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Has to run before the dialog is created, which is why it sits in onCreate; style 0 keeps
        // the normal dialog style and only the theme changes.
        setStyle(0, R.style.PaymentsAppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating through a ContextThemeWrapper applies AppTheme to the sheet's views whatever
        // the dialog theme is.
        val root = View.inflate(
            ContextThemeWrapper(activity, R.style.AppTheme),
            R.layout.fragment_bottomsheet_zwallet_recharge,
            container
        )

        // Posted to the view's queue, so it runs on a later main-thread pass rather than during
        // inflation.
        root?.post(SwitchedActionRunnable(root, 21, this))
        setBottomRoundOutline(
            root?.findViewById<ConstraintLayout>(R.id.data_container),
            resources.getDimension(R.dimen.size_12)
        )
        return root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // onDismiss runs however the sheet is closed, so closing it always ends the host activity
        // as well.
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are bound before any observer is registered because the observers and the
        // companion cart button functions read these lateinit fields.
        payBillAnimContainer = view.findViewById(R.id.payBillAnimContainer)
        genericCartButton = view.findViewById(R.id.genericCartButton)
        crossButtonContainer = view.findViewById(R.id.cross_button_container)
        crossButton = view.findViewById(R.id.cross_button)
        recyclerView = view.findViewById(R.id.recycler_view)
        refreshProgressContainer = view.findViewById(R.id.refreshProgressContainer)
        overlay = view.findViewById(R.id.overlay)
        paymentFailureContainer = view.findViewById(R.id.pg_failure)
        headerTitle = view.findViewById(R.id.headerTitle)
        cartButtonContainer = view.findViewById(R.id.cartButtonContainer)
        processingPaymentText = view.findViewById(R.id.processingPaymentText)

        // A missing grand_total key yields 0.0 from Bundle.getDouble, and a missing source yields
        // the given default; both are null only when the fragment has no arguments.
        walletApiData = ZWalletAPIData(
            grandTotalAmount = arguments?.getDouble("grand_total"),
            pageSource = arguments?.getString("source", ""),
        )

        // Every subscription below is tied to viewLifecycleOwner, so it ends with the view and a
        // recreated view does not collect duplicate callbacks.
        with(viewModel) {
            rvItemsLD.observe(
                viewLifecycleOwner,
                ZWalletFragmentObserver(this@ZWalletCartBottomSheetFragment, 0)
            )
            nitroOverlayLD.observe(
                viewLifecycleOwner,
                ZWalletFragmentObserver(this@ZWalletCartBottomSheetFragment, 1)
            )
            // The two cart button observers each read the other LiveData's current value, so a
            // change to either the button data or the loading flag re-binds the button with both.
            cartButtonDataLD.observe(viewLifecycleOwner) {
                updateCartButton(this@ZWalletCartBottomSheetFragment, this, it)
            }
            paymentStatusLD.observe(viewLifecycleOwner) {
                updateCartButtonLoading(this@ZWalletCartBottomSheetFragment, this, it)
            }
            paymentSuccessfulLD.observe(
                viewLifecycleOwner,
                PaymentStatusObserver(this@ZWalletCartBottomSheetFragment, 1)
            )
            titleLD.observe(
                viewLifecycleOwner,
                HeaderAnimationObserver(this@ZWalletCartBottomSheetFragment, 1)
            )
            paymentFailureLD.observe(
                viewLifecycleOwner,
                PaymentFailureObserver(this@ZWalletCartBottomSheetFragment, 1)
            )
            // Launch requests go through an observer so startActivityForResult runs on this
            // fragment, and the result comes back through onActivityResult.
            startActivityForResult.observe(
                viewLifecycleOwner,
                ZWalletFragmentObserver(this@ZWalletCartBottomSheetFragment, 2)
            )
            paymentInProgressLD.observe(
                viewLifecycleOwner,
                TooltipAndProgressObserver(this@ZWalletCartBottomSheetFragment, 1)
            )
            showToastLD.observe(
                viewLifecycleOwner,
                CartItemButtonObserver(this@ZWalletCartBottomSheetFragment, 1)
            )
            tooltipLD.observe(
                viewLifecycleOwner,
                TooltipAndProgressObserver(this@ZWalletCartBottomSheetFragment, 0)
            )
            feeListLD.observe(
                viewLifecycleOwner,
                CartItemButtonObserver(this@ZWalletCartBottomSheetFragment, 0)
            )
            cartViewStateLD.observe(
                viewLifecycleOwner,
                PaymentStatusObserver(this@ZWalletCartBottomSheetFragment, 0)
            )
            startPlaceOrderProgress.observe(
                viewLifecycleOwner,
                HeaderAnimationObserver(this@ZWalletCartBottomSheetFragment, 0)
            )
            toggleCartButtonContainer.observe(
                viewLifecycleOwner,
                PaymentFailureObserver(this@ZWalletCartBottomSheetFragment, 0)
            )
        }

        crossButtonContainer.setOnClickListener(CardCvvClickListener(this, 10))
        crossButton.setOnClickListener(ClickHandler(this, 9))

        recyclerView.itemAnimator = CartItemAnimator()
        recyclerView.layoutManager = SpanLayoutConfigGridLayoutManager(
            requireContext(),
            0,
            0,
            CartItemLookup(this)
        ).apply {
            // Returns child views to the recycled pool when the list is detached from the window.
            this.recycleChildrenOnDetach = true
        }
        // Plays the fall-down animation when the list lays out its items.
        recyclerView.layoutAnimation =
            AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
        recyclerView.addItemDecoration(SpacingItemDecoration(CartSpacingProvider(this)))
        recyclerView.adapter = adapter

        genericCartButton.setCartClickListener(WalletCartButtonListener(this))

        // findViewById may return null, so the progress bar is styled only when the layout
        // contains it.
        payBillAnimContainer.findViewById<ZProgressBar>(R.id.dineActionProgressBar)?.let {
            it.setRectBackgroundWithDefaults(
                it.resources.getColor(R.color.sushi_grey_200),
                it.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_alone),
                it.resources.getColor(R.color.sushi_grey_200),
                it.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            )
        }

        refreshProgressContainer.setOnTouchListener(InterceptTouchListener(4))

        // Called last, so that whatever the view model emits in response finds the observers, list
        // and cart button already wired.
        viewModel.loadPage()
    }

    companion object {
        const val PEEK_HEIGHT_RATIO = 0.9F
        @JvmStatic

        fun updateCartButtonLoading(
            fragment: ZWalletCartBottomSheetFragment,
            viewModel: ZWalletCartVM,
            isLoading: Boolean
        ) {
            // Button data comes from cartButtonDataLD's current value, which is null if it has not
            // emitted yet. The lambda lets bindCartButton trigger the one-time slide-in.
            ZWalletUtil.bindCartButton(
                fragment.cartButtonContainer,
                fragment.genericCartButton,
                viewModel.cartButtonDataLD.value,
                isLoading,
                { animateCartButtonIn(fragment) },
                viewModel.formattedAmount
            )
        }

        fun updateCartButton(
            fragment: ZWalletCartBottomSheetFragment,
            viewModel: ZWalletCartVM,
            value: GenericCartButton.CartButtonData?
        ) {
            // If paymentStatusLD has not emitted yet, the button is bound as not loading.
            ZWalletUtil.bindCartButton(
                fragment.cartButtonContainer,
                fragment.genericCartButton,
                value,
                viewModel.paymentStatusLD.value ?: false,
                { animateCartButtonIn(fragment) },
                viewModel.formattedAmount
            )
        }

        private fun animateCartButtonIn(fragment: ZWalletCartBottomSheetFragment) {
            // Example: the first call plays the slide-in and sets the flag, and every later call
            // returns here without animating.
            if (fragment.cartAnimationPlayed) {
                return
            }

            fragment.cartAnimationPlayed = true
            fragment.cartButtonContainer.startAnimation(
                AnimationUtils.loadAnimation(
                    fragment.cartButtonContainer.context,
                    R.anim.item_animation_slide_from_bottom
                )
            )
        }
    }
}
