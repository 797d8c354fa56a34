/*
 * Hosts a product listing screen: it sets up a search toolbar, places a ProductListingBaseFragment
 * in flContainer with the launching intent's extras as its arguments, and watches
 * ProductListingViewModel to show and fill the toolbar title. The toolbar's primary click goes
 * back, while its secondary click tracks a search-bar event and then opens SearchListingActivity.
 * The companion builds a ProductListingModel from a parameter map, and that model's clazz points
 * back to this activity.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.views

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.factory.ViewModelFactory
import com.calvizo.calvizoCommonsKit.models.base.QDPageModel
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.utils.extensions.setVisible
import com.calvizo.calvizoCommonsKit.utils.extensions.showFragment
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.CalvizoAnalyticsLib
import com.daldelia.blinkitanalytics.events.core.TrackEvent
import com.daldelia.quickdelivery.base.ViewBindingActivity
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.common.ClickActionsListener
import com.daldelia.quickdelivery.common.bindClickListeners
import com.daldelia.quickdelivery.common.bindTitle
import com.daldelia.quickdelivery.databinding.QdActivityPlpBinding
import com.daldelia.quickdelivery.ui.screens.productListing.viewmodels.ProductListingViewModel
import com.daldelia.quickdelivery.ui.screens.searchListing.views.SearchListingActivity
import com.zomato.ui.atomiclib.utils.getActivity
import java.io.Serializable

class ProductListingActivity : ViewBindingActivity<QdActivityPlpBinding>() {

    /**
     * The ViewModel is scoped to this activity, so each access returns the same instance while the
     * activity's ViewModelStore holds it. The factory lambda runs only when no instance exists
     * yet.
     */
    val viewModel: ProductListingViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(ProductListingViewModel::class.java) { ProductListingViewModel() }).
        get(ProductListingViewModel::class.java)
    }

    private val searchBarListener = object : ClickActionsListener {
        override fun onPrimaryClick() {
            this@ProductListingActivity.onBackPressed()
        }

        override fun onSecondaryClick() {
            // Track the search bar click; tracking failures must not block navigation
            val properties = hashMapOf<String, Any>("event_name" to AnalyticsEvent.SearchBarClicked.event)
            // Any exception thrown while tracking is logged through the delegate, if one is set.
            // Execution then still reaches startActivity, so the search screen opens even when
            // tracking fails.
            try {
                val eventName = properties["event_name"]
                if (eventName != null) {
                    // If the stored value is not a String, this cast throws ClassCastException,
                    // and the catch block below absorbs it.
                    AnalyticsManager.track(TrackEvent(eventName as String, properties))
                }
            } catch (e: Exception) {
                CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
            }
            startActivity(
                Intent(this@ProductListingActivity.getActivity(), SearchListingActivity::class.java)
            )
        }
    }

    override fun createBinding(): (LayoutInflater) -> QdActivityPlpBinding =
        QdActivityPlpBinding::inflate

    override fun initViews() {
        setSupportActionBar(binding.includeToolbarSearch.toolbar)
        binding.includeToolbarSearch.searchContainer.visibility = View.VISIBLE
        binding.includeToolbarSearch.bindClickListeners(searchBarListener)

        val fragment = ProductListingBaseFragment().apply {
            // Falls back to an empty Bundle when the activity was started without extras, so the
            // fragment never receives null arguments.
            arguments = intent.extras ?: Bundle()
        }
        supportFragmentManager.showFragment(
            fragment,
            binding.flContainer.id
        )

        // For DEFAULT requests, the title is visible only when the state is NONE. Loading and
        // error states hide it, and other request types leave it unchanged.
        viewModel.categoriesLoadingState.observe(this) {
            when (it.apiRequestType) {

                ApiRequestType.DEFAULT -> {
                    binding.includeToolbarSearch.tvToolbarTitle.setVisible(
                        (it.state == LoadingErrorState.NONE))
                }

                else -> {}
            }
        }
        // A null response, or a missing page or topSection, leaves the current title as it is.
        viewModel.productListingResponse.observe(this) {
            it?.page?.topSection?.let { topSection ->
                binding.includeToolbarSearch.bindTitle(topSection.title)
            }
        }

        // Passing true also delivers callbacks for child fragments nested inside the fragments of
        // this manager.
        supportFragmentManager.registerFragmentLifecycleCallbacks(ActivityFragmentCallbacks(this), true)

    }

    /**
     * The toolbar's up arrow uses the same back handling as the search bar's primary click.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        /**
         * A missing key or a non-String value becomes null instead of throwing. For example,
         * collection_id given as the Int 5 yields a null collectionID.
         */
        fun fromMap(params: LinkedHashMap<String, Any>): ProductListingModel {
            return ProductListingModel(
                params["l0_cat"] as? String,
                params["l1_cat"] as? String,
                params["cat"] as? String,
                params["collection_id"] as? String,
                params["merchant_id"] as? String
            )
        }
    }

    /**
     * Implementing Serializable lets this model travel in an Intent or Bundle as a Serializable
     * extra.
     */
    data class ProductListingModel(
        val primaryCategoryID: String?,
        val secondaryCategoryId: String?,
        val categoryID: String?,
        val collectionID: String?,
        val merchantID: String?
    ) : Serializable, QDPageModel {

        /**
         * Ties this page model to ProductListingActivity as its associated class.
         */
        override val clazz: Class<*> get() = ProductListingActivity::class.java

    }
}
