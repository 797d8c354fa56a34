/*
 * Shows one order's details as a recycler list driven by a view model, with a sticky bottom
 * button. The order and cart ids come from the serialized "model" argument, and getPageData turns
 * them into request params. The view model is built with this fragment passed to its factory. The
 * recycler setup is created lazily on first visibility and reads the binding, the view model and
 * the activity. Once the view exists, a non-null sticky button value shows and wires the bottom
 * container.
 */
package com.daldelia.quickdelivery.ui.screens.orderdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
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
import com.daldelia.quickdelivery.databinding.QdFragmentOrderDetailsBinding
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class OrderDetailsFragment : ViewBindingFragment<QdFragmentOrderDetailsBinding>(), PageDataProvider {

    companion object {}

    /**
     * Read once from the arguments. It is null if the "model" key is missing or holds another
     * type, in which case both ids become empty strings.
     */
    private val initialQueryParams: OrderDetailsActivity.OrderDetailModel? by lazy {
        arguments?.getSerializable("model") as? OrderDetailsActivity.OrderDetailModel
    }

    /**
     * Lazy because it needs the binding and the activity. It must not be read before the view
     * exists or while detached, and onFragmentVisible is the only place that reads it.
     */
    private val baseRvView by lazy {
       BaseRecyclerViewInitializerImpl(
            recyclerView = binding.orderDetailsRv,
            viewModel = viewModel,
            verticalRenders = SnippetRendererFactory.buildDefaultRenderers(viewModel),
            lifecycleOwner = requireActivity(),
            activity = requireActivity(),
            itemDecorationProvider = ::getSpacingConfigProvider,
            loadingErrorOverlay = binding.loadingErrorOverlay
        )
    }

    /**
     * ViewModelProvider is scoped to this fragment, so the same instance is returned across
     * configuration changes and the factory only runs when none is stored.
     */
    private val viewModel by lazy {
        val factory = OrderDetailsViewModelFactory(this)
        ViewModelProvider(
            this,
            ViewModelProviderFactory(OrderDetailsViewModel::class.java, factory)
        ).get(OrderDetailsViewModel::class.java)
    }

    override fun getVisitTrackMode(): ScreenVisitTrackMode {
        return ScreenVisitTrackMode.MANUAL
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> QdFragmentOrderDetailsBinding {
        return QdFragmentOrderDetailsBinding::inflate
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun getAttributes(): HashMap<String, Any>? = null

    override fun getPageName(): String {
        return ScreenEventName.OrderDetails.event
    }
    override fun createSpacingConfig(adapter: UniversalAdapter): SpacingHelper {
        return OrderDetailsSpacingDecoration(adapter)
    }

    override fun getPageData(): ApiParams {
        // order_id goes into the path params and cart_id into the query params. For example,
        // orderId "42" with a null cartId gives path {order_id: "42"} and query {cart_id: ""}.
        val queryParams = mutableMapOf("order_id" to (initialQueryParams?.orderId ?: ""))
        val extraParams = mutableMapOf("cart_id" to (initialQueryParams?.cartId ?: ""))
        return ApiParams(
            pathParamsMap = queryParams,
            queryParamsMap = extraParams
        )
    }

    override fun onFragmentVisible() {
        // Runs on each visibility, but the lazy delegate keeps this the same initializer instance.
        baseRvView.init()
    }

    override fun getScreenType(): ScreenType = ScreenType.OrderDetails

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.stickyButtonData.observe(viewLifecycleOwner) {
            // Null values are skipped, so once shown the container is never hidden again here.
            // Each non-null value replaces the click listener with one bound to that value.
            if (it != null) {
                binding.qdStickyBottomSnippet.setButtonData(it)
                binding.qdBottomSnippetContainer.visibility = View.VISIBLE

                binding.qdStickyBottomSnippet.setOnClickListener(ButtonClickListener(it, this))
            }
        }
    }
}
