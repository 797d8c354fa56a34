/*
 * Builds the track-order view model in onCreate from the "model" argument and hands it to child
 * fragments through get. Once visible, the fragment wires the timeline list and adds the map and
 * sheet children once. It then sizes the sheet's peek height from the measured container and
 * subscribes observer objects to the view model's LiveData streams. Only after all that does it
 * ask for data. crystalViewModel and bottomSheetBehavior are the state the other methods share, so
 * onCreate and then onFragmentVisible must run before they have any effect. bindHeader,
 * animateBottomSheet, setMapPadding and setStatusBarStyle change the toolbar, sheet, map and
 * status bar on request.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.ServiceLocator
import com.calvizo.calvizoCommonsKit.base.data.HeaderData
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.base.rv.SnippetRendererFactory
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.databinding.QdFragmentCrystalV2Binding
import com.calvizo.calvizoCommonsKit.databinding.ShimmerCrystalLayoutBinding
import com.calvizo.calvizoCommonsKit.utils.StatusBarUtils
import com.calvizo.calvizoCommonsKit.utils.util.UniversalRvDiffCallback
import com.calvizo.calvizoCommonsKit.utils.util.curator.CrystalSnippetBuilderImpl
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.repository.CrystalPageRepository
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.repository.fetcher.CrystalPageFetcher
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel.CrystalFragmentV2VMImpl
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.commons.common.LiveDataEventObserver
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.utils.CurrentStatusBar
import kotlinx.coroutines.launch

/**
 * Track-order page: a header toolbar and order timeline on top, the map fragment
 * (CrystalTopFragmentV2) behind, and the snippet list (CrystalBottomSheetFragmentV2) in a bottom
 * sheet. Both child fragments find the view model through this fragment's ServiceLocator.
 */
class CrystalFragmentV2 : ViewBindingFragment<QdFragmentCrystalV2Binding>(), ServiceLocator {

    /**
     * This is null until onCreate; while it is, getViewModel and get return null and
     * onFragmentVisible returns at once.
     */
    var crystalViewModel: CrystalFragmentV2VMImpl? = null

    var adapter: UniversalAdapter? = null

    /**
     * Set in onFragmentVisible; animateBottomSheet does nothing before that.
     */
    var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null

    var isAnimating = false

    var isFirstLoad = false

    /**
     * Stays 0 until the measurement posted in onFragmentVisible runs.
     */
    var baseFragmentContainerHeight = 0

    /**
     * Part of the container the sheet covers when collapsed and no view model answers; the same
     * 0.5 the view model's peek height starts from.
     */
    val gradientRatio = 0.5f

    /**
     * These getters go through requireBinding on every read, so none of them keeps a view past the
     * binding it came from.
     */
    val toolbar: Toolbar
        get() = requireBinding().toolbar

    val toolbarShimmerView: ShimmerView
        get() = requireBinding().toolbarShimmerView

    val shimmerCrystalLayout: ShimmerCrystalLayoutBinding
        get() = requireBinding().shimmerCrystalLayout

    val shimmerViewBottomSheet: ShimmerView
        get() = requireBinding().shimmerCrystalLayout.shimmerViewBottomSheet

    val baseFragmentContainer: FrameLayout
        get() = requireBinding().baseFragmentContainer

    val bottomSheetFragmentContainer: FrameLayout
        get() = requireBinding().bottomSheetFragmentContainer

    fun requireBinding(): QdFragmentCrystalV2Binding = getBinding()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> QdFragmentCrystalV2Binding =
        CrystalFragmentV2BindingInflater

    override fun getViewModel(): BaseViewModel? = crystalViewModel

    override fun getPageName(): String? = null

    override fun getAttributes(): HashMap<String, Any>? = null

    override fun getScreenType(): ScreenType? = ScreenType.Crystal

    override fun getVisitTrackMode(): ScreenVisitTrackMode = ScreenVisitTrackMode.NONE

