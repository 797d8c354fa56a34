package com.application.zomato.zomatoPayV3.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.activities.ViewClickDispatcher
import com.application.zomato.bookmarks.views.actionsheets.DispatchObserver
import com.application.zomato.databinding.ZomatoPayV3CartBinding
import com.application.zomato.feedingindia.cartPage.view.CartActionHandler
import com.application.zomato.zomatoPayV3.ZomatoPayV3Api
import com.application.zomato.zomatoPayV3.ZomatoPayV3CartViewModel
import com.application.zomato.zomatoPayV3.ZomatoPayV3CartViewModelImpl
import com.application.zomato.zomatoPayV3.ZomatoPayV3Curator
import com.application.zomato.zomatoPayV3.ZomatoPayV3CuratorHelper
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3InitModel
import com.application.zomato.zomatoPayV3.network.ZomatoPayV3CartRepoImpl
import com.application.zomato.zomatoPayV3.network.ZomatoPayV3FetcherImpl
import com.application.zomato.zomatoPayV3.payment.ZomatoPayV3PaymentHelperImpl
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.views.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.anim.DineActionAnimationHelper
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.helper.BorderDecoration
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.organisms.snippets.inputtext.ZInputType3VH
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType4ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TipsSnippetType1Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZInputType3ViewRenderer
import java.lang.ref.WeakReference

/**
 * Pay-bill cart page (zomato pay v3). It is built with an "init_model" argument
 * (ZomatoPayV3InitModel) and hosted by ZomatoPayV3CartActivity or, from the menu, by
 * MenuCartActivity. The page state lives in ZomatoPayV3CartViewModelImpl; the observer classes of
 * this package render it.
 */
class ZomatoPayV3CartFragment : BaseFragment() {

    lateinit var binding: ZomatoPayV3CartBinding
    lateinit var viewModel: ZomatoPayV3CartViewModel
    lateinit var genericSnippetDialogFragment: GenericSnippetDialogFragment

    var initModel: ZomatoPayV3InitModel? = null
    var listener: CartListener? = null

    /**
     * Told when the page's success action has been resolved (CartOverlayObserver 0); found on the
     * host like [listener]. Read from the name.
     */
    var pageActionListener: PageActionListener? = null
    var handler: Handler? = null

    /**
     * Whether the collapsed-toolbar title is showing; AppBarOffsetListener keeps it in step with
     * the app bar offset.
     */
    var isToolbarShown: Boolean = false

    val curatorHelperLazy: Lazy<ZomatoPayV3CuratorHelper> = lazy { ZomatoPayV3Curator() }

    val adapter: UniversalAdapter by lazy {
        UniversalAdapter(
            listOf(
                TipsSnippetType1Renderer(),
                ZInputType3ViewRenderer(),
                TextSnippetType4ViewRenderer()
            )
        )
    }

    /**
     * The amount input's callbacks (CartActionHandler code 2 sets it on the input view): a changed
     * amount and the input's actions go to the view model.
     */
    val interaction: ZInputType3VH.Interaction = object : ZInputType3VH.Interaction {
        override fun handleFormField(formField: FormFieldData) {
            viewModel.updateFormField(formField)
        }

        override fun handleClickAction(clickAction: ActionItemData) {
            viewModel.handleActionClick(clickAction)
        }

        override fun onZInputType3TimerEnd(actionItemData: ActionItemData?) {
            viewModel.handleActionClick(actionItemData)
        }

        // The page keeps no state of its own for focus or the input's button; the cart button
        // follows the view model.
        override fun onFocusChange(hasFocus: Boolean) {}

        override fun updateButtonState(isOn: Boolean) {}
    }

    /**
     * Read on first use, after onCreateView has bound the views it animates.
     */
    val dineActionAnimationHelper = lazy {
        DineActionAnimationHelper(
            WeakReference(binding.payBillAnimContainer.findViewById<ZTextView>(R.id.dineActionProgressTitle)),
            WeakReference(binding.payBillAnimContainer.findViewById<ZProgressBar>(R.id.dineActionProgressBar)),
            WeakReference(binding.payBillAnimContainer.findViewById<ZButton>(R.id.dineActionProgressCancel)),
            WeakReference(binding.genericCartButton),
            WeakReference(binding.payBillAnimContainer)
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment takes priority over the host activity.
        listener = (parentFragment ?: context) as? CartListener
        pageActionListener = (parentFragment ?: context) as? PageActionListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_zomato_pay_v3_cart, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initModel = arguments?.getSerializable("init_model") as? ZomatoPayV3InitModel
        val fetcher = ZomatoPayV3FetcherImpl(RetrofitHelper.createRetrofitService(ZomatoPayV3Api::class.java, "Zomato"))
        val repo = ZomatoPayV3CartRepoImpl(initModel, fetcher, null)
        val paymentHelper = ZomatoPayV3PaymentHelperImpl(WeakReference(requireContext()), fetcher)
        viewModel = ViewModelProvider(
            this,
            ZomatoPayV3CartViewModelImpl.Factory(repo, curatorHelperLazy.value, paymentHelper)
        ).get(ZomatoPayV3CartViewModelImpl::class.java)

        binding.recyclerView.layoutManager =
            SpanLayoutConfigGridLayoutManager(requireContext(), itemLookup = CartSpanItemProvider(this))
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(CartSpacingProvider(this)))
        binding.recyclerView.addItemDecoration(BorderDecoration(CartBorderProvider(binding.recyclerView, this)))
        binding.recyclerView.addItemDecoration(GradientDividerDecoration(CartItemStyleProvider(binding.recyclerView, this)))
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(CartScrollListener(this))
        binding.toolbarArrowBack.setOnClickListener(ViewClickDispatcher(this, 25))

        observeViewModel()
        attachLocationObservers()
        viewModel.trackPageViewed()
        viewModel.loadCart(initModel?.map)
    }

