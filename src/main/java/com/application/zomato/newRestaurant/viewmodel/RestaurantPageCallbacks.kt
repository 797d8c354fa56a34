/*
 * Receives the restaurant page repository's results and applies them to the curated view model:
 * sections are appended, binding properties are refreshed, and the view interaction is told to
 * add, clear or show items. Reviews and ads only add their sections, while a full restaurant
 * rebuilds the section list into the view model's itemList and marks the page curated. onCancel
 * settles a finished load. A missing or failed response shows a fallback header row built from the
 * launch arguments. A restaurant without sections goes to onError. Otherwise the title, perf
 * traces, items, tabs and bottom container are set. The carousel is fed from the repository on
 * both onCancel paths that do not end in onError.
 */
package com.application.zomato.newRestaurant.viewmodel

import android.os.Bundle
import com.application.zomato.app.AppNavigator
import com.application.zomato.newRestaurant.models.data.v14.RestaurantAds
import com.application.zomato.newRestaurant.models.data.v14.RestaurantReviews
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantRatingRendererData
import com.application.zomato.newRestaurant.repository.RestaurantPageRepository
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.data.NewRestaurant
import com.library.zomato.ordering.restaurant.data.RestaurantHeaderData
import com.library.zomato.ordering.restaurant.data.RestaurantInfoData
import com.library.zomato.ordering.restaurant.rendererdata.RestaurantBasicInfoRendererData
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.perftrack.PerfTraceManager
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet

class RestaurantPageCallbacks(val viewModel: RestaurantCuratedViewModel) : RestaurantPageRepository.RestaurantPageView {

    override fun showReviews(reviews: RestaurantReviews) {
        RestaurantCuratedViewModel.populateSections(viewModel, reviews.sections)
    }

    override fun showRestaurant(restaurant: NewRestaurant) {
        // The sections must be built into itemList before addItems, which is handed that same
        // list. The curated flag is raised and property 491 notified in between.
        RestaurantCuratedViewModel.buildSectionList(viewModel, restaurant, viewModel.itemList)
        viewModel.isCurated = true
        viewModel.notifyPropertyChanged(491)
        viewModel.viewModelInteraction.addItems(viewModel.itemList)
    }

    override fun showAds(ads: RestaurantAds) {
        RestaurantCuratedViewModel.populateSections(viewModel, ads.sections)
    }

    override fun showRating(data: RestaurantRatingRendererData) {
        viewModel.viewModelInteraction.showRating(data)
    }

    /**
     * Keeps the new count as the held count and puts it, with the bookmark state, into the
     * restaurant tab's info bar.
     */
    override fun updateBookmark(resId: Int, count: Int, isBookmarked: Boolean) {
        viewModel.restaurantRepository.metaDataHolder.bookmarkCount = count
        // Returns after storing the count when there is no interaction or no restaurant fragment,
        // so the held count can move ahead of what the info bar shows.
        val fragment = viewModel.interaction?.getRestaurantFragment() ?: return
        // A null index ends here. A negative one is filtered by the check below, so only a found
        // info bar row is updated.
        val index = fragment.indexOfItemType(ItemResInfoBarData::class) ?: return
        if (index >= 0) fragment.updateBookmarkCount(count, index, isBookmarked)
    }

    override fun openDeeplink(bundle: Bundle, action: String) {
        // Does nothing until the repository holds a restaurant. Book, events and any unmatched
        // action have no effect.
        viewModel.restaurantRepository.restaurant?.let {
            when (action) {
                "writereview" -> {
                    val listener = viewModel.domainInteraction
                    // Passes the restaurant id, 0.0, null and the source string deeplink to
                    // updateRating. A null domain interaction skips it.
                    listener?.updateRating(
                        viewModel.restaurantId,
                        0.0,
                        null,
                        "deeplink"
                    )
                }
                "addphoto" -> {
                    // Add-photo opens only through runIfLoggedIn, which is given the domain
                    // interaction.
                    AppNavigator.runIfLoggedIn(
                        Runnable { viewModel.openAddPhoto() },
                        viewModel.domainInteraction
                    )
                }
                "book", "events" -> {
                }
                "menu" -> {
                    // Only records menu in sectionTypes; nothing is opened here, and a null
                    // sectionTypes makes this a no-op.
                    viewModel.sectionTypes?.add("menu")
                }
                "photos" -> {
                    val listener = viewModel.domainInteraction
                    // A missing name or address becomes an empty string. The incoming bundle's
                    // query_param, possibly null, is passed through.
                    listener?.showActionDialog(
                        viewModel.restaurantId,
                        it.metaData?.name ?: "",
                        it.metaData?.location?.address ?: "",
                        0,
                        true,
                        bundle.getString("query_param")
                    )
                }
                "order" -> {
                    // A new bundle is built instead of forwarding the incoming one. It carries the
                    // restaurant id, bottom-sheet mode and the caller's interaction source,
                    // defaulting to restaurant_context.
                    val b = Bundle()
                    b.putInt("res_id", viewModel.restaurantId)
                    b.putBoolean("IS_BOTTOM_SHEET_MODE", true)
                    b.putString(
                        "key_interaction_source",
                        bundle.getString("key_interaction_source", "restaurant_context")
                    )
                    viewModel.domainInteraction?.onStartBundle(b)
                }
                "reviews" -> {
                    if (viewModel.restaurantRepository.restaurant != null) {
                        viewModel.interaction?.openReviewsScreen("deeplink")
                    }
                }
                "maps" -> {
                    val latitude = it.metaData?.location?.latitude
                    val longitude = it.metaData?.location?.longitude
                    // The map moves only when both latitude and longitude are present.
                    if (latitude != null && longitude != null) {
                        val latLng = ZLatLng(latitude.toDouble(), longitude.toDouble())
                        viewModel.domainInteraction?.moveMapTo(latLng)
                    }
                }
            }
        }
    }

