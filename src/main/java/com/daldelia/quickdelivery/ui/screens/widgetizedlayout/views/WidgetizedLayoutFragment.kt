/*
 * Shows a widget layout screen whose layout id comes from the fragment's "model" argument and
 * renders it in a RecyclerView fed by a WidgetizedLayoutViewModel. The view model and the recycler
 * initializer are both lazy, and the initializer reads the binding, the view model and the host
 * activity. Because of that, its first use must wait until the view is inflated and the fragment
 * is attached. onFragmentVisible wires the list, the cart strip, the promotion strip and the
 * bottom padding, and onPause removes the promotion strip's listener. A search menu item opens the
 * search listing screen.
 */
package com.daldelia.quickdelivery.ui.screens.widgetizedlayout.views

import com.daldelia.quickdelivery.databinding.InformationStripBinding
import android.content.Intent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.rv.BaseRecyclerViewInitializerImpl
import com.calvizo.calvizoCommonsKit.base.rv.SnippetRendererFactory
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.PageDataProvider
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingHelper
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.base.ViewModelProviderFactory
import com.daldelia.quickdelivery.common.helpers.StripColorCallback
import com.daldelia.quickdelivery.common.helpers.calculateBottomContentHeight
import com.daldelia.quickdelivery.common.helpers.getBottomContentHeightLiveData
import com.daldelia.quickdelivery.common.helpers.handleInformationStripUpdates
import com.daldelia.quickdelivery.databinding.QdFragmentWidgetizedLayoutBinding
import com.daldelia.quickdelivery.ui.screens.searchListing.views.SearchListingActivity
import com.daldelia.quickdelivery.ui.screens.widgetizedlayout.WidgetizedLayoutViewModel
import com.daldelia.quickdelivery.ui.screens.widgetizedlayout.models.WidgetizedLayoutResponse
import com.daldelia.quickdelivery.ui.screens.widgetizedlayout.utils.WidgetizedLayoutSpacing
import com.daldelia.quickdelivery.ui.utils.showCartStrip
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.RvScrollHelper
import com.zomato.ui.lib.data.interfaces.TopLevelNavigable
import com.zomato.ui.lib.utils.LifecycleProvider

class WidgetizedLayoutFragment :
    ViewBindingFragment<QdFragmentWidgetizedLayoutBinding>(), PageDataProvider, TopLevelNavigable, StripColorCallback {

    /**
     * Null when there are no arguments or the "model" value is of another type; getPageData then
     * sends an empty layout id.
     */
    private val initialQueryParams: WidgetizedLayoutActivity.WidgetizedLayoutModel? by lazy {
        arguments?.getSerializable("model") as? WidgetizedLayoutActivity.WidgetizedLayoutModel
    }

    /**
     * First accessed in onFragmentVisible. Touching it earlier would read binding and call
     * requireActivity before the view or host exists.
     */
    private val baseRvView: BaseRecyclerViewInitializerImpl<WidgetizedLayoutResponse> by lazy {
        BaseRecyclerViewInitializerImpl(
            recyclerView = binding.rvWidgetizedLayout,
            lifecycleOwner = this,
            viewModel = viewModel,
            verticalRenders = SnippetRendererFactory.buildDefaultRenderers(viewModel),
            activity = requireActivity(),
            itemDecorationProvider = ::getSpacingConfigProvider,
            loadingErrorOverlay = binding.loadingErrorOverlay
        )
    }

    /**
     * ViewModelProvider keeps one instance per fragment owner, so the supplier's get runs only
     * when no stored instance exists yet.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            owner = this,
            factory = ViewModelProviderFactory(
                viewModelClass = WidgetizedLayoutViewModel::class.java,
                viewModelSupplier = WidgetizedViewModelSupplier(fragment = this)
            )
        ).get(WidgetizedLayoutViewModel::class.java)
    }

    /**
     * The incoming value goes through ResourceHelper.getColor before being applied. Changes
     * arriving while the fragment is not attached and resumed are dropped, not replayed later.
     */
    override fun onBackgroundColorChanged(color: Int) {
        if (isAttachedAndResumed()) {
            binding.bottomStrip.root.setBackgroundColor(ResourceHelper.getColor(color))
        }
    }

    override fun getAttributes(): HashMap<String, Any>? = null

    override fun getViewModel(): BaseViewModel = viewModel

    override fun getVisitTrackMode(): ScreenVisitTrackMode = ScreenVisitTrackMode.MANUAL

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> QdFragmentWidgetizedLayoutBinding {
        return QdFragmentWidgetizedLayoutBinding::inflate
    }

    override fun getPageName(): String = ScreenEventName.Widgetized.event

    override fun createSpacingConfig(adapter: UniversalAdapter): SpacingHelper = WidgetizedLayoutSpacing(adapter)

    /**
     * For example, a model whose widgetLayoutId is "42" gives the path param widget_layout_id=42
     * and the query param template_version=9. With no model, the path value is empty.
     */
    override fun getPageData(): ApiParams = ApiParams(
        pathParamsMap = mapOf(
            "widget_layout_id" to initialQueryParams?.widgetLayoutId.orEmpty()
        ),
        queryParamsMap = mapOf(
            "template_version" to "9"
        )
    )

    /**
     * baseRvView.init() runs first, which also forces creation of the view model. The animator
     * replaces whatever init set, and the padding observer is bound to viewLifecycleOwner so it
     * stops with the view.
     */
    override fun onFragmentVisible() {
        baseRvView.init()
        binding.bottomStrip.showCartStrip(fragment = this, universalUpdateEvent = viewModel.universalListUpdateEvent)
        binding.rvWidgetizedLayout.itemAnimator = ReusableItemAnimator()
        InformationStripBinding.bind(binding.promotionStrip).handleInformationStripUpdates(this, null)
        // Keep the list clear of the bottom strips by padding it with their current height
        getBottomContentHeightLiveData(activity as? LifecycleProvider).observe(viewLifecycleOwner) { widgetFlags ->
            val bottomContentHeight = calculateBottomContentHeight(widgetFlags)
            // Only the bottom is padded, and left, top and right are reset to 0 on each update.
            binding.rvWidgetizedLayout.setPadding(0, 0, 0, bottomContentHeight)
        }
        // Without this call, onCreateOptionsMenu is never invoked and the search item does not
        // appear.
        setHasOptionsMenu(true)
    }

    override fun getScreenType(): ScreenType? = ScreenType.Widgetized

    /**
     * Scrolls the list back through RvScrollHelper and reports true. When the fragment is not
     * attached and resumed, it returns false without touching the view.
     */
    override fun goToTopLevel(): Boolean {
        return if (isAttachedAndResumed()) {
            RvScrollHelper.handleGoToTopLevel(binding.rvWidgetizedLayout, baseRvView.adapter)
            true
        } else {
            false
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.qd_search_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Only the search item is handled here. Every other item goes to the superclass, whose result
     * is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.item_search -> {
                startActivity(Intent(context, SearchListingActivity::class.java))
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Binds the strip again from its view to clear its listener. onFragmentVisible calls
        // handleInformationStripUpdates again on the next showing.
        InformationStripBinding.bind(binding.promotionStrip).informationStrip.listener = null
    }

    companion object {}
}
