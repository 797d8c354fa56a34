/*
 * Shows the order history list in a recycler view driven by OrderHistoryViewModel. The view model
 * is built through ViewModelProvider with a factory that takes OrderHistoryViewModelProvider. That
 * provider reads this fragment's orderHistoryRepository when it builds the view model. The
 * recycler setup ties together the list, the loading and error overlay, the default snippet
 * renderers and the spacing config. It is created lazily and initialised when the fragment becomes
 * visible. The analytics hooks report the order history page name and screen type, with automatic
 * visit tracking and no extra attributes.
 */
package com.daldelia.quickdelivery.ui.screens.orderhistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.calvizo.calvizoCommonsKit.base.rv.BaseRecyclerViewInitializerImpl
import com.calvizo.calvizoCommonsKit.base.rv.SnippetRendererFactory
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.base.viewmodel.factory.ViewModelFactory
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingHelper
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.databinding.QdFragmentOrderHistoryCalvizoBinding
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import java.util.HashMap

class CalvizoOrderHistoryFragment :
    ViewBindingFragment<QdFragmentOrderHistoryCalvizoBinding>() {

    /**
     * Lazy, so the same converter instance is returned on every access, including the one made by
     * the view model provider.
     */
    val orderHistoryRepository by lazy {
        OrderHistoryPageConverter()
    }

    /**
     * ViewModelProvider stores the instance for this fragment, so the factory runs only when no
     * OrderHistoryViewModel is already held for it.
     */
    private val viewModel: OrderHistoryViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(
                OrderHistoryViewModel::class.java,
                OrderHistoryViewModelProvider(this)
            )
        )[OrderHistoryViewModel::class.java]
    }

    /**
     * Lazy because it reads binding and requireActivity(), which are usable only once the view
     * exists and the fragment is attached.
     */
    private val baseRvView by lazy {
        BaseRecyclerViewInitializerImpl(
            binding.orderHistoryRv,
            this,
            viewModel,
            SnippetRendererFactory.buildDefaultRenderers(viewModel),
            requireActivity(),
            this::getSpacingConfigProvider,
            binding.loadingErrorOverlay
        )
    }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> QdFragmentOrderHistoryCalvizoBinding =
        QdFragmentOrderHistoryCalvizoBinding::inflate

    override fun getPageName(): String = ScreenEventName.OrderHistory.event

    override fun createSpacingConfig(adapter: UniversalAdapter): SpacingHelper = OrderHistorySpacingProvider(adapter)

    /**
     * This may run on each visibility event, but the initializer itself is built only once.
     */
    override fun onFragmentVisible() {
        baseRvView.init()
    }

    override fun getAttributes(): HashMap<String, Any>? {
        return null
    }

    override fun getVisitTrackMode(): ScreenVisitTrackMode {
        return ScreenVisitTrackMode.AUTO
    }

    override fun getScreenType(): ScreenType {
        return ScreenType.OrderHistory
    }
}
