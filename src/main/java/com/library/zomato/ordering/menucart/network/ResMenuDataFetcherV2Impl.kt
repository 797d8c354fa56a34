/*
 * Fetches restaurant menu master data and turns a V2 master response into a MasterApiResponseData.
 * fetchMasterData moves onto the injected dispatcher and hands off to fetchMasterDataPostBody.
 * performAction passes generic API actions on to ZStoriesNetworkCommunicator.
 * toMasterApiResponseData first copies the top-level fields into a new object. It then changes the
 * first tab's ZMenuInfo in place, so menu, promo and config values from the V2 response replace
 * the existing ones wherever they are non-null.
 */
package com.library.zomato.ordering.menucart.network

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.api.RestaurantApi
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.data.MasterApiResponseDataV2
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.zStories.ZStoriesNetworkCommunicator
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The dispatcher defaults to Dispatchers.IO, and fetchMasterData runs its whole request on
 * whichever dispatcher is passed here.
 */
class ResMenuDataFetcherV2Impl(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : MenuApiService {

    companion object {
        /**
         * Built once in the companion object through ZomatoNetworkHelper and shared by every
         * instance of this class.
         */
        val restaurantApi: RestaurantApi = ZomatoNetworkHelper.createService(RestaurantApi::class.java)
    }

    /**
     * Performs the given API call action.
     * */
    override suspend fun performAction(jsonBody: String, apiCallActionData: ApiCallActionData?): Any? {
        // The second argument is always null here, and the result comes back untyped as Any?, so
        // callers must cast it themselves.
        return ZStoriesNetworkCommunicator.fetchLockdownApiService(jsonBody, null, apiCallActionData)
    }

    override suspend fun fetchMasterData(
        postBodyParams: Map<String, String>,
        selectedTabId: String,
        postbackParams: String?,
        resId: Int
    ): Any = withContext(ioDispatcher) {
        // The result of fetchMasterDataPostBody is returned as Any, so callers must check its
        // runtime type before using it.
        return@withContext fetchMasterDataPostBody(postBodyParams, selectedTabId, postbackParams, resId)
    }

    /**
     * The top-level values are copied from the V2 response, while menuData, promoData and similar
     * V2-only fields are merged into the first tab's menu info further down.
     */
    fun toMasterApiResponseData(response: MasterApiResponseDataV2): MasterApiResponseData {
        val data = MasterApiResponseData(
            response.selectedTabId,
            response.pageHeaderData,
            response.mediaCarouselData,
            response.navigationActions,
            response.navigationHeader,
            response.topSnippets,
            response.blockerItems,
            response.tabsMetadata,
            response.resMetadata,
            response.masterPostbackParams,
            response.orpConfig
        )

        // Values sent by the V2 response override the ones already present on the first tab's menu info
        data.tabsMetadata?.tabs?.getOrNull(0)?.tabData?.let {
            // Only ZMenuInfo tab data is merged. If the tabs list is missing or empty, or tab 0
            // holds another type, the object is returned with top-level fields only.
            if (it is ZMenuInfo) {
                it.apply {
                    // Most assignments follow the pattern new ?: old. For example, if
                    // response.menuData is null, menuContainers keeps its current value; if
                    // menuCategories is non-null, it replaces them.
                    menuContainers = response.menuData?.menuCategories ?: menuContainers
                    // This field has no fallback, so a null from the response clears any existing
                    // menuSessionContextParams.
                    menuSessionContextParams = response.menuData?.menuSessionContextParams
                    modifierGroups = response.menuData?.modifierGroups ?: modifierGroups
                    horizontalScrollableItemsData =
                        response.menuData?.horizontalScrollableItemsData
                            ?: horizontalScrollableItemsData
                    foodTags = response.menuData?.foodTags ?: foodTags
                    // Promo fields come from response.promoData rather than menuData, and each one
                    // falls back to its own current value.
                    promosOnMenu = response.promoData?.promosOnMenu
                        ?: promosOnMenu
                    additionalOffers = response.promoData?.additionalOffers
                        ?: additionalOffers
                    offers = response.promoData?.offers ?: offers
                    offerData = response.promoData?.baseOfferData ?: offerData
                    templateConfig = response.templateConfigs ?: templateConfig
                    autoScrollToSection = response.autoScrollToSection ?: autoScrollToSection
                    itemsCardData = response.menuData?.itemsCardData ?: itemsCardData
                    enableCustomisationDeltaPrices =
                        response.menuData?.menuConfig?.enableCustomisationDeltaPrices
                            ?: enableCustomisationDeltaPrices
                    // These menuConfig?. writes do nothing when the existing menuConfig is null.
                    // The V2 config is never used to create a new one.
                    menuConfig?.shouldRemoveHeaderOnStepper = response.menuData?.menuConfig
                        ?.shouldRemoveHeaderOnStepper ?: menuConfig?.shouldRemoveHeaderOnStepper
                    menuConfig?.miniCartConfig = response.menuData?.menuConfig?.miniCartConfig
                        ?: menuConfig?.miniCartConfig
                    menuConfig?.shouldFetchFooter = response.menuData?.menuConfig
                        ?.shouldFetchFooter ?: menuConfig?.shouldFetchFooter
                    menuConfig?.nutritionConfigList =
                        response.menuData?.menuConfig?.nutritionConfigList
                            ?: menuConfig?.nutritionConfigList
                    menuConfig?.dishLikeConfigData =
                        response.menuData?.menuConfig?.dishLikeConfigData
                            ?: menuConfig?.dishLikeConfigData
                    menuConfig?.unfilteredSearchResultsConfig =
                        response.menuData?.menuConfig?.unfilteredSearchResultsConfig
                            ?: menuConfig?.unfilteredSearchResultsConfig
                    menuConfig?.imagePlaceHolderUrl =
                        response.menuData?.menuConfig?.imagePlaceHolderUrl
                            ?: menuConfig?.imagePlaceHolderUrl
                    menuConfig?.imageCardPlaceHolderUrl =
                        response.menuData?.menuConfig?.imageCardPlaceHolderUrl
                            ?: menuConfig?.imageCardPlaceHolderUrl
                    menuConfig?.itemDisplaySubtitleConfigData =
                        (response.menuData?.menuConfig?.itemDisplaySubtitleConfigData
                            ?: menuConfig?.itemDisplaySubtitleConfigData)
                    menuConfig?.shouldShowStickyCategoryHeaderV2 =
                        response.menuData?.menuConfig?.shouldShowStickyCategoryHeaderV2
                            ?: menuConfig?.shouldShowStickyCategoryHeaderV2

                    // As with menuConfig, header overrides only apply when headerData already
                    // exists.
                    headerData?.apply {
                        shouldHideMenuTabs = response.menuData?.menuConfig?.headerConfig
                            ?.shouldHideMenuTabs ?: shouldHideMenuTabs
                        shouldShowCategoryRail = response.menuData?.menuConfig?.headerConfig
                            ?.shouldShowCategoryRail ?: shouldShowCategoryRail
                        showStickyCategoryHeader = response.menuData?.menuConfig?.headerConfig
                            ?.showStickyCategoryHeader ?: showStickyCategoryHeader
                        // The V2 field useStickyMenuTabs maps onto the differently named
                        // useStickyTabs.
                        useStickyTabs =
                            response.menuData?.menuConfig?.headerConfig?.useStickyMenuTabs
                                ?: useStickyTabs
                        filterButton = response.menuData?.filterButton ?: filterButton
                        searchBar = response.menuData?.searchBar ?: searchBar
                    }
                    categoryConfig = response.menuData?.menuConfig?.categoryConfig
                        ?: categoryConfig
                    superHitCardData = response.menuData?.superHitCardData ?: superHitCardData
                    // childPageSnippets is copied into a new ArrayList before it replaces
                    // topSnippets.
                    topSnippets = response.childPageSnippets?.let { ArrayList(it) } ?: topSnippets
                    errorStateData = response.errorStateData ?: errorStateData
                    // Unlike its neighbours, this falls back to false rather than the current
                    // value, so a V2 response without the flag always resets it.
                    shouldHideDefaultErrorState =
                        response.menuData
                            ?.menuConfig
                            ?.shouldHideDefaultErrorState
                            ?: false
                    cookInfo = response.menuData?.cookInfoData ?: cookInfo
                    menuSearchData = response.menuData?.menuSearchData ?: menuSearchData
                    bottomButtons = response.bottomButtons ?: bottomButtons
                    // The parentheses only group the elvis expression; the same new ?: old rule
                    // applies.
                    bottomStickyText = (response.menuData?.bottomStickyText
                        ?: bottomStickyText)
                }
            }
        }

        // The returned object holds the top-level V2 values, and any merging happened on its first
        // tab's data.
        return data
    }
}