    private fun observeViewModel() {
        val owner = viewLifecycleOwner
        viewModel.rvItemsLD.observe(owner, DispatchObserver(viewModel, 3, this))
        viewModel.inputAmountLD.observe(owner, CartActionHandler(this, 2, viewModel))
        viewModel.hideKeyboardLD.observe(owner) { hideKeyboard() }
        viewModel.fullPageLoaderLD.observe(owner, ZomatoPayV3CartLayoutObserver(1, this))
        viewModel.inputAmountEditableLD.observe(owner, ZomatoPayV3CartLayoutObserver(2, this))
        viewModel.startPlaceOrderProgress.observe(owner, ZomatoPayV3CartObserver(0, this))
        viewModel.paymentFailureLD.observe(owner, ZomatoPayV3CartObserver(1, this))
        viewModel.cartNextActionLD.observe(owner, ZomatoPayV3CartObserver(2, this))
        viewModel.showToastLD.observe(owner, ZomatoPayV3CartObserver(3, this))
        viewModel.openCardNoCvvFlow.observe(owner, ZomatoPayV3CartObserver2(0, this))
        viewModel.cartButtonLD.observe(owner, ZomatoPayV3CartObserver2(1, this))
        viewModel.bottomButtonLD.observe(owner, ZomatoPayV3CartObserver2(2, this))
        viewModel.loaderIndexesLD.observe(owner, CartDisplayObserver(1, this))
        viewModel.topStickySnippetLD.observe(owner, CartDisplayObserver(3, this))
        viewModel.successActionLD.observe(owner, CartOverlayObserver(0, this))
        viewModel.overlayLD.observe(owner, CartOverlayObserver(1, this))
        viewModel.ribbonLD.observe(owner, CartOverlayObserver(2, this))
        viewModel.paymentSdkIntentLD.observe(owner, CartEventObserver(0, this))
        viewModel.actionLD.observe(owner, CartEventObserver(1, this))
        viewModel.headerLD.observe(owner, CartEventObserver(3, this))
        viewModel.openPromoPageLD.observe(owner, CartEventObserver(4, this))
    }

    /**
     * The view model asks for the location once per page (requestLocationLD); the observer
     * registers it with LocationController while the activity is alive.
     */
    fun attachLocationObservers() {
        if (view == null) return
        viewModel.requestLocationLD.observe(viewLifecycleOwner, ZomatoPayV3CartLayoutObserver(3, this))
    }

    /**
     * The editable amount view keeps the header in place: the collapsing header does not scroll
     * while the amount is typed (the non-editable state sets scroll | exitUntilCollapsed again).
     */
    fun setupEditableState() {
        val layoutParams = binding.collapseToolbar.layoutParams as AppBarLayout.LayoutParams
        layoutParams.scrollFlags = 0
        binding.collapseToolbar.layoutParams = layoutParams
        binding.appbar.setExpanded(true)
    }

    /**
     * Shows the response's top sticky snippet above the list (CartDisplayObserver 1 and 3): it is
     * curated like the list's snippets and drawn with the list's renderers; a null snippet, or one
     * that curates to nothing, hides the container.
     */
    fun setTopStickySnippet(data: SnippetResponseData?) {
        val items = data?.let {
            curatorHelperLazy.value.buildSnippets(listOf(it), null, viewModel.getCartRepo())
        }.orEmpty()
        val container = binding.topStickyContainer
        container.removeAllViews()
        if (items.isEmpty()) {
            container.visibility = View.GONE
            return
        }
        val stickyAdapter = UniversalAdapter(
            listOf(TipsSnippetType1Renderer(), ZInputType3ViewRenderer(), TextSnippetType4ViewRenderer())
        )
        stickyAdapter.setItems(items)
        container.addView(
            RecyclerView(requireContext()).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = stickyAdapter
            },
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        container.visibility = View.VISIBLE
    }

    /**
     * Reloads the cart with the params already held by the view model.
     */
    fun refreshCartState() {
        viewModel.loadCart(null)
    }

    fun onBackPressedStart() {
        hideKeyboard()
    }

    /**
     * Toolbar back arrow (ViewClickDispatcher 25).
     */
    fun handleClick() {
        listener?.goBack()
    }

    /**
     * How this page is shown. Read from the name; nothing in the project asks to hide the ribbon, so
     * the default config shows it.
     */
    fun getPageConfig(): PageConfig = PageConfig()

    fun dismissPage() {
        listener?.closeScreen()
    }

    private fun hideKeyboard() {
        val activity = if (isAdded) activity else null
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        KeyboardPaddingHelper.hideKeyboardForActivity(activity)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.handleActivityResult(requestCode, resultCode, data)
    }

    companion object

    interface CartListener {
        fun closeScreen()
        fun goBack()
    }

    interface PageActionListener {
        fun onActionResolved()
    }

    /**
     * Page display options (read from the name): whether the ribbon stays hidden while its content is
     * still bound (CartOverlayObserver 2). Nothing asks for a hidden ribbon, so it shows.
     */
    class PageConfig {
        fun shouldHideRibbon(): Boolean = false
    }
}
