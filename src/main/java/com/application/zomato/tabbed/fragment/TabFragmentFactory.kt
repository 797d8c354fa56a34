/*
 * Turns one sub-tab description into the Android Fragment that shows that tab, picking both the
 * fragment class and its arguments from the provider's page type. A single companion entry point,
 * createFragment, switches on the page type. Most branches either call the target fragment's
 * newInstance factory or build a Bundle of string-keyed extras and attach it as arguments. A
 * private helper builds the tracking data that the video, collections and profile branches attach.
 * Some branches also read process-wide state at call time: the current city, shared preferences,
 * remote config and the quick-delivery SDK flag, so the same provider can yield different
 * fragments depending on that state.
 */
package com.application.zomato.tabbed.fragment

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.application.zomato.app.ZomatoApp
import com.application.zomato.collections.NitroCollectionFragment
import com.application.zomato.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.application.zomato.genericHeaderFragmentComponents.data.GenericFragmentConfig
import com.application.zomato.newRestaurant.editorialReview.view.LocationVideosFragment
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.pro.membership.view.ProMembershipFragment
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.search.events.EventListFragment
import com.application.zomato.search.v2.model.SearchLaunchParams
import com.application.zomato.tabbed.data.TrackingData
import com.application.zomato.tabbed.home.genericfragment.GenericRvFragment
import com.application.zomato.tabbed.home.genericfragment.GenericRvFragmentInputData
import com.application.zomato.tabbed.user.HomeUserFragment
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.zpl.ZPLFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedFragment
import com.library.zomato.ordering.data.FilterCategory
import com.library.zomato.ordering.data.FilterData
import com.library.zomato.ordering.feed.ui.fragment.FeedListFragment
import com.library.zomato.ordering.history.view.GenericHistoryFragment
import com.library.zomato.ordering.home.DiningHomeListFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.home.MoneyV2HomeListFragment
import com.library.zomato.ordering.home.repo.HomeFetcherType
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.model.City
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.order.history.OrderHistoryFragment
import com.library.zomato.ordering.order.history.OrderHistoryParams
import com.library.zomato.ordering.order.history.OrderHistoryType
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.data.SearchResultType
import com.library.zomato.ordering.utils.OrderUtils
import com.library.zomato.ordering.webview.WebViewFragment
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.zomato.android.book.checkavailability.fragments.TableFinderFragment
import com.zomato.android.book.data.BookingData
import com.zomato.edition.onboarding.views.EditionOnboardingFragment
import com.zomato.library.editiontsp.EditionCardType
import com.zomato.library.editiontsp.cardtracking.EditionCardTrackingFragment
import com.zomato.library.editiontsp.dashboard.views.EditionDashboardFragment
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.library.paymentskit.models.TokenRequest
import com.zomato.ui.lib.data.tab.PageTypeEnum
import com.zomato.ui.lib.data.tab.SubTabProvider
import com.zomato.zdatakit.restaurantModals.RestaurantCompact

import com.zomato.commons.helpers.SharedPrefs

import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views.ManageBaseInitModel
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views.ManageParentFragment
import payments.zomato.wallet.dashboard.view.ZWalletDashboardFragment

/**
 * Holds no state of its own; every member sits in the companion, so callers use
 * TabFragmentFactory.createFragment without creating an instance, and separate calls do not affect
 * each other.
 */
