/*
 * Adapts the library location search screen for the consumer app. It supplies an analytics tracker
 * and builds a ConsumerLocationSearchViewModel on a repository made from user addresses, the
 * search API, popular locations and nearby locations. The same tracker serves both
 * createTrackingHelper and the view model, so screen and list events reach one instance.
 * createIntent writes the starter config into the intent extras. createSearchFragment reads a
 * config back from the saved instance state through OrderingHelper.configFromBundle.
 */
package com.application.zomato.location.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.location.LocationAnalyticsTracker
import com.application.zomato.location.search.nearby.NearbyLocationFetcher
import com.application.zomato.location.search.popular.PopularLocationRepository
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.api.LocationSearchApiImpl
import com.library.zomato.ordering.location.search.ui.LocationSearchActivity
import com.library.zomato.ordering.location.search.ui.LocationSearchContract
import com.library.zomato.ordering.location.tracking.LocationTrackingListener
import com.library.zomato.ordering.location.useraddress.UserAddressFetcherImpl
import com.library.zomato.ordering.utils.OrderingHelper

class ConsumerLocationSearchActivity : LocationSearchActivity() {

    /**
     * One tracker per activity instance, returned by createTrackingHelper and passed to the view
     * model factory.
     */
    private val locationTracker = LocationAnalyticsTracker()

    override fun createTrackingHelper(): LocationTrackingListener? {
        return locationTracker
    }

    override fun createSearchFragment(
        savedInstanceState: Bundle?,
        fragment: Fragment
    ): LocationSearchContract? {
        // The provider is scoped to the fragment, so the factory runs only when that fragment has
        // no view model yet. The repository built on each call is used only in that case.
        return ViewModelProvider(
            fragment, ConsumerLocationSearchViewModel.ViewModelFactory(
                ConsumerLocationSearchRepo(
                    UserAddressFetcherImpl(true),
                    LocationSearchApiImpl(),
                    PopularLocationRepository(),
                    NearbyLocationFetcher(),
                    OrderingHelper.configFromBundle(savedInstanceState)
                ),
                locationTracker
            )
        )[ConsumerLocationSearchViewModel::class.java]
    }

    companion object {
        fun createIntent(
            context: Context,
            starterConfig: LocationSearchActivityStarterConfig
        ): Intent {
            // The starter config travels as extras produced by OrderingHelper.toBundle.
            val intent = Intent(context, ConsumerLocationSearchActivity::class.java)
            intent.putExtras(OrderingHelper.toBundle(starterConfig))
            return intent
        }
    }
}
