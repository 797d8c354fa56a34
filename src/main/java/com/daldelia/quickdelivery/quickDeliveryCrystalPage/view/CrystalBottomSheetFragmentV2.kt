/*
 * A fragment that shows a grid of snippets in a bottom sheet, driven by a view model that it looks
 * up from its parent fragment or its context. When it becomes visible, it binds its views, builds
 * the adapter, sets up the recycler, then subscribes to the view model. Live data updates the
 * list, refreshes rows, shows a toast, styles the top gradient and opens a tips sheet. A shared
 * flow inserts and removes items. The fragment is its own coroutine scope on the main dispatcher,
 * and onDestroy cancels that job, drops pending handler posts and unregisters the lifecycle
 * observer.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.ServiceLocator
import com.calvizo.calvizoCommonsKit.base.data.AdapterEventData
import com.calvizo.calvizoCommonsKit.base.gms.ViewUtils2
import com.calvizo.calvizoCommonsKit.base.rv.SnippetRendererFactory
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.network.helpers.ExceptionHandlerHelper
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppState
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppType
import com.calvizo.calvizoCommonsKit.utils.util.CrystalBottomSheetSpacingConfigurationProvider
import com.calvizo.calvizoCommonsKit.utils.util.RVType
import com.calvizo.calvizoCommonsKit.utils.util.UniversalRvDiffCallback
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.databinding.QdFragmentCrystalBottomSheetV2Binding
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.TipsCartBottomSheet
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel.CrystalBottomSheetHost
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel.CrystalFragmentV2VMImpl
import com.library.zomato.ordering.utils.CoroutineUtils
import com.zomato.commons.common.LiveDataEventObserver
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import payments.zomato.upibind.sushi.data.CoroutineJobHelper

class CrystalBottomSheetFragmentV2 :
    ViewBindingFragment<QdFragmentCrystalBottomSheetV2Binding>(),
    CoroutineScope {

    companion object {}

    /**
     * The getter reads coroutineScopeContext at each call, so declaring that property below this
     * one causes no problem with initialisation order.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScopeContext

    /**
     * This job lives as long as the fragment instance, not its view, and is cancelled only in
     * onDestroy. Everything launched here runs on the main thread, so adapter changes made from
     * the flow collector stay on the UI thread.
     */
    private val coroutineScopeContext = CoroutineUtils.createCoroutineJob() + Dispatchers.Main

    /**
     * This is assigned only in onFragmentVisible, which is why onDestroy checks isInitialized
     * before using it.
     */
    lateinit var recyclerView: ZTouchInterceptRecyclerView

    private lateinit var bottomSheetTopGradient: ZRoundedImageView
    private lateinit var bottomSheetTopSeparator: ZSeparator

    var adapter: UniversalAdapter? = null

    /**
     * This stays null when neither the parent fragment nor the context is a ServiceLocator, and
     * the observers below are then skipped through safe calls.
     */
    var viewModel: CrystalBottomSheetHost? = null

    /**
     * This must run after the adapter is built, because the first spacing decoration is added only
     * when adapter is non-null. Decorations are then added in a fixed order: adapter-based
     * spacing, provider-based spacing, and the gradient divider.
     */
    private fun setupRecycler() {
        adapter?.let {
            // With no context attached, the spacing falls back to 12 pixels.
            val dimensionPixelSize = context?.resources?.getDimensionPixelSize(R.dimen.sushi_spacing_base) ?: 12
            recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    CrystalBottomSheetSpacingConfigurationProvider(dimensionPixelSize, it)
                )
            )
        }

        recyclerView.layoutManager =
            SpanLayoutConfigGridLayoutManager(
                requireContext(),
                itemLookup = CrystalTopItemProvider(this)
            )
        val spacingConfigProvider = SpacingConfigProvider(this)
        recyclerView.addItemDecoration(SpacingItemDecoration(spacingConfigProvider))
        // Only the ZOMATO host gets horizontal padding of dimen_12 on both sides, with zero top
        // and bottom. Other hosts keep the layout's padding.
        if (HostAppState.getHostAppType() == HostAppType.ZOMATO) {
            recyclerView.setPadding(
                ResourceHelper.getDimensionPixelSize(R.dimen.dimen_12),
                0,
                ResourceHelper.getDimensionPixelSize(R.dimen.dimen_12),
                0
            )
        }
        val snippetStyleProvider = SnippetStyleProvider(this)
        recyclerView.addItemDecoration(
            GradientDividerDecoration(
                snippetStyleProvider,
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_action_item_drawable_size),
                ResourceHelper.getColor(R.color.sushi_grey_100),
                context
            )
        )

        recyclerView.adapter = adapter
        // Additions and removals appear instantly, while moves animate over 150 ms.
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.itemAnimator?.addDuration = 0L
        recyclerView.itemAnimator?.removeDuration = 0L
        recyclerView.itemAnimator?.moveDuration = 150
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> QdFragmentCrystalBottomSheetV2Binding =
         QdFragmentCrystalBottomSheetV2Binding::inflate

    /**
     * Returns null because the view model is fetched from the ServiceLocator in onFragmentVisible,
     * not from the base class.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun getPageName(): String? {
        return null
    }

    override fun getAttributes(): HashMap<String, Any>? {
        return null
    }

    override fun getScreenType(): ScreenType? {
        return ScreenType.Crystal
    }

    /**
     * With NONE, visits to this screen are not tracked, even though the screen type is Crystal.
     */
    override fun getVisitTrackMode(): ScreenVisitTrackMode {
        return ScreenVisitTrackMode.NONE
    }

    /**
     * This is a main-looper handler for the deferred snippet removals posted below. onDestroy
     * clears its queue.
     */
    private val uiHandler = Handler(Looper.getMainLooper())

    /**
     * Observers are bound to viewLifecycleOwner and stop with the view. The flow collector is
     * launched on the fragment's own scope instead, so it keeps running until onDestroy.
     */
    override fun onFragmentVisible() {
        recyclerView = binding.recyclerView
        bottomSheetTopGradient = binding.bottomSheetTopGradient
        bottomSheetTopSeparator = binding.bottomsheetTopSeparator

        // The view model is shared through the parent fragment, or else the hosting context.
        viewModel = ((parentFragment ?: context) as? ServiceLocator)?.get(
            CrystalBottomSheetHost::class.java
        )

        // Precondition: the looked-up view model must be a CrystalFragmentV2VMImpl. The cast is
        // not null-safe, so a null or different host throws here.
        adapter = UniversalAdapter(
            SnippetRendererFactory.buildDefaultRenderers(viewModel as CrystalFragmentV2VMImpl) as List<ScalableViewRenderer<out UniversalRvData, *>?>
        ).apply {
            diffHelper = UniversalRvDiffCallback()
        }

        // This is called only after adapter is assigned, so the adapter-dependent spacing
        // decoration is actually added.
        setupRecycler()
        viewModel?.rvLiveData?.observe(
            viewLifecycleOwner,
            Observer {
                adapter?.setItems(it)
            }
        )
        viewModel?.showFailureToast?.observe(
            viewLifecycleOwner,
            LiveDataEventObserver<Boolean> {
                Toast.makeText(
                    activity,
                    "something went wrong",
                    Toast.LENGTH_SHORT
                ).show()
            }
        )
        // The row is found by equality. indexOf returns -1 when the item is absent, and that case
        // is dropped. For an item at index 3, the call becomes notifyItemChanged(3, urvData), with
        // the data passed as the payload.
        viewModel?.notifyItemChangeOnAdapter?.observe(
            viewLifecycleOwner,
            LiveDataEventObserver<UniversalRvData> { urvData ->
                adapter?.items?.indexOf(urvData)?.takeIf { it >= 0 }?.let {
                    // Posting runs the notify in a later message on the view's queue, outside any
                    // layout pass that is in progress.
                    recyclerView.post {
                        adapter?.notifyItemChanged(it, urvData)
                    }
                }
            }
        )
        viewModel?.calculateRvChildVisibilityPercentEvent?.observe(
            viewLifecycleOwner,
            Observer {
                // Every event rebinds all rows, whatever value it carries.
                adapter?.notifyDataSetChanged()
            }
        )
        // The lambda ignores both the context and the throwable, so a failure inside the collector
        // ends collection without any visible effect.
        val coroutineExceptionHandler = ExceptionHandlerHelper.createHandler { _, _ -> }
        launch(coroutineExceptionHandler) {
            viewModel?.sharedFlowEventBus?.collect(object : FlowCollector<AdapterEventData?> {
                override suspend fun emit(value: AdapterEventData?) {
                    if (value is AdapterEventData.AddItemToAdapterEventData) {
                        // A null rvType counts as CRYSTAL_BOTTOMSHEET_RV. An insert event tagged
                        // with any other RV type is ignored here.
                        val data = Pair(
                            value.data,
                            value.rvType ?: RVType.CRYSTAL_BOTTOMSHEET_RV
                        )
                        if (data.second == RVType.CRYSTAL_BOTTOMSHEET_RV) {
                            adapter?.insertItems(data.first.position, data.first.dataList)
                        }
                    } else if (value is AdapterEventData.RemoveItemFromAdapterEventData) {
                        // Removal is applied to this adapter whatever RV type the event targets.
                        adapter?.removeItemWithSeparators(value.data)
                    }
                }
            })
        }
        viewModel?.bottomSheetTopGradientData?.observe(
            viewLifecycleOwner,
            Observer {
                // A non-null value shows the gradient and hides the separator. A null value does
                // the reverse and clears the background.
                if (it != null) {
                    bottomSheetTopGradient.visibility = View.VISIBLE
                    bottomSheetTopSeparator.visibility = View.GONE
                    // The gradient is drawn bottom to top. Without a context, the background
                    // becomes null even though the view is visible.
                    bottomSheetTopGradient.background = context?.let { context -> it.getLinearGradientColorDrawable(context, orientation = GradientDrawable.Orientation.BOTTOM_TOP) }
                } else {
                    bottomSheetTopGradient.visibility = View.GONE
                    bottomSheetTopSeparator.visibility = View.VISIBLE
                    bottomSheetTopGradient.background = null
                }
            }
        )
        viewModel?.updateGradientHeightWithSlideOffsetLD?.observe(viewLifecycleOwner,
            Observer {
                context?.let { context ->
                    val translationOffsetTo = context.resources.getDimension(R.dimen.sushi_spacing_loose)
                    // The offset shrinks linearly with the value, calculated as loose spacing × (1
                    // − value). A value of 0 gives the full offset, 0.5 gives half, and 1 gives
                    // none.
                    ViewUtils2.setTranslationOffset((translationOffsetTo * (1 - it)).toInt(), bottomSheetTopGradient)
                }
            }
        )
        viewModel?.tipRiderEvent?.observe(
            viewLifecycleOwner,
            LiveDataEventObserver<Bundle> {
                // Each event builds a new sheet, passes the event's bundle as its arguments and
                // shows it through the child fragment manager.
                val tipBottomSheet = TipsCartBottomSheet()
                tipBottomSheet.listener = CrystalTipsListener(this@CrystalBottomSheetFragmentV2)
                tipBottomSheet.arguments = it
                tipBottomSheet.show(
                    childFragmentManager,
                    "TipsCartBottomSheet"
                )
            }
        )
        viewModel?.removeSnippetEvent?.observe(
            viewLifecycleOwner,
            Observer {
                // The removal is queued on the main handler rather than run inline, so it happens
                // after the current observer dispatch finishes.
                uiHandler.post(
                    RemoveSeparatorRunnable(this@CrystalBottomSheetFragmentV2, it),
                )
            }
        )
    }

    /**
     * Registered in onCreate and removed in onDestroy, so it follows the fragment's lifecycle, not
     * the view's.
     */
    var lifecycleObserver = ZLifecycleObserver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleObserver.observe(lifecycle)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(lifecycleObserver)
        // Cancelling the job stops the sharedFlowEventBus collector started in onFragmentVisible.
        CoroutineJobHelper.cancelJob(coroutineScopeContext, null)
        if (::recyclerView.isInitialized) {
            recyclerView.clearOnScrollListeners()
        }
        // Passing null removes every pending RemoveSeparatorRunnable, so none of them runs after
        // the fragment is destroyed.
        uiHandler.removeCallbacksAndMessages(null)
    }
}
