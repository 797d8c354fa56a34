/*
 * Shows a gift card customisation screen as a grid list whose items, header, button, progress and
 * error state all come from a PurchaseGiftVMImpl. onViewCreated builds that view model from the
 * serialized init model and a Retrofit-backed repository. User actions inside snippets (text field
 * edits, amount pills, apply taps, keyboard toggles, horizontal snaps) reach view-model setters
 * through an anonymous SnippetInteractionProvider and snapListener. The view model's LiveData
 * streams then push results back into the adapter and views. The adapter must exist before the
 * item decorations are attached, and clearCart runs only after every observer is registered.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.home.tracking.ImpressionTracker
import com.library.zomato.ordering.instructions.view.LiveDataObserver
import com.library.zomato.ordering.menucart.viewmodels.SwitchObserver
import com.library.zomato.ordering.menucart.views.CallbackObserver
import com.library.zomato.ordering.menucart.views.ObserverDispatcher2
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.api.GiftCardOrderApi
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.repo.GiftCardPurchaseRepositoryImpl
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel.GiftCardPurchaseUiState
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel.PurchaseGiftVMImpl
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.fragments.ZomatoFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.interfaces.ClickListener
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetDataType2
import com.zomato.ui.lib.utils.rv.data.BaseHorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.TabSnippetType6ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TipsSnippetRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.base.BaseHorizontalListSnapVR

class GiftCardCustomisationFragment : ZomatoFragment() {

    /**
     * Implemented by the host that wants tip selections; the host is resolved once in onAttach.
     */
    interface TipSelectionListener {
        fun onTipSelected(fragment: Fragment?, id: String?)
    }

    internal var backArrow: ZIconFontTextView? = null
    internal var headerTitle: ZTextView? = null
    internal var button: ZButton? = null

    internal var bottomButton: ZButton? = null

    private var recyclerView: ZTouchInterceptRecyclerView? = null
    private var noContentView: NoContentView? = null
    private var progressView: ZProgressView? = null

    /**
     * Typed as the UI-state interface, but the instance comes from ViewModelProvider scoped to
     * this fragment, so it outlives view recreation.
     */
    internal var viewModel: GiftCardPurchaseUiState? = null
    private var initModel: PurchaseGiftCardActivity.InitModel? = null

    internal var listener: TipSelectionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        var activity: Any? = context
        // The parent fragment takes precedence over the activity. If it does not implement
        // TipSelectionListener, the safe cast leaves listener null, with no fallback to the
        // activity.
        if (this.parentFragment != null) {
            activity = this.parentFragment
        }
        listener = activity as? TipSelectionListener
    }

    override fun canReload(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_gift_card_customisation, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped on detach so the fragment keeps no reference to its former host.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backArrow = view.findViewById(R.id.toolbar_arrow_back)
        backArrow?.setOnClickListener(GiftCartClickListener(this, 1))
        headerTitle = view.findViewById(R.id.header_title)
        button = view.findViewById(R.id.button)
        recyclerView = view.findViewById(R.id.recyclerView)
        bottomButton = view.findViewById(R.id.bottomButton)
        noContentView = view.findViewById(R.id.ncvGiftCard)
        progressView = view.findViewById(R.id.pbGiftCard)
        val args: Bundle? = arguments
        // A missing or differently typed argument gives a null initModel, which is still passed to
        // the factory.
        initModel = args?.getSerializable("init_model") as? PurchaseGiftCardActivity.InitModel

        val repo = GiftCardPurchaseRepositoryImpl(
            RetrofitHelper.createRetrofitService(
                GiftCardOrderApi::class.java,
                "Zomato"
            )
        )
        val factory = PurchaseGiftVMImpl.PurchaseGiftVMImplFactory(
            repo,
            initModel
        )
        // On recreation the provider returns the existing instance, so the factory is used only
        // the first time.
        viewModel = ViewModelProvider(this, factory)[PurchaseGiftVMImpl::class.java]

        // The adapter is built only inside this block, so it stays null when no activity is
        // attached.
        activity?.run {

            val provider = object : SnippetInteractionProvider(
                this@run,
                "key_interaction_source_gift_cards",

                ) {
                // A toast appears only when maxTextLength is set, the text length has reached it,
                // and error text is non-empty. For example, a limit of 10, ten characters and an
                // error gives a toast, while nine characters gives none. Loading and subtitle
                // updates run for every TextFieldType2Data either way.
                override fun handleFormField(formField: FormFieldData) {
                    super.handleFormField(formField)
                    if (formField is TextFieldType2Data) {
                        val maxLimit = formField.maxTextLength
                            ?.toInt()
                            ?.takeIf {
                                // Null text counts as length 0, so a limit of 0 passes this check
                                // even for empty input.
                                val hasText = it <= formField.text?.text?.length ?: 0
                                val hasError = formField.errorText?.text
                                    ?.isNullOrEmpty() == false
                                hasText && hasError
                            }

                        // The toast is shown only while the fragment is added and its activity is
                        // neither finishing nor destroyed.
                        maxLimit?.run {
                            (if (isAdded) this@GiftCardCustomisationFragment else null)?.activity
                                ?.takeIf { !it.isFinishing && !it.isDestroyed }
                                ?.let {
                                    Toast.makeText(it, formField.errorText?.text ?: "", Toast.LENGTH_SHORT).show()
                                }
                        }
                        // The loading flag mirrors whether the user edited the field.
                        viewModel?.setLoading(formField.isEditedByUser)
                        viewModel?.updateSubtitle(formField.text?.text)
                    }

                }

                // A pill tap sets the wallet balance from the pill amount, which is null if the
                // pill or amount is null. It then writes the pill text into the tips snippet and
                // tracks a tap only for non-null data.
                override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, blocktype: String?) {
                    super.onTipsSnippetType1Click(data, blocktype)
                    viewModel?.setWalletBalance(data?.amount?.toFloat())
                    addCustomAmountItem(data?.text)
                    data?.let {

                        UIKitDataTrackerProviderImpl.trackEvent(
                            it,
                            "tap"
                        )
                    }
                }

                override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {
                    super.onTipsSnippetType1ApplyClicked(data)
                    viewModel?.setWalletBalance(data?.amount?.toFloat())
                    // The label is the currency followed by the whole amount. For example,
                    // currency "₹" and amount 500.0 give "₹500", and a null currency gives "500".
                    addCustomAmountItem("${viewModel?.getCurrency() ?: ""}${data?.amount?.toInt()}")
                    data?.let { zTipPillViewData ->
                        val buttonData = zTipPillViewData.textfield?.rightButton
                        buttonData?.let {

                            // The tap is tracked against the text field's right button, and the
                            // amount is added as var3 only when present.
                            UIKitDataTrackerProviderImpl.trackEvent(
                                it,
                                "tap",
                                mutableMapOf<String, Any>().apply {
                                    zTipPillViewData.amount?.let { amount ->
                                        put("var3", amount.toString())
                                    }
                                }
                            )
                        }

                    }
                }

                override fun onTipsSnippetType2ToggleKeyboard(shouldDisable: Boolean) {
                    super.onTipsSnippetType1ToggleKeyboard(shouldDisable)
                    (if (isAdded) this@GiftCardCustomisationFragment else null)?.activity
                        ?.takeIf { !it.isFinishing && !it.isDestroyed }
                        ?.run {
                            // While the keyboard is toggled on, the bottom button is disabled.
                            // Otherwise it is re-enabled and the keyboard is hidden using the list
                            // as the anchor view.
                            when {
                                shouldDisable -> {
                                    bottomButton?.isEnabled = false
                                    KeyboardPaddingHelper.toggleKeyboard(this)
                                }

                                else -> {
                                    bottomButton?.isEnabled = true
                                    KeyboardPaddingHelper.hideKeyboard(this, recyclerView)
                                }
                            }
                        }
                }

            }

            val res = listOf<Any>(
                TabSnippetType6ViewRenderer(GiftCardTabListener(this@GiftCardCustomisationFragment))
            )

            // The renderers receive the provider for snippet interactions and snapListener for
            // horizontal lists. snapListener is a property initialised at construction, so it is
            // set before onViewCreated runs.
            val renderers = SnippetRendererFactory.createSnippetRenderers(
                provider,
                res,
                null,
                snapListener
            )

            adapter = UniversalAdapter(renderers)
        }

        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(requireContext())
        recyclerView?.adapter = adapter
        // The spacing configuration is given the page side spacing and the adapter just created
        // above.
        recyclerView?.addItemDecoration(
            SpacingItemDecoration(
                GifCardsSpacingConfiguration(
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side),
                    adapter!!
                )
            )
        )

        recyclerView?.addItemDecoration(
            GradientDividerDecoration(
                GiftCardSnippetStyleProvider(
                    this
                )
            )
        )

        // Every observer is bound to viewLifecycleOwner, so LiveData stops delivering once the
        // view is destroyed.
        viewModel?.getRvItemsLiveData()?.observe(viewLifecycleOwner, ObserverDispatcher2(this, 16))
        viewModel?.getHeaderLiveData()?.observe(viewLifecycleOwner, FragmentDataObserver(this, 0))
        viewModel?.getButtonDataLiveData()?.observe(viewLifecycleOwner, LiveDataObserver(this, 25))
        // Only true shows the progress view; false or null hides it.
        viewModel?.getToggleLiveData()?.observe(viewLifecycleOwner, SwitchObserver({
            progressView?.visibility = if (it == true) View.VISIBLE else View.GONE
        }, 14))
        viewModel?.getCheckoutLiveData()?.observe(viewLifecycleOwner, FunctionObserver({
            // Nothing is notified while the adapter is null or holds no TextFieldType2Data.
            adapter?.items?.indexOfFirst { item -> item is TextFieldType2Data }?.takeIf { it >= 0 }?.let {
                adapter?.notifyItemChanged(it)
            }
        }, 0))
        viewModel?.getPaymentLiveData()?.observe(viewLifecycleOwner,
            CallbackObserver({
                // A null value hides the no-content view, though it is still given type -1. A
                // non-null value shows it with that value as its type.
                noContentView?.visibility = if (it == null) View.GONE else View.VISIBLE
                noContentView?.run {
                    setNoContentViewType(it ?: -1)
                    setActionButton(getString(R.string.retry_generic),
                        object : ClickListener {
                            override fun onClick(v: View?) {
                                // Retry repeats the same clearCart call that starts the screen.
                                viewModel?.clearCart()
                            }
                        }
                    )
                }
            }, 28)
        )

        // The initial load is started only after all observers are attached.
        viewModel?.clearCart()

    }

    /**
     * Selection moves only when both the old and new items are ImageTextSnippetDataType8. The new
     * item's postBody then becomes the payment instrument id and its identifier the title. For
     * example, a snap from 0 to 2 selects item 2 and clears item 0. The deferred task and
     * impression tracking run on every snap, even when the new item is null or of another type.
     */
    private val snapListener = object : BaseHorizontalListSnapVR.SnapPositionListener {
        override fun onSnapPositionChanged(
            oldPosition: Int,
            newPosition: Int,
            rv: BaseHorizontalSnapRvData?,
        ) {
            val newSelectedElement = rv?.horizontalListItems?.run { getItemAt(newPosition, this) }
            val oldSelectedElement = rv?.horizontalListItems?.run { getItemAt(oldPosition, this) }

            if (newSelectedElement is ImageTextSnippetDataType8 && oldSelectedElement is ImageTextSnippetDataType8) {
                newSelectedElement.isSelected = true
                oldSelectedElement.isSelected = false
                viewModel?.setPaymentInstrumentId(newSelectedElement.postBody)
                viewModel?.updateTitle(newSelectedElement.identifier)
            }

            // The task is posted to the RecyclerView's message queue, so it runs after this
            // callback returns rather than during it.
            recyclerView?.post(
                DeferredUiTask(
                    newPosition,
                    this@GiftCardCustomisationFragment,
                    oldPosition,
                    0
                )
            )

            ImpressionTracker.trackImpressions(newSelectedElement)
        }
    }

    /**
     * Stays null until onViewCreated creates it inside the activity block.
     */
    var adapter: UniversalAdapter? = null

    // Refreshes the tips snippet with the chosen amount.
    private fun addCustomAmountItem(value: String?) {

        // Does nothing while the adapter has not been created or holds no tips snippet.
        val items = adapter?.items ?: return
        // Only the first TipsSnippetDataType2 in the list is updated.
        val index = items.indexOfFirst {
            it is TipsSnippetDataType2
        }.takeIf { it >= 0 } ?: return

        // The change is sent as a payload carrying the label and current coupon code, so
        // RecyclerView hands it to the renderer's bind call instead of requesting a full rebind.
        adapter?.notifyItemChanged(
            index,
            TipsSnippetRenderer.UpdatePayload(
                value,
                viewModel?.getCouponCode(),
            ),
        )
    }

    companion object
}