    override fun onError(errorMessage: String) {
        // Properties 171 and 319 are refreshed before the message is shown as the title. onCancel
        // calls this with an empty string when the restaurant has no sections.
        viewModel.notifyPropertyChanged(171)
        viewModel.notifyPropertyChanged(319)
        viewModel.viewModelInteraction.showTitle(errorMessage)
    }

    override fun onRefresh() {
        // Resets the page: refreshes 171 and 319, drops the curated flag (announced through 491)
        // and clears all shown items.
        viewModel.notifyPropertyChanged(171)
        viewModel.notifyPropertyChanged(319)
        viewModel.isCurated = false
        viewModel.notifyPropertyChanged(491)
        viewModel.viewModelInteraction.clearItems()
    }

    override fun updateSection(type: Int, viewType: Int, isVisible: Boolean) {
        viewModel.viewModelInteraction.setItemVisibility(type, viewType, isVisible)
    }

    override fun onCancel() {
        val service = viewModel.restaurantRepository

        // Check if corrupted or response was never loaded
        if (service.restaurant == null || service.hasError) {
            if (service != null) {
                // Even without a usable response, the carousel is filled from the repository and a
                // single basic-info row is shown in place of the sections.
                viewModel.carouselViewModel.setItem(service.getCarouselViewData())

                val list = ArrayList<UniversalRvData>()
                list.add(
                    RestaurantBasicInfoRendererData(
                        RestaurantInfoData(
                            RestaurantHeaderData().apply {
                                // The title comes from the Init bundle in the repository
                                // arguments, under key_snippet_title. A missing bundle or key
                                // gives an empty title.
                                title = TextData(
                                    (service.arguments?.get("Init") as? Bundle)?.getString("key_snippet_title", "") ?: ""
                                )
                            }
                        ),
                        false
                    )
                )

                viewModel.viewModelInteraction.addItems(list)
                // Tabs are hidden on this path. The full path further down shows them from
                // tabSnippet instead.
                viewModel.viewModelInteraction.hideTabs()
            }
            return
        }

        // A loaded restaurant whose sections are null or empty ends in onError with no message,
        // and skips the carousel update at the end.
        if (ListUtils.isNullOrEmpty(service.restaurant?.sections)) {
            onError("")
            return
        }
        // After the early return above, restaurant is non-null and hasError is false, so this
        // always sets true.
        viewModel.isCurated = (service.restaurant != null) && !service.hasError
        viewModel.notifyPropertyChanged(491)
        viewModel.notifyPropertyChanged(171)
        viewModel.notifyPropertyChanged(319)

        viewModel.restaurantRepository.restaurant?.let {
            // The search text becomes the restaurant name, or empty when it is missing, and is
            // announced through property 496.
            viewModel.searchText = it.metaData?.name.orEmpty()
            viewModel.notifyPropertyChanged(496)

            // Both RES_PAGE_PARSED traces end only once a response with sections is ready to
            // render. The page trace is tagged as dining with the restaurant id.
            PerfTraceManager.stopTrace("RES_PAGE_PARSED", null)
            JumboPerfTrace.endPageTrace("RES_PAGE_PARSED", JumboPerfTrace.PageName.RES_PAGE,
                JumboPerfTrace.BusinessType.DINING, viewModel.restaurantRepository.resId.toString())

            // Sections are appended to itemList, then handed to addItems. Tabs are shown only when
            // the tab snippet's data is a BaseTabSnippet.
            RestaurantCuratedViewModel.buildSectionList(viewModel, it, viewModel.itemList)
            viewModel.viewModelInteraction.addItems(viewModel.itemList)
            (it.tabSnippet?.snippetData as? BaseTabSnippet)?.let { tabs -> viewModel.viewModelInteraction.showTabs(tabs) }
            viewModel.viewModelInteraction.showBottomContainer(it.bottomContainer)
        }

        service.let {
            // Refreshed after the items, the same way as on the fallback path above.
            viewModel.carouselViewModel.setItem(it.getCarouselViewData())
        }
    }
}