class TabFragmentFactory {
    companion object {
        /**
         * Builds the fragment for one sub-tab from its page type. It returns null for a null
         * provider or an unhandled page type, and throws for PAGE_CALVIZO when the quick-delivery
         * SDK is not initialised. Every branch sets arguments before returning, so the framework
         * can rebuild the fragment from its arguments bundle.
         */
        fun createFragment(infoProvider: SubTabProvider?, trackId: String, positionId: Int?): Fragment? {
            // Checked before the page type is read, so a missing provider never reaches the when
            // below.
            if (infoProvider == null) {
                return null
            }
            // The when ends in an else that yields null, so any page type without its own branch
            // also produces null, and callers must treat null as no fragment for this tab.
            return when (infoProvider.pageTypeEnum) {
                // Order, takeaway and grocery differ only in the pageType string they forward and
                // their location search source; subTabParams and searchPostBodyParams are passed
                // through unchanged in each.
                PageTypeEnum.PAGE_ORDER -> HomeListFragment.newInstance(infoProvider.subTabParams, pageTypeEnum = PageTypeEnum.PAGE_ORDER.pageType, locationSearchSource = LocationSearchSource.ORDER_SEARCH, postBodyParams = infoProvider.searchPostBodyParams)
                PageTypeEnum.PAGE_TAKEAWAY -> HomeListFragment.newInstance(infoProvider.subTabParams, pageTypeEnum = PageTypeEnum.PAGE_TAKEAWAY.pageType, locationSearchSource = LocationSearchSource.TAKEAWAY_HOME, postBodyParams = infoProvider.searchPostBodyParams)
                PageTypeEnum.PAGE_GROCERY -> HomeListFragment.newInstance(infoProvider.subTabParams, pageTypeEnum = PageTypeEnum.PAGE_GROCERY.pageType, locationSearchSource = LocationSearchSource.GROCERY_HOME, postBodyParams = infoProvider.searchPostBodyParams)
                // No pageTypeEnum argument is given here, so newInstance's default value for that
                // parameter applies; the gold delivery, gold dineout, daily menu and search
                // branches below do the same.
                PageTypeEnum.PAGE_GOLD -> HomeListFragment.newInstance(infoProvider.subTabParams, locationSearchSource = LocationSearchSource.GOLD, postBodyParams = infoProvider.searchPostBodyParams)
                PageTypeEnum.PAGE_DINE_OUT -> {
                    val pageType = PageTypeEnum.PAGE_DINE_OUT.pageType
                    // Dine-out fills the bundle by hand with literal keys instead of calling a
                    // factory; the money branch near the end uses the same six keys, so renaming a
                    // key here means renaming it there too.
                    val fragment = DiningHomeListFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("KEY_EXTRA_QUERY_PARAMS", infoProvider.subTabParams)
                    bundle.putSerializable("KEY_FETCHER_TYPE", HomeFetcherType.HOME_API)
                    bundle.putBoolean("force_night_mode", false)
                    bundle.putSerializable("location_search_source", LocationSearchSource.FOR_YOU)
                    bundle.putString("KEY_SUB_TAB_PAGE_TYPE", pageType)
                    bundle.putString("KEY_EXTRA_POST_BODY_PARAMS", infoProvider.searchPostBodyParams)
                    fragment.arguments = bundle
                    fragment
                }

                // The feed tab is created with no bundle and no tracking data.
                PageTypeEnum.PAGE_FEED -> FeedListFragment()
                PageTypeEnum.PAGE_TRENDING_VIDEOS -> {
                    // Trending and editorial videos build identical bundles: the page identifier 1
                    // plus tracking data from buildTrackingData, so both page types open the same
                    // fragment in the same state.
                    val trackingData = buildTrackingData(infoProvider, trackId, positionId)
                    val fragment = LocationVideosFragment()
                    val bundle = Bundle()
                    bundle.putInt("PAGE_IDENTIFIER_BUNDLE_KEY", 1)
                    bundle.putParcelable("TRACKING_DATA_BUNDLE_KEY", trackingData)
                    fragment.arguments = bundle
                    fragment
                }
                // Collections gets the same tracking data as the video tabs, passed through its
                // newInstance factory rather than a hand-built bundle.
                PageTypeEnum.PAGE_COLLECTIONS -> NitroCollectionFragment.newInstance(trackingData = buildTrackingData(infoProvider, trackId, positionId))
                PageTypeEnum.PAGE_EDITORIAL_VIDEOS -> {
                    val trackingData = buildTrackingData(infoProvider, trackId, positionId)
                    val fragment = LocationVideosFragment()
                    val bundle = Bundle()
                    bundle.putInt("PAGE_IDENTIFIER_BUNDLE_KEY", 1)
                    bundle.putParcelable("TRACKING_DATA_BUNDLE_KEY", trackingData)
                    fragment.arguments = bundle
                    fragment
                }
                PageTypeEnum.PAGE_TABLE_FINDER -> {
                    val bundle = Bundle()
                    // The filter starts with an empty category list and only the table booking
                    // flag set; it is stored in the bundle before the city check, but that bundle
                    // is attached only on the TableFinderFragment path.
                    val filterData = FilterData(ArrayList<FilterCategory>())
                    filterData.tableBooking = true
                    bundle.putSerializable(SearchLaunchParams.FILTER_DATA_KEY, filterData)
                    // The city is read from LocationController when the tab is created; with no
                    // city, or with hasTableFinder giving anything but true, the branch falls back
                    // to TestFragment with no arguments.
                    val currentCity: City? = LocationController.getCity()
                    if (currentCity != null && currentCity.hasTableFinder() == true) {
                        val fragment = TableFinderFragment()
                        // A RestaurantCompact with id 0 and the fixed mezzoProvider is stored
                        // under "res", together with the table finder data taken from the
                        // BookingData singleton at this moment.
                        val compact = RestaurantCompact()
                        compact.id = 0
                        compact.mezzoProvider = "DIMMI"
                        bundle.putSerializable("res", compact)
                        bundle.putSerializable("table_finder_data", BookingData.getInstance().tableFinderData)
                        bundle.putString("source", "Home")
                        bundle.putBoolean("table_finder_flow", true)
                        bundle.putString("flowName", "tableFinderFlow")
                        fragment.arguments = bundle
                        fragment
                    } else {
                        TestFragment()
                    }
                }
                PageTypeEnum.PAGE_WEBVIEW -> {
                    // A missing extraData or a null webviewUrl turns into an empty string, so the
                    // "url" key is always present in the bundle, even when there is no address.
                    val url = infoProvider.extraData?.webviewUrl ?: ""
                    val fragment = WebViewFragment()
                    val bundle = Bundle()
                    bundle.putString("url", url)
                    fragment.arguments = bundle
                    fragment
                }
                // The two page types share one branch: both open ProPlanPageV2Fragment with a
                // default init model whose only change is bottom spacing turned on.
                PageTypeEnum.PAGE_RED_WEBVIEW,
                PageTypeEnum.PAGE_GOLD_PLAN ->
                    ProPlanPageV2Fragment.newInstance(ProHomePageInitModel().apply {
                        shouldHaveBottomSpacing = true
                    })
                PageTypeEnum.PAGE_GOLD_PLAN_V15 -> {
                    // The membership tab's init model carries a one-entry map with source set to
                    // "home_tab", serialised under "initModel".
                    val initModel = ProHomePageInitModel(hashMapOf("source" to "home_tab"))
                    val fragment = ProMembershipFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("initModel", initModel)
                    fragment.arguments = bundle
                    fragment
                }
                PageTypeEnum.PAGE_PROFILE -> {
                    // The profile tab's arguments hold only the tracking data.
                    val trackingData = buildTrackingData(infoProvider, trackId, positionId)
                    val fragment = HomeUserFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("TRACKING_DATA_BUNDLE_KEY", trackingData)
                    fragment.arguments = bundle
                    fragment
                }
                PageTypeEnum.PAGE_SIDE_MENU -> {
                    DrawerFragment()
                    // The drawer is opened with ShouldShowToolbar set to false.
                    val drawerFragment = DrawerFragment()
                    val bundle = Bundle()
                    bundle.putBoolean("ShouldShowToolbar", false)
                    drawerFragment.arguments = bundle
                    drawerFragment
                }
                // Favourite orders reuse the order history screen with the FAVORITES type and both
                // boolean flags true.
                PageTypeEnum.PAGE_FAVOURITE_ORDERS ->
                    OrderHistoryFragment.newInstance(OrderHistoryParams(OrderHistoryType.FAVORITES, true, true))
                PageTypeEnum.PAGE_ORDER_HISTORY -> {
                    // The history screen is chosen from a shared preference with "v1" as its
                    // default, compared ignoring case; for example "V2" selects the generic
                    // history screen, while "v1", any other value or a missing key falls back to
                    // OrderHistoryFragment with ALL.
                    val historyVersion = SharedPrefs.getString("o2_history_page_type", "v1")
                    if (historyVersion.equals("v2", true)) {
                        // The init model flags this as a sub-tab source and fixes the source name,
                        // so the generic history screen can tell it was opened as a home tab.
                        val initModel = SearchV14Activity.InitModel(
                            queryParams = infoProvider.subTabParams,
                            searchType = SearchResultType.GENERIC_HISTORY,
                            isSubTabSource = true,
                            source = "order_history_tab"
                        )
                        GenericHistoryFragment().apply {
                            val bundle = Bundle()
                            bundle.putSerializable("KEY_SEARCH_INITMODEL", initModel)
                            arguments = bundle
                        }
                    } else {
                        OrderHistoryFragment.newInstance(OrderHistoryParams(OrderHistoryType.ALL, true, true))
                    }
                }

                PageTypeEnum.PAGE_EVENTS -> {
                    EventListFragment().apply {
                        // The bundle built here is attached as the fragment's arguments
                        val bundle = Bundle().apply {
                            // With show_location false, the event list is asked to leave out its
                            // location display.
                            putBoolean("show_location", false)
                        }
                        arguments = bundle
                    }
                }

                // Events v2 reuses the search fragment with the EVENTS result type; the apply sets
                // disableAndHideLocationSnippet on the init model before newInstance receives it.
                PageTypeEnum.PAGE_EVENTS_V2 ->
                    SearchV14Fragment.newInstance(SearchV14Activity.InitModel(searchType = SearchResultType.EVENTS, postBodyParams = infoProvider.searchPostBodyParams)
                        .apply { disableAndHideLocationSnippet = true })

                // Nightlife forwards its own pageType string, unlike the gold variants below.
                PageTypeEnum.PAGE_NIGHTLIFE -> HomeListFragment.newInstance(infoProvider.subTabParams, pageTypeEnum = PageTypeEnum.PAGE_NIGHTLIFE.pageType, locationSearchSource = LocationSearchSource.NIGHTLIFE, postBodyParams = infoProvider.searchPostBodyParams)

                PageTypeEnum.PAGE_GOLD_DELIVERY -> HomeListFragment.newInstance(infoProvider.subTabParams, locationSearchSource = LocationSearchSource.GOLD_DELIVERY, postBodyParams = infoProvider.searchPostBodyParams)

                PageTypeEnum.PAGE_GOLD_DINEOUT -> HomeListFragment.newInstance(infoProvider.subTabParams, locationSearchSource = LocationSearchSource.GOLD_DINEOUT, postBodyParams = infoProvider.searchPostBodyParams)

                PageTypeEnum.PAGE_DAILY_MENU -> HomeListFragment.newInstance(infoProvider.subTabParams, locationSearchSource = LocationSearchSource.ORDER_MENU, postBodyParams = infoProvider.searchPostBodyParams)

                // Both search page types fall into one branch and open the same home list with the
                // consumer search source.
                PageTypeEnum.PAGE_SEARCH,
                PageTypeEnum.PAGE_SEARCH_V14 -> HomeListFragment.newInstance(infoProvider.subTabParams, locationSearchSource = LocationSearchSource.CONSUMER_SEARCH, postBodyParams = infoProvider.searchPostBodyParams)

                // The provider's apiData is wrapped in a GenericFragmentConfig; the last argument
                // to newInstance is passed as null.
                PageTypeEnum.PAGE_GENERIC_SNIPPETS -> HomeListGenericHeaderFragment.newInstance(infoProvider.subTabParams, PageTypeEnum.PAGE_GENERIC_SNIPPETS.pageType, GenericFragmentConfig(infoProvider.apiData), null)

                PageTypeEnum.PAGE_ZOMATO_AWARDS -> {
                    // The awards screen is told it was opened from a home tab through the entry
                    // point stored under "init_model".
                    val initModel = ZomatoAwardsFragment.InitModel(ZomatoAwardsFragment.Companion.EntryPoint.TYPE_HOME_TAB)
                    val fragment = ZomatoAwardsFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("init_model", initModel)
                    fragment.arguments = bundle
                    fragment
                }
                // The leaderboard and wallet dashboard tabs are created without arguments.
                PageTypeEnum.PAGE_LEADERBOARD -> LeaderBoardFragment()
                PageTypeEnum.PAGE_WALLET_DASHBOARD -> ZWalletDashboardFragment()
                PageTypeEnum.PAGE_EDITION_ONBOARDING -> {
                    val subTabParams = infoProvider.subTabParams
                    // The target screen of this tab is fixed
                    val invitePageUrl = "EditionOnboarding"
                    // The card type comes from subTabParams; when the params map or its
                    // "card_type" entry is missing, INVALID's type string is used, so fromType
                    // always receives a non-null string.
                    val priorityCardType = subTabParams?.get("card_type") ?: EditionCardType.INVALID.type
                    // With invitePageUrl set to "EditionOnboarding", this when builds the
                    // onboarding fragment with the chosen card type and "home" as its second
                    // argument.
                    when (invitePageUrl) {
                        "EditionOnboarding" -> EditionOnboardingFragment.newInstance(EditionCardType.fromType(priorityCardType), "home")
                        "EditionDashboard" -> EditionDashboardFragment.newInstance(false, null)
                        "CardTracking" -> EditionCardTrackingFragment.newInstance()
                        else -> null
                    }
                }
                PageTypeEnum.PAGE_EDITION_DASHBOARD -> {
                    // The constant picks the dashboard, built with false and a null second
                    // argument.
                    val invitePageUrl = "EditionDashboard"
                    when(invitePageUrl) {
                        "EditionDashboard" -> EditionDashboardFragment.newInstance(false, null)
                        "CardTracking" -> EditionCardTrackingFragment.newInstance()
                        else -> null
                    }
                }
                PageTypeEnum.PAGE_EDITION_CARD_ACTIVATION -> {
                    // The constant picks the card tracking screen, which takes no arguments.
                    val invitePageUrl = "CardTracking"
                    when(invitePageUrl){
                        "EditionDashboard" -> EditionDashboardFragment.newInstance(false, null)
                        "CardTracking" -> EditionCardTrackingFragment.newInstance()
                        else -> null
                    }
                }
                // Both offers tabs forward their own pageType string, each with its own location
                // search source.
                PageTypeEnum.PAGE_OFFERS_DELIVERY -> HomeListFragment.newInstance(infoProvider.subTabParams, pageTypeEnum = PageTypeEnum.PAGE_OFFERS_DELIVERY.pageType, locationSearchSource = LocationSearchSource.OFFER_DELIVERY, postBodyParams = infoProvider.searchPostBodyParams)
                PageTypeEnum.PAGE_OFFERS_DINING -> HomeListFragment.newInstance(infoProvider.subTabParams, pageTypeEnum = PageTypeEnum.PAGE_OFFERS_DINING.pageType, locationSearchSource = LocationSearchSource.PAGE_OFFERS_DINING, postBodyParams = infoProvider.searchPostBodyParams)

                PageTypeEnum.PAGE_CALVIZO -> {
                    // This is the one branch that throws instead of returning null, so the
                    // exception reaches whoever asked for the tab. QuickDeliveryLib must be
                    // initialised before a Calvizo tab is created.
                    if (!QuickDeliveryLib.initialised) {
                        throw IllegalStateException("SDK not initialised Call init() before calling this method")
                    }
                    // FeedFragment gets an empty bundle, so its arguments are non-null but hold no
                    // keys.
                    val fragment = FeedFragment()
                    fragment.arguments = Bundle()
                    fragment
                }

                PageTypeEnum.PAGE_NSA -> {
                    // The NSA tab carries the provider's snippets and full-page image inside one
                    // input object, serialised under "input_data".
                    val data = GenericRvFragmentInputData(
                        infoProvider.snippets,
                        fullPageImage = infoProvider.pageImage
                    )
                    val fragment = GenericRvFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("input_data", data)
                    fragment.arguments = bundle
                    fragment
                }
                PageTypeEnum.PAGE_UPI_DASHBOARD -> {
                    // createFragment takes no Context, so the payment client is built with the
                    // application context taken from the global app instance.
                    val context: Context = ZomatoApp.getInstance().applicationContext
                    // The token request uses the fixed "DELIVERY" value and the current country id
                    // from OrderUtils, turned into a string.
                    val tknReq = TokenRequest(
                        "DELIVERY",
                        OrderUtils.countryId.toString()
                    )
                    val pfc: PaymentsFunctions =
                        PaymentSdkClient(
                            context,
                            tknReq,
                            false
                        )
                    // The integrity-check flag is read from remote config each time this tab is
                    // created, so a newly fetched value applies to the next UPI tab built.
                    val integrityCheckerEnabled = FirebaseRemoteConfig.getInstance().getBoolean("should_enable_integrity_checker")
                    // The payment client is initialised before the manage fragment is created, so
                    // that step finishes before the UPI fragment is built.
                    pfc.ensureInitialized()
                    // Only the page type HOME and the remote-config flag vary here; the null and
                    // true positional values are fixed for this home tab.
                    val init = ManageBaseInitModel(
                        null,
                        null,
                        null,
                        true,
                        true,
                        payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views.ManagePageType.HOME,
                        integrityCheckerEnabled,
                        null
                    )
                    ManageParentFragment.createInstance(init)
                }
                PageTypeEnum.PAGE_ZPL -> {
                    // ZPL uses queryParams rather than subTabParams, and its track id is null when
                    // the provider has no extraData.
                    val initModel = ZPLFragment.InitModel(infoProvider.queryParams, infoProvider.apiData, infoProvider.extraData?.trackId)
                    val fragment = ZPLFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("init_model", initModel)
                    fragment.arguments = bundle
                    fragment
                }
                PageTypeEnum.PAGE_MONEY -> {
                    // The money tab writes the same keys as dine-out but passes an empty page type
                    // string and the MONEY_TAB_V2 location source to MoneyV2HomeListFragment.
                    val pageType = ""
                    val fragment = MoneyV2HomeListFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("KEY_EXTRA_QUERY_PARAMS", infoProvider.subTabParams)
                    bundle.putSerializable("KEY_FETCHER_TYPE", HomeFetcherType.HOME_API)
                    bundle.putBoolean("force_night_mode", false)
                    bundle.putSerializable("location_search_source", LocationSearchSource.MONEY_TAB_V2)
                    bundle.putString("KEY_SUB_TAB_PAGE_TYPE", pageType)
                    bundle.putString("KEY_EXTRA_POST_BODY_PARAMS", infoProvider.searchPostBodyParams)
                    fragment.arguments = bundle
                    fragment
                }
                else -> {
                    // Page types with no branch above, including ones added to PageTypeEnum later,
                    // end up here and produce no fragment.
                    null
                }
            }
        }

        /**
         * The page id is the provider's extraData track id, or an empty string when absent.
         * trackId (empty when null) and positionId (may be null) pass through. Example: extraData track
         * id "p", trackId "t", position 2 gives TrackingData("p", "t", 2).
         */
        private fun buildTrackingData(infoProvider: SubTabProvider, trackId: String?, positionId: Int?): TrackingData {
            val pageId = infoProvider.extraData?.trackId ?: ""
            return TrackingData(pageId, trackId ?: "", positionId)
        }
    }
}
