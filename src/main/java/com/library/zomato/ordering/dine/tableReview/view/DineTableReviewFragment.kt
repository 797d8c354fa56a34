/*
 * Hosts the dine table review screen: a non-swipeable tab pager, a floating action strip and an
 * overlay, all driven by one view model built through a local factory. In onViewCreated the
 * fragment binds its views, creates the view model and pager adapter, and subscribes to the shared
 * call-server store and to the view model's page, header, alert, bottom sheet, tab switch and
 * strip item streams. It then calls refreshPage. Page updates replace the pager's tab list and the
 * strip data. Header text and payment success go out to the host Listener, and alert choices go
 * through the dialog helper back to the view model. Strip item animations are cancelled on pause,
 * and onShow is called on each strip item again on resume.
 */
package com.library.zomato.ordering.dine.tableReview.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.dine.DineApiService
import com.library.zomato.ordering.dine.DineCallServerStore
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.commons.snippets.actionBarStrip.ZActionStripView
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.suborderDish.SuborderDishView
import com.library.zomato.ordering.dine.commons.snippets.suborderDish.SuborderDishViewRenderer
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.SubOrderHeaderView
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.SubOrderHeaderRenderer
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.ZDineMenuSubOrderHeaderData
import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewFetcherImpl
import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewRepoImpl
import com.library.zomato.ordering.dine.tableReview.domain.DineTableReviewMapperImpl
import com.library.zomato.ordering.dine.tableReview.domain.DineTableReviewView
import com.library.zomato.ordering.dine.tableReview.domain.DineTableReviewViewModelImpl
import com.library.zomato.ordering.dine.tableReview.view.TableReviewPagerAdapter.TableReviewPagerInteraction
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartPaddingRenderer
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.recyclerViews.universalRV.viewRenderer.SeparatorRenderer2
import com.zomato.ui.android.zViewPager.NoSwipeViewPager
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ImageTextSnippetType7View
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemRenderer

class DineTableReviewFragment : BaseFragment(), TableReviewPagerInteraction {