    /**
     * Returns the view model only when it is an instance of clazz. For example,
     * get(BaseViewModel::class.java) returns it, get(String::class.java) returns null, and every
     * class gives null before onCreate.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(clazz: Class<T>): T? =
        crystalViewModel?.takeIf { clazz.isInstance(it) } as T?

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model must exist before the child fragments ask this locator for it.
        val model = arguments?.getSerializable("model") as? CrystalActivityV2.TrackOrderModel
        // If the arguments are missing, or "model" holds another type, the cart id, order id and
        // source all become empty strings.
        crystalViewModel = CrystalFragmentV2VMImpl(
            model?.cartId ?: "",
            model?.orderId ?: "",
            model?.source ?: "",
            CrystalPageRepository(CrystalPageFetcher()),
            CrystalSnippetBuilderImpl(),
            CrystalSnippetInteractionProvider(this, CalvizoInteractionSources.TRACK_ORDER)
        )
        // This runs after the model is built, so children restored during super.onCreate already
        // find it through get.
        super.onCreate(savedInstanceState)
    }

    override fun onFragmentVisible() {
        val viewModel = crystalViewModel ?: return
        // Each call builds a new adapter. Its default renderers are bound to this view model, and
        // its diff callback allows item-level list updates.
        adapter = UniversalAdapter(
            SnippetRendererFactory.buildDefaultRenderers(viewModel) as List<ScalableViewRenderer<out UniversalRvData, *>?>
        ).apply {
            diffHelper = UniversalRvDiffCallback()
        }
        requireBinding().timelineRecyclerView.layoutManager =
            SpanLayoutConfigGridLayoutManager(requireContext(), itemLookup = CrystalItemProvider(this))
        requireBinding().timelineRecyclerView.adapter = adapter

        // Added once; after a re-creation the fragment manager restores them.
        if (childFragmentManager.findFragmentById(R.id.base_fragment_container) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.base_fragment_container, CrystalTopFragmentV2())
                .replace(R.id.bottom_sheet_fragment_container, CrystalBottomSheetFragmentV2())
                .commit()
        }
        // BottomSheetBehavior.from throws an IllegalArgumentException unless the container's
        // layout params carry a BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetFragmentContainer)

        // Deferred until after layout, because height reads 0 before the container is measured.
        // The view model gets the height before calculatePeekHeight is asked for a value.
        baseFragmentContainer.post {
            baseFragmentContainerHeight = baseFragmentContainer.height
            crystalViewModel?.updateBaseFragmentContainerheight(baseFragmentContainerHeight)
            bottomSheetBehavior?.peekHeight = viewModel.calculatePeekHeight()
        }

        // The page's answer is applied (header, timeline, items) by the view model's map, which runs only while observed.
        viewModel.crystalResponseLiveData.observe(viewLifecycleOwner, Observer { })
        viewModel.orderStatusTimelineRvLiveData.observe(viewLifecycleOwner, Observer(TimelineListObserver(this)))
        viewModel.orderStatusContainerLiveData.observe(viewLifecycleOwner, Observer(HeaderDataObserver(this)))
        viewModel.loadingErrorOverlayDataType.observe(viewLifecycleOwner, Observer(LoadingErrorObserver(this)))
        viewModel.showShimmerLiveData.observe(viewLifecycleOwner, Observer(ShimmerCrystalObserver(this)))
        viewModel.showToolbarShimmerLiveData.observe(viewLifecycleOwner, Observer(ShimmerToolbarObserver(this)))
        // Null events are dropped before they reach the observer; the in-app review stream below
        // does the same.
        viewModel.contextProviderEvent.observe(viewLifecycleOwner, Observer { it?.let(ActionExecutorObserver(this)) })
        viewModel.showInAppReviewLiveData.observe(viewLifecycleOwner, Observer { it?.let(CrystalFragmentV2ObserveLiveData9(this)) })
        viewModel.modifyBottomSheetHeight.observe(viewLifecycleOwner, Observer(CrystalFragmentV2ObserveLiveData7(this)))
        val nonMapStateObserver = LiveDataEventObserver(CrystalFragmentV2ObserveLiveData8(this))
        viewModel.nonMapAndImageStateEvent.observe(viewLifecycleOwner, Observer { it?.let(nonMapStateObserver::onChanged) })

        // Requested only after every observer above is attached.
        viewModel.getData(true, null)
    }

    /**
     * Moves the sheet to newState while its peek height animates to height.
     */
    fun animateBottomSheet(newState: Int, height: Int) {
        // Returns without effect until onFragmentVisible has created the behavior.
        val behavior = bottomSheetBehavior ?: return
        // Each animation frame writes the current value into peekHeight. For example, going from a
        // peek of 800 to 400 sets values falling from 800 to 400 over the animator's default
        // duration.
        ValueAnimator.ofInt(behavior.peekHeight, height).apply {
            addUpdateListener { behavior.peekHeight = it.animatedValue as Int }
            addListener(CrystalFragmentAnimatorListener(this@CrystalFragmentV2))
            start()
        }
        // The state changes at once rather than when the animation ends, and the view model learns
        // the new state in the same call.
        behavior.state = newState
        crystalViewModel?.updateBottomSheetState(newState)
    }

    /**
     * A null header leaves the toolbar as it is.
     */
    fun bindHeader(headerData: HeaderData?) {
        headerData ?: return
        with(requireBinding().toolbarLayout) {
            headerTitle.setTextData(ZTextData.create(34, headerData.title))
            headerSubtitle.setTextData(ZTextData.create(13, headerData.subtitle))
            headerSubtitle2.setTextData(ZTextData.create(13, headerData.subtitle2))
            headerSubtitle3.setTextData(ZTextData.create(13, headerData.subtitle3))
        }
        // Light status-bar text maps to DARK. true gives CurrentStatusBar.DARK, which
        // setStatusBarStyle routes to clearLightStatusBar. false gives LIGHT and
        // setLightStatusBar. null leaves the status bar as it is.
        headerData.isStatusBarTextColorLight?.let {
            setStatusBarStyle(if (it) CurrentStatusBar.DARK else CurrentStatusBar.LIGHT)
        }
    }

    /**
     * Recomputes the map padding after delayTime ms, tied to the fragment's lifecycle.
     */
    fun setMapPadding(delayTime: Long) {
        // lifecycleScope is cancelled when the fragment is destroyed, so a delay still pending at
        // that point never recomputes the padding.
        lifecycleScope.launch { delayedSetMapPadding(delayTime) }
    }

    fun setStatusBarStyle(currentStatusBar: CurrentStatusBar) {
        // Without an attached activity nothing changes. Every value other than LIGHT clears the
        // light status bar.
        activity?.let {
            if (currentStatusBar == CurrentStatusBar.LIGHT) {
                StatusBarUtils.setLightStatusBar(it)
            } else {
                StatusBarUtils.clearLightStatusBar(it)
            }
        }
    }
}
