/*
 * Shows a widgetized page in a RecyclerView, with the page description loaded through
 * CommonWidgetizedViewModel. The `pageUrl` argument is rewritten into a layout API path, and
 * `getPageData` hands it out. When the fragment becomes visible, it starts the recycler
 * initializer and forwards toolbar config from the view model to the context captured in
 * `onAttach`. Spacing and sticky helpers read per-item layout details back from the same view
 * model through FragmentLayoutDetailsProvider. `onAttach` must run before any toolbar config is
 * delivered, because the listener is only assigned there.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.calvizo.calvizoCommonsKit.base.rv.BaseRecyclerViewInitializerImpl
import com.calvizo.calvizoCommonsKit.base.rv.SnippetRendererFactory
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.PageDataProvider
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.base.viewmodel.factory.ViewModelFactory
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingHelper
import com.calvizo.commonWidgetizedUiKit.base.models.page.response.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.base.models.page.response.success.pagelevel.CwPageLevelToolBarConfig
import com.calvizo.commonWidgetizedUiKit.databinding.CwCommonWidgetizedFragmentBinding
import com.calvizo.commonWidgetizedUiKit.ui.view.layoutconfig.spacing.SpacingDimensionsProvider
import com.calvizo.commonWidgetizedUiKit.ui.view.layoutconfig.sticky.StickyItemsProvider
import com.calvizo.commonWidgetizedUiKit.ui.view.models.ToolBarConfigReceiver
import com.calvizo.commonWidgetizedUiKit.ui.viewmodel.CommonWidgetizedViewModel
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

open class CommonWidgetizedFragment :
    ViewBindingFragment<CwCommonWidgetizedFragmentBinding>(), PageDataProvider {
    /**
     * Assigned in `onAttach`; reading it earlier throws `UninitializedPropertyAccessException`.
     */
    lateinit var toolBarConfigListener: ToolBarConfigReceiver

    /**
     * ViewModelProvider returns the instance already stored for this fragment if there is one, and
     * otherwise asks the factory, which calls the supplier.
     */
    private val viewModelLazy: CommonWidgetizedViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(
                CommonWidgetizedViewModel::class.java,
                CommonWidgetizedViewModelSupplier(
                    this
                )
            )
        )[CommonWidgetizedViewModel::class.java]
    }

    /**
     * Reads `binding` and `requireActivity()`, so first access must happen after the view is
     * created and while the fragment is attached; `onFragmentVisible` is where it is first
     * touched.
     */
    private val baseRvViewLazy: BaseRecyclerViewInitializerImpl<CwBasePageResponse> by lazy {
        BaseRecyclerViewInitializerImpl(
            binding.recyclerView,
            this,
            commonViewModel,
            SnippetRendererFactory.buildDefaultRenderers(commonViewModel),
            requireActivity(),
            this::getSpacingConfigProvider,
            binding.loadingErrorOverlay,
            binding.stickyOverlay,
            StickyItemsProvider(FragmentLayoutDetailsProvider(this))
        )
    }

    /**
     * Open so subclasses can substitute a view model; `getViewModel`, the recycler setup and the
     * layout details all read through this getter.
     */
    open val commonViewModel: CommonWidgetizedViewModel
        get() = viewModelLazy

    final override fun getViewModel(): BaseViewModel? =
         commonViewModel

    override fun getVisitTrackMode(): ScreenVisitTrackMode =
         ScreenVisitTrackMode.MANUAL

    final override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> CwCommonWidgetizedFragmentBinding =
         CwCommonWidgetizedFragmentBinding::inflate

    override fun getScreenType(): ScreenType? {
        return ScreenType.OrderHistory
    }

    final override fun getAttributes(): HashMap<String, Any>?
        = null

    override fun getPageName(): String =
         ScreenEventName.OrderHistory.event

    /**
     * The helper reads layout details from the view model through a FragmentLayoutDetailsProvider
     * wrapping this fragment.
     */
    final override fun createSpacingConfig(adapter: UniversalAdapter): SpacingHelper {
        return SpacingDimensionsProvider(adapter, FragmentLayoutDetailsProvider(this))
    }

    // Maps the widgetized deeplink onto the layout API path
    final override fun getPageData(): ApiParams
        {
            val params = ApiParams(url = arguments?.getString("pageUrl").orEmpty().replace(
                "daldelia://widgetized", "/v1/layout"))
            return params
        }

    override fun onFragmentVisible() {
        // The recycler is initialized before observing, so the list is set up when the toolbar
        // config arrives.
        baseRvViewLazy.init()
        // Tied to the view lifecycle so delivery stops when the view is destroyed; a null config
        // is forwarded as is.
        commonViewModel.toolBarConfig.observe(viewLifecycleOwner) { config: CwPageLevelToolBarConfig? ->
            toolBarConfigListener.setToolBarConfig(
                config
            )
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws `ClassCastException` if the attaching context does not implement
        // ToolBarConfigReceiver.
        toolBarConfigListener = context as ToolBarConfigReceiver
    }
}