    private var viewPager: NoSwipeViewPager? = null
    internal var listener: Listener? = null
    private var pagerAdapter: TableReviewPagerAdapter? = null
    private var overlay: NitroOverlay<NitroOverlayData>? = null
    private var initModel: DineTableReviewInitModel? = null
    internal var actionStrip: ZActionStripView? = null
    private var tabLayout: ZTabsLayout? = null
    internal var viewModel: DineTableReviewView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read on each attach. A missing argument, or one of another type, leaves initModel null,
        // and the view model factory later hands that null to the repo.
        initModel = arguments?.getSerializable("init_model") as? DineTableReviewInitModel
        listener = get(Listener::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dine_table_review, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Walks the strip's items by index and matches each one to the container child at the same
        // index, so item order and child order must agree. A missing child, or a child of another
        // view type, is skipped.
        actionStrip?.let { strip ->
            strip.stripData?.items?.forEachIndexed { index, _ ->
                (strip.itemContainer.getChildAt(index) as? ImageTextSnippetType7View)?.let {
                    val lottieView = it.lottieView
                    // Listeners are removed before cancelling, so none of them is called back by
                    // the cancellation itself.
                    lottieView.removeAllAnimatorListeners()
                    lottieView.cancelAnimation()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Mirrors onPause: each strip item view gets onShow again after its animation was
        // cancelled.
        actionStrip?.let { strip ->
            strip.stripData?.items?.forEachIndexed { index, _ ->
                (strip.itemContainer.getChildAt(index) as? ImageTextSnippetType7View)?.onShow()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionStrip = view.findViewById(R.id.actionStripView)
        overlay = view.findViewById(R.id.overlay)
        tabLayout = view.findViewById(R.id.tabLayout)
        viewPager = view.findViewById(R.id.viewpager)
        // The factory reads initModel and listener from this fragment, so it relies on onAttach
        // having run first. ViewModelProvider calls it only when no view model is stored yet for
        // this fragment; after a configuration change it returns the existing one.
        val viewModelFactory = ViewModelFactory(this)
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(DineTableReviewViewModelImpl::class.java)
        tabLayout?.setupWithViewPager(viewPager)
        // The pager adapter is only created while the host activity is still alive
        if (isAdded) {
            activity?.let {
                if (!it.isFinishing && !it.isDestroyed) {
                    // This fragment is passed in as the pager interaction, which gives the adapter
                    // access to getTabAdapter and animateStripIn.
                    pagerAdapter = TableReviewPagerAdapter(this, it.supportFragmentManager)
                }
            }
        }
        // If the activity was finishing or destroyed, pagerAdapter stays null and every later page
        // update leaves the pager empty.
        viewPager?.adapter = pagerAdapter
        viewPager?.addOnPageChangeListener(TableReviewPageChangeListener(this))
        actionStrip?.interaction = TableReviewActionStripListener(this)
        // Call-server state changes update the matching floating bar items.
        DineCallServerStore.callServerLiveData.observe(viewLifecycleOwner, TableReviewObserver(this, 0))
        viewModel?.pageModel?.observe(viewLifecycleOwner, Observer {
            // Each page model replaces the whole tab list. notifyDataSetChanged then makes the
            // pager rebuild its pages before the strip is refilled.
            pagerAdapter?.pageTabs = it.tabDataList
            pagerAdapter?.notifyDataSetChanged()
            actionStrip?.setData(it.actionBarData)
        })
        // The page title and subtitle go to the host's header.
        viewModel?.stateHolder?.observe(viewLifecycleOwner, Observer {
            // first carries the header text and second the subheader, matching the Listener
            // signature.
            listener?.onHeaderTextChanged(it.first, it.second)
        })
        viewModel?.getAlertActionEvents()?.observe(viewLifecycleOwner, Observer {
            // Null events are dropped, and the companion helper decides whether a dialog can still
            // be shown.
            it?.let { alert -> DineTableReviewFragment.handleAlertAction(this, alert) }
        })
        viewModel?.getBottomSheetEvents()?.observe(viewLifecycleOwner, Observer {
            // A detached fragment or a null event skips the sheet. Sheet callbacks go through
            // TableReviewBottomSheetListener.
            val activity = activity ?: return@Observer
            val data = it ?: return@Observer
            DineBottomSheet(data, TableReviewBottomSheetListener(this)).show(activity.supportFragmentManager, null)
        })
        viewModel?.getActionItemEvents()?.observe(viewLifecycleOwner, Observer {
            // Only tab switch actions are handled. Any other action data, or a null event, is
            // ignored.
            when (val data = it?.actionData) {
                is SwitchTabActionData -> {
                    // false jumps straight to the tab without a smooth scroll.
                    viewPager?.setCurrentItem(data.position, false)
                }
            }
        })
        // Each (index, data) pair rebinds that one strip item.
        viewModel?.getImageTextSnippetEvents()?.observe(viewLifecycleOwner, TableReviewObserver(this, 1))
        // Loading starts only after every observer above is registered.
        viewModel?.refreshPage()
    }

    /**
     * Slides the strip to translationY 0 over 600 ms after a 200 ms delay, and clears
     * shouldAnimate. Both happen while holding a lock on this fragment.
     */
    override fun animateStripIn() {
        synchronized(this) {
            shouldAnimate = false
            actionStrip?.run {
                animate()?.translationY(0f)?.setDuration(600)?.setStartDelay(200)?.start()
            }
        }
    }

    private var shouldAnimate: Boolean = true

    /**
     * Returns a new adapter on every call, so each tab gets its own instance. Sub-order header
     * taps send the header data, its position and the new collapse state to the view model.
     */
    override fun getTabAdapter(): UniversalAdapter {
        return UniversalAdapter(listOf(
            SubOrderHeaderRenderer(object : SubOrderHeaderView.Interaction {
                override fun onHeaderAction(headerData: ZDineMenuSubOrderHeaderData, position: Int, newCollapseState: Boolean) {
                    viewModel?.updateSubOrderHeader(headerData, position, newCollapseState)
                }
            }),
            SuborderDishViewRenderer(DishInteraction()),
            SeparatorRenderer2(),
            CartPaddingRenderer(R.dimen.sushi_spacing_macro),
            ZTextViewItemRenderer()
        ))
    }

    /**
     * onViewModelEvent fires when the view model reports payment success. onHeaderTextChanged
     * receives every stateHolder update.
     */
    interface Listener {
        fun onViewModelEvent()
        fun onHeaderTextChanged(header: ZTextData?, subHeader: ZTextData?)
    }

    class DishInteraction: SuborderDishView.SuborderDishInteraction {
        override fun onClick() {
        }

    }

    /**
     * Ignores modelClass and always builds the table review view model. One fetcher is shared by
     * the repo and the view model, and one mapper serves as both the repo's mapper and the view
     * model's curator.
     */
    private class ViewModelFactory(private val fragment: DineTableReviewFragment) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val apiService = ZomatoNetworkHelper.createService(DineApiService::class.java)
            val fetcher = DineTableReviewFetcherImpl(apiService = apiService)
            val mapper = DineTableReviewMapperImpl()
            val repo = DineTableReviewRepoImpl(initModel = fragment.initModel, fetcher = fetcher, mapper = mapper)
            // The payment callback reads fragment.listener when it fires, not when the view model
            // is built, so it uses whichever listener is set at that moment.
            return DineTableReviewViewModelImpl(
                fetcher = fetcher,
                repo = repo,
                curator = mapper,
                onPaymentSuccess = { fragment.listener?.onViewModelEvent() }
            ) as T
        }

    }

    companion object {
        /**
         * Skips the dialog when the fragment is detached or its activity is finishing or
         * destroyed. The user's choice from the dialog is passed back to the view model's
         * showAlert.
         */
        fun handleAlertAction(fragment: DineTableReviewFragment, data: AlertActionData) {
            if (!fragment.isAdded) return

            val activity = fragment.activity ?: return
            if (activity.isFinishing || activity.isDestroyed) return

            DineUtils.showDineDialog(activity, data) { action, alertActionData ->
                fragment.viewModel?.showAlert(action, alertActionData)
            }
        }
    }
}
