/*
 * Runs a product listing page as a fragment that shares activity-scoped listing and variant view
 * models and reads its listing model from the arguments. When the fragment becomes visible, it
 * registers observers, adds the category and product child fragments, and attaches the cart and
 * promotion strips. Each listing response fixes the category query parameters, taken from the
 * active left-section item's action url or from the listing model, and then triggers a widget data
 * fetch. Category data is fetched again on first visibility, on each app refresh emission and when
 * a page uri change yields a new listing model. As an action filter it consumes fetch, widget
 * insertion and page uri actions and returns false for every other type.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.views

import com.daldelia.quickdelivery.databinding.InformationStripBinding
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ChangePageUriActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.QdFetchApiActionData
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.base.viewmodel.factory.ViewModelFactory
import com.calvizo.calvizoCommonsKit.utils.apprefresh.AppRefreshHelper
import com.calvizo.calvizoCommonsKit.utils.extensions.FragmentStackMethod
import com.calvizo.calvizoCommonsKit.utils.extensions.copyNonNullEntries
import com.calvizo.calvizoCommonsKit.utils.extensions.showFragment
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.base.CartActionListener
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.base.action.blinkitaction.ActionItemFilter
import com.daldelia.quickdelivery.common.deeplink.DeeplinkModelFactory
import com.daldelia.quickdelivery.common.helpers.StripColorCallback
import com.daldelia.quickdelivery.common.helpers.handleInformationStripUpdates
import com.daldelia.quickdelivery.databinding.QdFragmentPlpBaseBinding
import com.daldelia.quickdelivery.service.database.cart.CartItem
import com.daldelia.quickdelivery.ui.screens.pdp.VariantViewModel
import com.daldelia.quickdelivery.ui.screens.productListing.viewmodels.ProductListingViewModel
import com.daldelia.quickdelivery.ui.screens.productListing.views.ProductListingActivity.ProductListingModel
import com.daldelia.quickdelivery.ui.utils.showCartStrip
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ProductListingBaseFragment :
    ViewBindingFragment<QdFragmentPlpBaseBinding>(),
    StripColorCallback,
    ActionItemFilter{
    /**
     * Scoped to the activity rather than this fragment, so the instance and its live data outlive
     * this fragment's view.
     */
    private val productListingViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelFactory(ProductListingViewModel::class.java) {
                ProductListingViewModel()
            }
        )[ProductListingViewModel::class.java]
    }
    /**
     * Scoped the same way; its notify-me data is forwarded into the listing view model's pdp data.
     */
    private val variantViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelFactory(VariantViewModel::class.java) {
                VariantViewModel()
            }
        )[VariantViewModel::class.java]
    }

    /**
     * Null when the argument is missing or of another type; replaced when a change_page_uri action
     * parses into a new model.
     */
    private var productListingModel:ProductListingModel? = null

    /**
     * Keeps its previous value when a response brings neither an active item url nor a listing
     * model to rebuild it from.
     */
    private var queryParams = HashMap<String, String>()
    override fun getBindingInflater(): (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> QdFragmentPlpBaseBinding =
        QdFragmentPlpBaseBinding::inflate
    override fun getViewModel(): BaseViewModel? =
        productListingViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        productListingModel = arguments?.getSerializable(KEY_MODEL) as? ProductListingModel
    }
    override fun getPageName(): String =
         ScreenEventName.PLP.event

    override fun getVisitTrackMode(): ScreenVisitTrackMode =
        ScreenVisitTrackMode.MANUAL

    override fun getAttributes(): HashMap<String, Any>? =
         null

    override fun onFragmentVisible() {
        productListingViewModel.productListingResponse.observe(viewLifecycleOwner) {
            // Comparing with true treats a null response, page, section or object list like an
            // empty one, so the else branch runs.
            if (it?.page?.leftSection?.objects?.isNotEmpty() == true) {
                binding.cvCategories.isVisible = true
                binding.cvCategories.cardElevation =
                    context?.resources?.getDimension(R.dimen.elevation_regular) ?: 0F
                // The active category's action url carries the listing query parameters
                val decodedValue = it?.page?.leftSection?.objects?.firstOrNull { it.data?.active == true }
                    ?.let { it.data?.action?.url }
                // A missing key becomes an empty string, e.g. "...?l0_cat=5&cat=9" gives l0_cat=5,
                // l1_cat="", cat=9, collection_id="".
                decodedValue?.let { value ->
                    queryParams = hashMapOf(
                        L0_CAT to getQueryParam(value, L0_CAT),
                        L1_CAT to getQueryParam(value, L1_CAT),
                        CAT to getQueryParam(value, CAT),
                        COLLECTION_ID to getQueryParam(value, COLLECTION_ID),
                    )
                }
            } else {
                binding.cvCategories.isGone = true
                // Without categories on screen, the ids come from the argument model or from the
                // last page uri change.
                productListingModel?.let { model ->
                    queryParams = HashMap(
                        mapOf(
                            L0_CAT to model.primaryCategoryID,
                            L1_CAT to model.secondaryCategoryId,
                            CAT to model.categoryID,
                            COLLECTION_ID to model.collectionID,
                        ).copyNonNullEntries() as Map<String, String>
                    )
                }
            }
            // Called on every response, empty ones included, once the query parameters have been
            // chosen.
            productListingViewModel.fetchPlpListingWidgetData(queryParams)

        }

        variantViewModel.notifyMeLiveData.observe(viewLifecycleOwner) {
            it?.let { data ->
                productListingViewModel.pdpData.postValue(data)
            }
        }

        // collectLatest cancels an unfinished block when a newer refresh arrives; the collector
        // runs on the fragment's lifecycle scope, not the view's.
        lifecycleScope.launch {
            AppRefreshHelper.refreshFlow.collectLatest {
                productListingViewModel.fetchProductCategoriesData(productListingModel)
            }
        }

        productListingViewModel.pageActions.observe(viewLifecycleOwner) { actions ->
            context?.let {
                // Null actions are dropped, and nothing runs while the fragment has no context.
                ActionManager.performActions(it, actions?.filterNotNull())
            }
        }
        // Initial category request; the response then drives the query parameter and widget fetch
        // path above.
        productListingViewModel.fetchProductCategoriesData(productListingModel)

        // Both child fragments are added with empty argument bundles, the categories into
        // flCategories and the products into flProducts.
        activity?.supportFragmentManager?.showFragment(
            ProductListingCategoriesFragment().apply { arguments = Bundle() },
            binding.flCategories.id,
            FragmentStackMethod.ADD
        )

        activity?.supportFragmentManager?.showFragment(
            ProductListingFragment().apply { arguments = Bundle() },
            binding.flProducts.id,
            FragmentStackMethod.ADD
        )

        binding.bottomStrip.showCartStrip(
            this,
            bottomStripListener
        )
        InformationStripBinding.bind(binding.promotionStrip).handleInformationStripUpdates(this, null)
    }

    /**
     * Only the loading callback acts, mirroring the cart strip's loading state into isRefreshing;
     * the other two are no-ops.
     */
    private val bottomStripListener = object : CartActionListener {
        override fun onLoadingChanged(loading: Boolean) {
            productListingViewModel.isRefreshing.postValue(loading)
        }

        override fun onCartUpdated(cartItems: List<CartItem>) {
        }

        override fun onCheckoutClicked() {
        }
    }

    override fun onBackgroundColorChanged(color: Int) {
        // Guards against touching the binding when the color callback fires while the fragment is
        // not attached and resumed.
        if (isAttachedAndResumed()) {
            binding.bottomStrip.root.setBackgroundColor(ResourceHelper.getColor(color))
        }
    }

    override fun getScreenType(): ScreenType? {
            // A null or empty collection id means a plain PLP, e.g. collectionID "12" gives
            // Collection.
            return if (productListingModel?.collectionID.isNullOrEmpty()) ScreenType.PLP else ScreenType.Collection
        }

    override fun onPause() {
        super.onPause()
        // Drops the strip listener while paused.
        InformationStripBinding.bind(binding.promotionStrip).informationStrip.listener = null
    }

    /**
     * fetch_api and insert_widget are always consumed, even when the action data has an unexpected
     * type. change_page_uri is consumed only when the uri, with null read as "", parses into a
     * ProductListingModel; otherwise it falls through to false.
     */
    override fun accept(actionItem: ActionItemData?): Boolean {
        when (actionItem?.actionType) {
            "fetch_api" -> {
                (actionItem?.actionData as? QdFetchApiActionData)?.let {
                    productListingViewModel.callBackendActionApi(it)
                }
                return true
            }
            "insert_widget" -> {
                productListingViewModel.actionItem.postValue(actionItem)
                return true
            }
            "change_page_uri" -> {
                (actionItem?.actionData as? ChangePageUriActionData)?.let { data ->
                    ((DeeplinkModelFactory.parseDeeplinkModel(data.uri ?: "", null) as? ProductListingModel))?.let { model ->
                        productListingModel = model
                        productListingViewModel.fetchProductCategoriesData(
                            productListingModel
                        )
                        return true
                    }
                }
            }
        }
        return false
    }

    companion object {
        const val KEY_MODEL = "model"
        const val L0_CAT = "l0_cat"
        const val L1_CAT = "l1_cat"
        const val CAT = "cat"
        const val COLLECTION_ID = "collection_id"
        /**
         * Falls back to an empty string, so the query parameter map built from urls holds no
         * nulls.
         */
        fun getQueryParam(url: String, key: String): String {
            return Uri.parse(url).getQueryParameter(key) ?: ""
        }
    }
}
