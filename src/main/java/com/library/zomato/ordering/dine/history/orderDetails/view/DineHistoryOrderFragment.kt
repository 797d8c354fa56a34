/*
 * Shows one dine order's history as a RecyclerView list. onViewCreated gets the init model from
 * the arguments, creates the view model through DineHistoryViewModelFactory, and sets up the
 * adapter and its decorations. It then observes page models and action events for the view's
 * lifetime and calls fetchPage. Row listeners send user actions back through the public viewModel
 * field, and the spacing and divider providers read the adapter's items. The activity supplies the
 * HeaderListener that draws the title bar.
 */
package com.library.zomato.ordering.dine.history.orderDetails.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ObserverRouter
import com.application.zomato.gold.newgold.cart.views.ScreenObserver
import com.library.zomato.ordering.dine.commons.DineCheckoutCartPopupData
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.CheckoutCartBillItemType1Renderer
import com.library.zomato.ordering.dine.commons.snippets.enclosedBillsView.ZDineEnclosedBillsViewRenderer
import com.library.zomato.ordering.dine.commons.snippets.gradientBanner.ZDineGradientBannerViewRenderer
import com.library.zomato.ordering.dine.commons.snippets.invoiceDetailsView.ZDineInvoiceDetailsRenderer
import com.library.zomato.ordering.dine.commons.snippets.popup.ZDinePopupData
import com.library.zomato.ordering.dine.commons.snippets.popup.ZDinePopupView
import com.library.zomato.ordering.dine.commons.snippets.suborderDish.SuborderDishViewRenderer
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.SubOrderHeaderRenderer
import com.library.zomato.ordering.dine.commons.snippets.timelineHeader.TimelineHeaderRenderer
import com.library.zomato.ordering.dine.history.orderDetails.data.DineHistoryInitModel
import com.library.zomato.ordering.dine.history.orderDetails.domain.DineHistoryViewModel
import com.library.zomato.ordering.dine.history.orderDetails.domain.DineHistoryViewModelImpl
import com.library.zomato.ordering.utils.StringResultListener
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.recyclerViews.universalRV.viewRenderer.SeparatorRenderer2
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemRenderer

class DineHistoryOrderFragment : BaseFragment() {
    /**
     * The renderers are built once on first use. Several of them receive listeners holding this
     * fragment, which reach viewModel when tapped.
     */
    val adapter by lazy {
        UniversalAdapter(
            listOf(
                TimelineHeaderRenderer(),
                SuborderDishViewRenderer(DineHistoryDishListener()),
                SubOrderHeaderRenderer(SubOrderHeaderListener(this)),
                SeparatorRenderer2(),
                ZTextViewItemRenderer(),
                ZDineGradientBannerViewRenderer(),
                CheckoutCartBillItemType1Renderer(CheckoutBillItemListener(this)),
                ZDineInvoiceDetailsRenderer(InvoiceDetailsListener(this)),
                ZDineEnclosedBillsViewRenderer(EnclosedBillsListener(this))
            )
        )
    }
    var recyclerView: RecyclerView? = null
    /**
     * This stays null when the init model is missing or the activity is finishing or destroyed, so
     * every caller uses safe calls and then does nothing.
     */
    var viewModel: DineHistoryViewModel? = null
    /**
     * The value is filled in onAttach and is null when no HeaderListener is provided.
     */
    var listener: HeaderListener? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null

    interface HeaderListener {
        fun bindHeader(header: Pair<ZTextData, List<ButtonData>?>?)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = get(HeaderListener::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_dine_history_order, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        overlay = view.findViewById(R.id.overlay)
        recyclerView = view.findViewById(R.id.rv)
        val initModel =
            arguments?.getSerializable("HISTORY_INIT_MODEL") as? DineHistoryInitModel
        if (initModel != null) {
            // ViewModelProvider returns the existing instance for this fragment when one is stored
            // and calls the factory only otherwise.
            if (isAdded && activity != null && activity?.isFinishing == false && activity?.isDestroyed == false) {
                viewModel =
                    ViewModelProvider(this, DineHistoryViewModelFactory(initModel)).get(DineHistoryViewModelImpl::class.java)
            }
        } else {
            // The missing model is reported as a string result when a StringResultListener is
            // available; otherwise no view model exists and the list stays empty.
            if (isAdded && activity != null && activity?.isFinishing == false && activity?.isDestroyed == false) {
                get(StringResultListener::class.java)?.onResult("Init model is missing")
            }
        }

        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
        // The fall-down layout animation runs when the list lays out its children.
        recyclerView?.layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
        // Spacing comes from each item's own configuration, looked up by adapter position.
        recyclerView?.addItemDecoration(SpacingItemDecoration(DineHistorySpacingProvider(this)))
        recyclerView?.addItemDecoration(
            GradientDividerDecoration(
                DineHistoryDividerProvider(
                    this
                )
            )
        )
        // Tying observers to viewLifecycleOwner stops delivery when the view is destroyed, even
        // though the fragment lives on. fetchPage runs only after both observers are attached.
        viewModel?.pageModel?.observe(viewLifecycleOwner, ScreenObserver(this, 22))
        viewModel?.actionEvents?.observe(viewLifecycleOwner, ObserverRouter(this, 24))
        viewModel?.fetchPage()
    }

    companion object {
        /**
         * Popups open only for non-null data and an attached fragment whose activity is neither
         * finishing nor destroyed. The network popup data is converted before display.
         */
        fun showPopup(fragment: DineHistoryOrderFragment, data: DineCheckoutCartPopupData?) {
            if (data == null) return
            if (!fragment.isAdded ||
                fragment.activity == null ||
                fragment.activity?.isFinishing == true ||
                fragment.activity?.isDestroyed == true
            ) return

            fragment.activity?.let { activity ->
                ZDinePopupView.show(
                    activity,
                    ZDinePopupData.fromNetworkData(data)
                )
            }
        }
    }
}
